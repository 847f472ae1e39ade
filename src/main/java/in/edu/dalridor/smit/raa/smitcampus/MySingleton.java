/*
 * Keeps one Volley RequestQueue for the whole app. getInstance is synchronized and builds the
 * instance on first use, storing only the application context, so contexts passed on later calls
 * are ignored. The constructor creates the queue at once, so getRequestQueue's lazy check then
 * just returns it, and addToRequestQueue enqueues on that queue.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MySingleton {
    private static MySingleton mInstance;
    private RequestQueue requestQueue;
    private static Context mCtx;

    private MySingleton(Context context) {
        mCtx = context.getApplicationContext();
        requestQueue = getRequestQueue();
    }

    public static synchronized MySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySingleton(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mCtx);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
