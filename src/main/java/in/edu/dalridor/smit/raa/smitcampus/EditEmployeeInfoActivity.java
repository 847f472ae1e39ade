/*
 * Lets the logged-in staff member edit their own contact details. onCreate first issues a GET to
 * tg.php for the stored login id, parses the JSON array into TG objects with Gson, and fills the
 * seven EditTexts from the first element. The submit button then POSTs those seven fields plus the
 * empid to EmpUpdate_App.php and reports the JSON reply in a toast and the status TextView. Both
 * requests go through the shared Volley queue and use the empid field, which onCreate sets before
 * building either request.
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
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditEmployeeInfoActivity extends AppCompatActivity {
    /**
     * The tag is 23 characters long, within the length limit older Android releases place on log
     * tags.
     */
    private static final String TAG = "EditEmployeeInfoActivit";
    /**
     * Staff id as text, set once in onCreate and used both in the load URL and as the empid form
     * field of the update.
     */
    private String empid;
    private EditText editText_PhNo, editText_WhNo, editText_Email, editText_OfficeRoomNo;
    private EditText editText_Homepage, editText_Facebook, editText_Tweeter;
    private TextView TextView_status;
    private Button button_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_employee_info);

        editText_PhNo = (EditText) findViewById(R.id.editText_PhNo);
        editText_WhNo = (EditText) findViewById(R.id.editText_WhNo);
        editText_Email = (EditText) findViewById(R.id.editText_Email);
        editText_OfficeRoomNo = (EditText) findViewById(R.id.editText_OfficeRoomNo);
        editText_Homepage = (EditText) findViewById(R.id.editText_Homepage);
        editText_Facebook = (EditText) findViewById(R.id.editText_Facebook);
        editText_Tweeter = (EditText) findViewById(R.id.editText_Tweeter);
        TextView_status = (TextView) findViewById(R.id.TextView_status);
        button_submit = (Button) findViewById(R.id.button_submit);

        // The login id is stored as an int and turned into text here; for example, an id of 1234
        // gives "1234" and a load URL ending in tg.php?empid=1234.
        empid = Integer.toString(SharedPrefManager.getInstance(this).getUserLoginID());

        String url = new Constants().getRootURL() + "DB/tg.php?empid=" + empid;
        Log.d(TAG, url);
        // This two-listener StringRequest constructor issues a GET, and Volley delivers its reply
        // on the main thread, so the listener can set the views directly.
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        TG[] employees = null;
                        try {
                            // The reply is expected to be a JSON array; a malformed body is only
                            // logged and leaves employees null.
                            employees = new GsonBuilder().create().fromJson(response, TG[].class);
                        } catch (JsonSyntaxException e) {
                            Log.d(TAG, e.toString());
                        }
                        // A null result, from bad JSON or an empty or literal null body, and an
                        // empty array both fall through to the "No record found." toast; when
                        // several records come back only the first is used.
                        if (employees != null && employees.length > 0) {
                            TG employee = employees[0];
                            editText_PhNo.setText(employee.getPhNo());
                            editText_WhNo.setText(employee.getWhNo());
                            editText_Email.setText(employee.getEmail());
                            editText_OfficeRoomNo.setText(employee.getOfficeRoomNo());
                            editText_Homepage.setText(employee.getHomepage());
                            editText_Facebook.setText(employee.getFacebookLink());
                            editText_Tweeter.setText(employee.getTweeterLink());
                        } else {
                            Toast.makeText(EditEmployeeInfoActivity.this, "No record found.", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(EditEmployeeInfoActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());
                    }
                });
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

        // The submit is not tied to the load: pressing it before the load has filled the fields
        // posts whatever they hold at that moment.
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = new Constants().getRootURL() + "web/EmpUpdate_App.php";

                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject obj = new JSONObject(response);

                                    // A false error flag means the server accepted the update; a
                                    // missing or non-boolean flag throws and is handled by the
                                    // catch.
                                    if (!obj.getBoolean("error")) {
                                        Log.d(TAG, obj.getString("message"));
                                        Toast.makeText(EditEmployeeInfoActivity.this, response, Toast.LENGTH_SHORT).show();
                                        TextView_status.setText(obj.getString("message"));
                                    } else {
                                        Log.d(TAG, "Error: " + obj.getString("message"));
                                        Toast.makeText(EditEmployeeInfoActivity.this, response, Toast.LENGTH_SHORT).show();
                                        TextView_status.setText("Error: " + obj.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Reached when the body is not a JSON object or lacks the
                                    // error or message key.
                                    TextView_status.setText(e.toString());
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(EditEmployeeInfoActivity.this, "Something wrong. " + error.toString(), Toast.LENGTH_SHORT).show();
                                Log.d(TAG, error.toString());
                                TextView_status.setText("Something wrong. " + error.toString());
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("empid", empid);
                        params.put("ph_no", editText_PhNo.getText().toString());
                        params.put("wh_no", editText_WhNo.getText().toString());
                        params.put("email", editText_Email.getText().toString());
                        params.put("office_room_no", editText_OfficeRoomNo.getText().toString());
                        params.put("homepage", editText_Homepage.getText().toString());
                        params.put("facebook_link", editText_Facebook.getText().toString());
                        params.put("tweeter_link", editText_Tweeter.getText().toString());
                        return params;
                    }
                };
                // Sent on the same application-wide queue as the load request.
                MySingleton.getInstance(EditEmployeeInfoActivity.this).addToRequestQueue(stringRequest);
            }
        });

        TextView txtView_Home = (TextView) findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to MainActivity and finishes this screen so it is not left on the back
                // stack.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
    }
}
