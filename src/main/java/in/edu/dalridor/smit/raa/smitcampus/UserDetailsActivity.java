/*
 * Shows the signed-in user's profile. It posts the stored login ID and user type to a server
 * script and prints the fields from the JSON reply in one text view. The ID and type are read from
 * SharedPrefManager when the activity is constructed, and the request's getParams override sends
 * them as POST form fields. The response listener picks a student or staff field layout by user
 * type. Either listener then stops the two queues created in onCreate, while the request itself
 * goes to MySingleton's queue.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailsActivity extends AppCompatActivity {

    public TextView textVUserDetails;
    public EditText textlogin_id, textUsrtype;
    public Button BtnSearch;

    RequestQueue myRequestQueue;
    int login_id;
    String user_type;
    /**
     * Login ID and user type are captured once here, before onCreate runs, so the request sends
     * the values as they stood when the activity was constructed.
     */
    public UserDetailsActivity() {
        super();
        this.login_id =  SharedPrefManager.getInstance(this).getUserLoginID();
        this.user_type = SharedPrefManager.getInstance(this).getUserType();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        textVUserDetails = (TextView) findViewById(R.id.txtViewUserDetails1);

        // Instantiate the cache
        Cache cache = new DiskBasedCache(getCacheDir(), 1024 * 1024); // 1MB cap

        // Set up the network to use HttpURLConnection as the HTTP client.
        Network network = new BasicNetwork(new HurlStack());

        // Instantiate the RequestQueue with the cache and network.
        myRequestQueue = new RequestQueue(cache, network);

        // Start the queue
        myRequestQueue.start();

        // A second queue from Volley's default factory. Both it and myRequestQueue are stopped by
        // whichever listener runs first.
        final RequestQueue MyRequestQ = Volley.newRequestQueue(this);

        // POST to the root URL plus AppData/userDetails.php, with the body built by getParams
        // below. The reply is parsed as a JSON object carrying a boolean error flag.
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, new Constants().getRootURL() + "AppData/userDetails.php", new Response.Listener<String>() {

            // Held as a listener field, so each response rebuilds it from its first line rather
            // than appending to an earlier value.
            String details;
            @Override
            public void onResponse(String response) {

                try{
                    JSONObject jo = new JSONObject(response);
                    if(!jo.getBoolean("error")) {
                        // The match is exact and case sensitive, so any type other than "student"
                        // takes the staff layout, which reads id and empid instead of st_id and
                        // regno.
                        if (user_type.equals("student") ) {
                            details = "\nID: " + jo.getString("st_id");
                            details = details + "\nReg. No: " + jo.getString("regno");
                            details = details + "\nName: " + jo.getString("name");
                            details = details + "\nEmail: " + jo.getString("email");
                            details = details + "\nPhone No: " + jo.getString("ph_no");
                        }
                        else
                        {
                            details = "\nID: " + jo.getString("id");
                            details = details + "\nEmp ID: " + jo.getString("empid");
                            details = details + "\nName: " + jo.getString("name");
                            details = details + "\nEmail: " + jo.getString("email");
                            details = details + "\nPhone No: " + jo.getString("ph_no");
                        }

                        textVUserDetails.setText(details);
                    }else{
                        // When error is true, the server's message text is shown in place of the
                        // details.
                        textVUserDetails.setText(jo.getString("message"));
                    }


                }
                catch (JSONException e) {
                    // A missing key or a reply that is not a JSON object lands here, and the
                    // exception text itself is shown in the view.
                    e.printStackTrace();

                    textVUserDetails.setText(e.toString());
                }
                //end processing json

                //Stop my Queues
                MyRequestQ.stop();
                myRequestQueue.stop();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network and HTTP failures show only this fixed text; nothing from the
                // VolleyError is displayed.
                textVUserDetails.setText("Error.........\n");
                MyRequestQ.stop();
                myRequestQueue.stop();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                // The numeric login ID is sent as its decimal string under the key username, e.g.
                // 1024 becomes "1024".
                params.put("username", Integer.toString(login_id));
                params.put("usertype", user_type);
                return params;

            }
        };
        // The request is queued on the singleton's queue, not on either local queue, and the
        // singleton is obtained with the application context rather than the activity.
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(MyStringRequest);


    }
}
