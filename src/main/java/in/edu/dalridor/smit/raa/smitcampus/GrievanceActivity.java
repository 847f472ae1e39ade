/*
 * Sends a grievance with a subject and feedback text to the server and shows the outcome on
 * screen. onCreate finds the views, fills the login label from SharedPrefManager, and wires the
 * submit button. Each click builds a Volley POST whose parameters are read from the login label
 * and the two edit fields. The JSON reply, or the network error, is shown in a toast, in the log
 * and in the status label. Both callbacks write to TextView_status, so the most recent reply
 * overwrites any earlier text.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GrievanceActivity extends AppCompatActivity {

    private final String TAG = "Grievance";
    /**
     * textV_login does more than display the ID: its text becomes the login_id parameter sent on
     * submit.
     */
    private TextView  textV_login, textV_subject, textV_Feedback, TextView_status;
    private EditText edttext_subject, edttext_feedback;
    private Button button_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grievance);

        textV_login = (TextView) findViewById(R.id.textV_login);
        textV_subject = (TextView) findViewById(R.id.textV_subject);
        textV_Feedback = (TextView) findViewById(R.id.textV_Feedback);
        TextView_status = (TextView) findViewById(R.id.TextView_status);

        edttext_subject = (EditText) findViewById(R.id.edttext_subject);
        edttext_feedback = (EditText) findViewById(R.id.edttext_feedback);
        button_submit = (Button) findViewById(R.id.button_submit);

        // When nobody is logged in, the label reads "0", and that value is then sent as login_id.
        if(SharedPrefManager.getInstance(this).isLoggedIn()) {
            int userLoginID = SharedPrefManager.getInstance(this).getUserLoginID();
            textV_login.setText(Integer.toString(userLoginID));
        }else{
            textV_login.setText("0");
        }

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The URL is rebuilt on every click, so any change to the root from Constants
                // takes effect on the next submit.
                String rootUrl = new Constants().getRootURL();
                String url = rootUrl + "web/GrievanceUpload_App.php";

                //Asking request from the volley class
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // A reply that is not a JSON object, or that has no "error" or
                                    // "message" key, throws JSONException and goes to the catch
                                    // block below.
                                    JSONObject obj = new JSONObject(response);

                                    if(!obj.getBoolean("error")){
                                        Log.d(TAG, obj.getString("message"));
                                        // The toast shows the raw response body, while the status
                                        // label shows only the "message" field.
                                        Toast.makeText(GrievanceActivity.this, response, Toast.LENGTH_SHORT).show();
                                        TextView_status.setText(obj.getString("message"));

                                    }else{
                                        Log.d(TAG, "Error: " + obj.getString("message"));
                                        Toast.makeText(GrievanceActivity.this, response, Toast.LENGTH_SHORT).show();
                                        // Server-reported failures get an "Error: " prefix, so the
                                        // user can tell them apart from a success message.
                                        TextView_status.setText("Error: " + obj.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A malformed reply is not shown as a toast; only the
                                    // exception text appears in the status label.
                                    TextView_status.setText(e.toString());

                                }

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // This path covers transport and HTTP failures, where no JSON is
                                // parsed; Volley's error text is shown in the toast and the label.
                                Toast.makeText(GrievanceActivity.this, "Something wrong. " + error.toString()  , Toast.LENGTH_SHORT).show();
                                Log.d(TAG, error.toString());
                                TextView_status.setText("Something wrong. " + error.toString());
                            }
                        }
                ){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        // Add params as per key fields
                        Map<String, String> params = new HashMap<>();
                            params.put("login_id", textV_login.getText().toString());
                            params.put("subject", edttext_subject.getText().toString());
                            params.put("feedback", edttext_feedback.getText().toString());


                        return params;
                    }
                };
                // The request goes on the shared queue from MySingleton; Volley delivers both
                // callbacks on the main thread, which is why they can touch the views directly.
                MySingleton.getInstance(GrievanceActivity.this).addToRequestQueue(stringRequest);
            }
        });

    }
}
