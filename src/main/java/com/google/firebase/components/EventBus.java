/*
 * Delivers events to handlers registered per event class, each handler running on the executor it
 * was registered with. Until publishPendingEvents is called, publish only appends events to a
 * queue. That call takes the queue under the lock, sets the field to null for good, and replays
 * the queued events in insertion order. After that, publish dispatches at once. Handlers are
 * looked up by the exact class returned by getType, so a handler registered for a supertype gets
 * no subclass events.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Publisher, Subscriber {
    private final Executor executor;
    /**
     * Handler tables keyed by event class. The outer map is guarded by this object's lock, while
     * the inner concurrent maps let publish iterate them after the lock is released.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribersByType = new HashMap<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>>();
    /**
     * Non-null means events are still buffered; null is the permanent state once
     * publishPendingEvents has run.
     */
    private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

    EventBus(Executor executor) {
        this.executor = executor;
    }

    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        // Dispatch runs outside the lock, so executors and handlers are never invoked while it is
        // held.
        for (Map.Entry<EventHandler<Object>, Executor> entry : getSubscribers(event)) {
            entry.getValue().execute(() -> ((EventHandler) entry.getKey()).handle(event));
        }
    }

    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
        Map<EventHandler<Object>, Executor> map = this.subscribersByType.get(event.getType());
        return map == null ? Collections.emptySet() : map.entrySet();
    }

    /**
     * Registering the same handler twice for one type replaces its executor rather than adding a
     * second entry, because the handler is the map key.
     */
    public synchronized <T> void subscribe(Class<T> cls, Executor executor, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(eventHandler);
        Preconditions.checkNotNull(executor);
        if (!this.subscribersByType.containsKey(cls)) {
            this.subscribersByType.put(cls, new ConcurrentHashMap<>());
        }
        this.subscribersByType.get(cls).put((EventHandler<Object>) eventHandler, executor);
    }

    /**
     * Falls back to the executor given to the constructor.
     */
    public <T> void subscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
        subscribe(cls, this.executor, eventHandler);
    }

    public synchronized <T> void unsubscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(eventHandler);
        if (this.subscribersByType.containsKey(cls)) {
            ConcurrentHashMap<EventHandler<Object>, Executor> concurrentHashMap = this.subscribersByType.get(cls);
            concurrentHashMap.remove(eventHandler);
            // Removing an emptied table keeps the outer map free of types that have no handlers.
            if (concurrentHashMap.isEmpty()) {
                this.subscribersByType.remove(cls);
            }
        }
    }

    final void publishPendingEvents() {
        Queue<Event<?>> queue = null;
        synchronized(this) {
            if (this.pendingEvents != null) {
                queue = this.pendingEvents;
                this.pendingEvents = null;
            }
        }
        if (queue != null) {
            Iterator<Event<?>> it = queue.iterator();
            while (it.hasNext()) {
                publish(it.next());
            }
        }
    }
}
