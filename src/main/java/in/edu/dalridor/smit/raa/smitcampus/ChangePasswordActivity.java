/*
 * Shows a password-change form for the login id passed in the launching Intent and posts the old
 * and new passwords to the server's Password_Change_App.php script through the shared Volley
 * queue. onCreate binds the views, copies the login_id extra into a TextView and installs both
 * click listeners. Each submit builds a fresh POST whose form fields are read from the views when
 * Volley builds the body. The JSON reply or network error then goes to a toast and the status
 * TextView, and the home link replaces this screen with MainActivity.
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {
    private static final String TAG = "ChangePasswordActivity";
    private TextView textView_LoginID, TextView_status;
    private EditText editText_OldPassword, editText_NewPassword;
    private Button button_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        textView_LoginID = (TextView) findViewById(R.id.textView_LoginID);
        TextView_status = (TextView) findViewById(R.id.TextView_status);
        editText_OldPassword = (EditText) findViewById(R.id.editText_OldPassword);
        editText_NewPassword = (EditText) findViewById(R.id.editText_NewPassword);
        button_submit = (Button) findViewById(R.id.button_submit);

        // Callers put the id as a String extra; when it is absent this is null, the TextView shows
        // empty text, and the posted login_id is then an empty string.
        String login_id = getIntent().getStringExtra("login_id");
        Log.d(TAG, "login_id: " + login_id);
        textView_LoginID.setText(login_id);

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is rebuilt on every click, so it follows the server setting that
                // Constants reads on each call.
                String url = new Constants().getRootURL() + "web/Password_Change_App.php";

                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject obj = new JSONObject(response);

                                    // getBoolean throws JSONException when the key is missing or
                                    // holds neither a boolean nor the string true or false, which
                                    // lands in the catch below; false means the change succeeded.
                                    if (!obj.getBoolean("error")) {
                                        Log.d(TAG, obj.getString("message"));
                                        // The toast shows the raw response body, while the status
                                        // line shows only the message field.
                                        Toast.makeText(ChangePasswordActivity.this, response, Toast.LENGTH_SHORT).show();
                                        TextView_status.setText(obj.getString("message"));
                                    } else {
                                        Log.d(TAG, "Error: " + obj.getString("message"));
                                        Toast.makeText(ChangePasswordActivity.this, response, Toast.LENGTH_SHORT).show();
                                        TextView_status.setText("Error: " + obj.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A body that is not a JSON object, or lacks the error or
                                    // message key, ends here, and the exception text replaces the
                                    // message.
                                    TextView_status.setText(e.toString());
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Volley calls this for timeouts, lost connections and non-2xx
                                // HTTP statuses.
                                Toast.makeText(ChangePasswordActivity.this, "Something wrong. " + error.toString(), Toast.LENGTH_SHORT).show();
                                Log.d(TAG, error.toString());
                                TextView_status.setText("Something wrong. " + error.toString());
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("login_id", textView_LoginID.getText().toString());
                        params.put("old_password", editText_OldPassword.getText().toString());
                        params.put("new_password", editText_NewPassword.getText().toString());
                        return params;
                    }
                };
                // Requests go on the one application-wide queue held by MySingleton, and nothing
                // here cancels them when the activity finishes.
                MySingleton.getInstance(ChangePasswordActivity.this).addToRequestQueue(stringRequest);
            }
        });

        TextView txtView_Home = (TextView) findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start keeps this form off the back stack.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
    }
}
