/*
 * Sends a feedback subject and text to the server as a POST form and shows the server's reply.
 * onCreate puts the logged-in user's id in a label, or "0" when no one is logged in. The submit
 * handler builds a Volley StringRequest whose parameters read that label and both edit boxes when
 * the request is sent. The reply is expected as JSON with an "error" flag and a "message", which
 * is shown both as a toast and in the status text.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends AppCompatActivity {
    private final String TAG = "Feedback";
    /**
     * textV_login also holds the id that gets posted. The subject and feedback labels are only
     * looked up.
     */
    private TextView textV_login,textV_subject,textV_Feedback,TextView_status;
    private EditText edttext_subject,edttext_feedback;
    private Button button_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        textV_login = findViewById(R.id.textV_login);
        textV_subject = findViewById(R.id.textV_subject);
        textV_Feedback= findViewById(R.id.textV_Feedback);

        TextView_status = findViewById(R.id.TextView_status);

        edttext_subject = findViewById(R.id.edttext_subject);
        edttext_feedback = findViewById(R.id.edttext_feedback);

        button_submit = findViewById(R.id.button_submit);

        // A user who is not logged in can still submit, with login id "0".
        if (SharedPrefManager.getInstance(FeedbackActivity.this).isLoggedIn()) {
            int loginid = SharedPrefManager.getInstance(FeedbackActivity.this).getUserLoginID();
            String login_id = Integer.toString(loginid);
            textV_login.setText(login_id);
        } else {
            textV_login.setText("0");
        }

        button_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constants constants = new Constants();
                    String insert_Feedback_URL = constants.getRootURL()+"web/FeedbackUpload_App.php";


                    // Posts to web/FeedbackUpload_App.php under the root URL. Volley runs these
                    // listeners on the main thread, so they can update views directly.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, insert_Feedback_URL,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject obj = new JSONObject(response);
                                        // Both branches show the server's message the same way;
                                        // the flag only changes what is logged.
                                        if (!obj.getBoolean("error")) {
                                            Log.d(TAG, response);
                                            Toast.makeText(FeedbackActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                                            TextView_status.setText(obj.getString("message"));

                                        } else {
                                            Log.d(TAG, "Error: "+response);
                                            Toast.makeText(FeedbackActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                                            TextView_status.setText(obj.getString("message"));
                                        }

                                    } catch (JSONException e) {
                                        // A reply that is not a JSON object, such as an HTML error
                                        // page, ends up here, and the exception text is shown as
                                        // the status.
                                        e.printStackTrace();
                                        String msg = e.toString();
                                        TextView_status.setText(msg);
                                    }
                                }
                            },
                            new com.android.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Runs for network failures and for error HTTP statuses, and
                                    // shows the error text in both the toast and the status line.
                                    Toast.makeText(FeedbackActivity.this, "Something wrong. " + error.toString(), Toast.LENGTH_SHORT).show();
                                    Log.d(TAG, error.toString());
                                    TextView_status.setText("Network error, Something wrong. " + error.toString());
                                }
                            }) {

                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("login_id",textV_login.getText().toString());
                            params.put("subject", edttext_subject.getText().toString());
                            params.put("feedback", edttext_feedback.getText().toString());
                            return params;
                        }
                    };
                    MySingleton.getInstance(getApplicationContext()).getRequestQueue();
                    MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);


                }

        });



        TextView txtView_Home = (TextView) findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks this screen to close, so the startActivity call after it
                // still runs and MainActivity opens in its place.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });
    }

}
