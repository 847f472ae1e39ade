/*
 * Asks the server to start a password reset for the login id the user types. The submit button
 * calls createRequestForResetPassword, which sends a GET request with the id in the query string.
 * A progress bar shows while the request waits and is hidden again when either listener runs. The
 * server's reply is shown as plain text and is not parsed.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class ForgetPasswordActivity extends AppCompatActivity {
    private static final String TAG = "ForgetPasswordActivity";
    private EditText editText_LoginID;
    private ProgressBar progressBar_submit;
    TextView textView_Status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        TextView txtView_Home = (TextView) findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and opens MainActivity; finish() does not stop the next line
                // from running.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });


        textView_Status = (TextView) findViewById(R.id.textView_Status);
        editText_LoginID = (EditText) findViewById(R.id.editText_LoginID);
        textView_Status.setText("");


        progressBar_submit = (ProgressBar) findViewById(R.id.progressBar_submit);
        // Hidden until a request is in progress.
        progressBar_submit.setVisibility(View.GONE);


        Button button_submit = (Button) findViewById(R.id.button_submit);
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                createRequestForResetPassword();

              }
            });
        }

    /**
     * Each click sends a new request. The id is read from the box at click time, and an empty box
     * sends an empty login_id.
     */
    private void createRequestForResetPassword() {

        progressBar_submit.setVisibility(View.VISIBLE);

        Constants constants = new Constants();
        // Uri.encode escapes the typed id so that spaces, & or = cannot break the query; for
        // example, "ab c" is sent as ab%20c.
        String GET_ForgetPass_URL = constants.getRootURL()+"web/Password_Forgot_Reset_app.php?resetReq=yes&login_id="
                                        +Uri.encode(editText_LoginID.getText().toString());

        StringRequest stringrequest = new StringRequest(Request.Method.GET, GET_ForgetPass_URL,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any successful HTTP reply is shown unchanged, whatever its body, in both
                        // the toast and the status line.
                        Log.d(TAG, response);
                        progressBar_submit.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(),response,Toast.LENGTH_SHORT).show();
                        textView_Status.setText(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        Toast.makeText(getApplicationContext(),
                                "Network problem, Something wrong", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());
                        // The status text is not changed here, so it keeps the text of any earlier
                        // reply.
                        progressBar_submit.setVisibility(View.GONE);
                    }
                });

        MySingleton.getInstance(getApplicationContext()).getRequestQueue();
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringrequest);
    }


}
