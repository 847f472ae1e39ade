/*
 * Drives an EventBus whose executor runs each handler on the calling thread, so every delivery can
 * be checked right after the call that causes it, and checks the order and type filtering of what
 * one String subscriber receives.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;

import com.google.firebase.events.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

// Events are held until publishPendingEvents, then reach their subscribers; later ones go straight through.
public class EventBusTest {

    @Test
    public void eventsReachSubscribersFromPublishPendingEventsOn() {
        // Runnable::run makes delivery synchronous; with a threaded executor the list checks below
        // would race the handlers.
        EventBus bus = new EventBus(Runnable::run);
        List<String> got = new ArrayList<>();
        bus.subscribe(String.class, e -> got.add(e.getPayload()));
        bus.publish(new Event<>(String.class, "early"));
        assertEquals(Collections.emptyList(), got);
        bus.publishPendingEvents();
        assertEquals(Arrays.asList("early"), got);
        bus.publish(new Event<>(String.class, "late"));
        // No one subscribes to Integer, so the list stays at two entries: handlers are matched on
        // the event type.
        bus.publish(new Event<>(Integer.class, 7));
        assertEquals(Arrays.asList("early", "late"), got);
    }
}
