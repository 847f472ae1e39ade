/*
 * Signs users in and sends each one to the profile screen for their role. On start, a session
 * already stored in SharedPrefManager skips the form: the activity closes and opens the screen
 * picked by the student, staff, hostel-staff and parent flags, in that order. Otherwise the login
 * button posts the trimmed username and password through the shared Volley queue to the server's
 * login script. A JSON reply with "error" false is stored as the session, and routing reuses the
 * same flag order; any other reply shows a toast.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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

public class LoginActivity extends AppCompatActivity {
    private final static String TAG = "LoginActivity";
    private EditText editTextUsername, editTextPassword;
    private Button buttonLogin;
    ProgressBar progressBar_submit;
    /**
     * Created only in the logged-out branch of onCreate. userLogin is reachable only from the
     * login button wired in that same branch, so the dialog is never null when shown.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        progressBar_submit = (ProgressBar) findViewById(R.id.progressBar_submit);
        editTextUsername = (EditText) findViewById(R.id.editTextUsername);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        buttonLogin = (Button) findViewById(R.id.buttonLogin);
        // Starting state of the form: spinner hidden, password field visible. Each later request
        // swaps the two and restores them in both callbacks.
        progressBar_submit.setVisibility(View.GONE);
        editTextPassword.setVisibility(View.VISIBLE);
        // Wired before the session check, so the reset screen is reachable whichever branch runs.
        Button buttonResetPassword = (Button) findViewById(R.id.button_ResetPassword);
        buttonResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ForgetPasswordActivity.class));
            }
        });

        // finish() only marks the activity to close, so the startActivity calls below still run
        // and the chosen profile replaces this screen.
        if (SharedPrefManager.getInstance(this).isLoggedIn()) {
            finish();
            // The checks run in a fixed order, so a user whose student and staff flags are both 1
            // lands on the student profile.
            if(SharedPrefManager.getInstance(this).isStudent() == 1) {
                startActivity(new Intent(getApplicationContext(), activity_profile.class));
                return;
            }
            if(SharedPrefManager.getInstance(this).isStaff() == 1) {
                startActivity(new Intent(getApplicationContext(), EmployeeLoginProfileActivity.class));
                return;
            }
            if(SharedPrefManager.getInstance(this).isHostel_Staff() == 1) {
                startActivity(new Intent(getApplicationContext(), HostelStaffLoginActivity.class));
                return;
            }
            if(SharedPrefManager.getInstance(this).isParent() == 1) {
                startActivity(new Intent(getApplicationContext(), ParentLoginProfileActivity.class));
                return;
            }
            // If no flag equals 1, the activity closes without opening another screen.
            return;
        }else{

            TextView txtViewHome = (TextView) findViewById(R.id.txtView_Home);
            txtViewHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            });
            // The dialog's "Please wait..." text is set once here and reused for every login
            // attempt.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            // adding listener to view
            Log.d(TAG,"acivity started: user id="+editTextUsername.getText());
            buttonLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG,"acivity login: user id="+editTextUsername.getText());
                    // The password field is hidden while the request is pending. The response
                    // callback and the error callback each put it back.
                    progressBar_submit.setVisibility(View.VISIBLE);
                    editTextPassword.setVisibility(View.GONE);
                    userLogin();
                }
            });
        }
    }
    /**
     * Builds and queues the login POST. Its callbacks restore the form, then either save the
     * session and route by role, or show the server's or the parser's message.
     */
    private void userLogin() {
        //first getting the values
        final String username = editTextUsername.getText().toString().trim();
        // Both inputs are trimmed, so " abc " is sent as "abc". They are final so that getParams
        // in the anonymous request can capture them.
        final String password = editTextPassword.getText().toString().trim();

        progressDialog.show();
        Constants constants = new Constants();
        // The endpoint is rebuilt on each call from the root URL in Constants.
        final String URL_LOGIN = constants.getRootURL() + "AppData/userLoginNew.php";

        // Volley delivers both callbacks on the main thread, so they may touch views and start
        // activities directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL_LOGIN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG,"Logn url="+URL_LOGIN+"\nResponse: " + response);
                        progressBar_submit.setVisibility(View.GONE);
                        editTextPassword.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                        // A reply that is not JSON, or that lacks any key read below, throws
                        // JSONException and lands in the catch block.
                        try {
                            //converting response to json object
                            JSONObject obj = new JSONObject(response);

                            //if no error in response
                            if (!obj.getBoolean("error")) {
                                //resetting device login id
                                MyAndroidDevice.setKeyDeviceLoginid("0");
                                // All sixteen values are read before userLogin is called. A
                                // missing key therefore throws before the session is saved, though
                                // the device login id above has already been reset to "0".
                                SharedPrefManager.getInstance(getApplicationContext())
                                        .userLogin(
                                                obj.getInt("id"),
                                                obj.getInt("login_id"),
                                                obj.getString("username"),
                                                obj.getString("usertype"),
                                                obj.getString("email"),
                                                obj.getString("ph_no"),
                                                obj.getInt("admin"),
                                                obj.getInt("staff"),
                                                obj.getInt("warden"),
                                                obj.getInt("faculty"),
                                                obj.getInt("student"),
                                                obj.getInt("parent"),
                                                obj.getInt("guest"),
                                                obj.getInt("director"),
                                                obj.getInt("hostel_staff"),
                                                obj.getInt("admin_hostel_staff")
                                        );
                                // The flags are read back from the session that was just saved and
                                // are checked in the same order as in onCreate.
                                if(SharedPrefManager.getInstance(getApplicationContext()).isStudent() == 1) {
                                    startActivity(new Intent(getApplicationContext(), activity_profile.class));
                                    finish();
                                }
                                else if(SharedPrefManager.getInstance(getApplicationContext()).isStaff() == 1) {
                                    startActivity(new Intent(getApplicationContext(), EmployeeLoginProfileActivity.class));
                                    finish();
                                }
                                else if(SharedPrefManager.getInstance(getApplicationContext()).isHostel_Staff() == 1) {
                                    startActivity(new Intent(getApplicationContext(), HostelStaffLoginActivity.class));
                                    finish();
                                }
                                else if(SharedPrefManager.getInstance(getApplicationContext()).isParent() == 1) {
                                    startActivity(new Intent(getApplicationContext(), ParentLoginProfileActivity.class));
                                    finish();
                                }
                                // Runs on every successful reply, so the activity closes even when
                                // no role matched and no screen was opened.
                                finish();
                            } else {
                                // With "error" true, the server's "message" text is shown and the
                                // form stays open for another try.
                                Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_LONG).show();
                                Log.d(TAG,"error="+obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            // On a parse failure the exception text is shown as a toast and
                            // written to the log.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            Log.d(TAG,e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers failures Volley reports itself, such as no connection or an error
                        // HTTP status; the form is restored the same way as on a normal reply.
                        progressBar_submit.setVisibility(View.GONE);
                        editTextPassword.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        Log.d(TAG,error.toString());
                    }
                }) {
            // For a POST, Volley sends this map as the form-encoded body, under the keys
            // "username" and "password".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                return params;
            }
        };
        //adding request to queue
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
