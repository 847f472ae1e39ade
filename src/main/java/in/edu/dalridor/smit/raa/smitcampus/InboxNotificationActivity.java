/*
 * Lists the push notifications stored for this device. It reads the device token from
 * SharedPrefDeviceManager and requests the notifications as JSON from the FCM server's getSMS_JSON
 * endpoint, keyed by that token. Gson parses the reply into NotificationItem objects, which
 * AdapterNotificationItem shows in a vertical RecyclerView. An empty array produces a "No record
 * found." toast, and a network error produces a generic one.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class InboxNotificationActivity extends AppCompatActivity {
    private static final String TAG = "InboxNotificationActivi";
    private RecyclerView recyclerView_Inbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_notification);
        recyclerView_Inbox = (RecyclerView) findViewById(R.id.recyclerView_Inbox);
        LinearLayoutManager layoutManager_pEvent = new LinearLayoutManager(this);
        layoutManager_pEvent.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager must be set, because a RecyclerView lays out no rows without one.
        recyclerView_Inbox.setLayoutManager(layoutManager_pEvent);

        SharedPrefDeviceManager.getInstance(this);
        String device_token = SharedPrefDeviceManager.getDeviceToken();

        Constants constants = new Constants();
        // Notifications are looked up by device token, not by login id, so they follow the device
        // rather than the signed-in user.
        String URL_Main = constants.get_FCM_URL() + "/fcm/getSMS_JSON.php?device_token="+ device_token;
        StringRequest stringRequest = new StringRequest(URL_Main, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                Gson gson = new GsonBuilder().create();
                // The reply is expected to be a JSON array of notification objects.
                NotificationItem[] notificationItems = gson.fromJson(response, NotificationItem[].class);
                // An empty array leaves the list without an adapter and only shows the toast.
                if (notificationItems.length > 0) {
                    AdapterNotificationItem adapter = new AdapterNotificationItem(InboxNotificationActivity.this, notificationItems);
                    recyclerView_Inbox.setAdapter(adapter);
                } else {
                    Toast.makeText(InboxNotificationActivity.this, "No record found.", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(InboxNotificationActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
            }
        });
        // The request goes on the app-wide queue, using the application context rather than this
        // activity.
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);

    }
}
