/*
 * Lets a logged-in user file a hostel service request. onCreate prefills the name and phone number
 * from SharedPrefManager and the preferred time with the current time, then fills the category
 * spinner. The spinner callbacks keep Category current. The submit click reads the rating into
 * Preference and sends a Volley POST to HostelServiceInsert_App.php with those values and the form
 * fields. The server's JSON reply, or the network error, is shown in a toast and in the status
 * label.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own spinner listener, which is how Category is kept in step with the chosen
 * entry.
 */
public class HostelServiceRequestActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private final String TAG = "hostel";
    private Button button_submit;
    private RatingBar ratingbar_pref;
    private EditText edttext_hostelNo, edttext_RoomNo, edttext_Name, edttext_Message,edttext_Datetime;
    /**
     * Category is written only by the spinner callbacks, and Preference only at submit time;
     * getParams reads both when Volley builds the body.
     */
    private String LoginID, Category, Preference;
    private TextView TextView_status;
    private LoginPerson loginPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_service_request);

        Spinner spinner_Service_Category = (Spinner) findViewById(R.id.spinner_Service_Category);
        ratingbar_pref = (RatingBar) findViewById(R.id.ratingbar_pref);
        edttext_hostelNo = (EditText) findViewById(R.id.edttext_hostelNo);
        edttext_RoomNo = (EditText) findViewById(R.id.edttext_RoomNo);
        edttext_Name = (EditText) findViewById(R.id.edttext_Name);
        edttext_Message = (EditText) findViewById(R.id.edttext_Message);

        // The prefill is editable text; whatever the field holds at submit time is sent as "name",
        // phone suffix included.
        edttext_Name.setText(SharedPrefManager.getInstance(this).getUsername()  + " Ph- " + SharedPrefManager.getInstance(this).getUserPhoneNo());

        edttext_Datetime = (EditText) findViewById(R.id.edttext_Datetime);
        final Calendar calendar = Calendar.getInstance();
        // The default preferred time uses day/month/year with a 24-hour clock, taken when the
        // screen opens and not refreshed later.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String dtString = sdf.format(calendar.getTime());
        edttext_Datetime.setText(dtString);

        // The entry text itself, not its position, becomes Category and is sent as "category", so
        // renaming an entry changes what the server receives.
        List<String> SpinnerList = new ArrayList<String>();
        SpinnerList.add("Room Cleaning");
        SpinnerList.add("Electricity");
        SpinnerList.add("Water");
        SpinnerList.add("Wi-Fi");
        SpinnerList.add("Any Others");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SpinnerList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_Service_Category.setAdapter(dataAdapter);
        spinner_Service_Category.setOnItemSelectedListener(this);

        int userLoginID = SharedPrefManager.getInstance(this).getUserLoginID();
        // The stored integer ID is converted to text once and reused as the login_id parameter.
        LoginID = String.valueOf(userLoginID);

        setLoginPersonDetails(LoginID);

        TextView_status = (TextView) findViewById(R.id.TextView_status);

        button_submit = (Button) findViewById(R.id.button_submit);

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RatingBar returns a float, so the value sent looks like "4.0" or "2.5", not a
                // whole number.
                Preference = String.valueOf(ratingbar_pref.getRating());
                // This provisional text appears immediately and is replaced once the server
                // replies or the request fails.
                TextView_status.setText("Submitted- " + Category + " Pref= " + Preference);

                String rootUrl = new Constants().getRootURL();
                String url = rootUrl + "web/HostelServiceInsert_App.php";

                //Asking request from the volley class
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // A reply that is not JSON, or that lacks "error" or
                                    // "message", throws JSONException and is handled below.
                                    JSONObject obj = new JSONObject(response);

                                    if(!obj.getBoolean("error")){
                                        Log.d(TAG, response);
                                        Toast.makeText(HostelServiceRequestActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                                        TextView_status.setText(obj.getString("message"));

                                    }else{
                                        Log.d(TAG,response);
                                        Toast.makeText(HostelServiceRequestActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                                        // Success and failure show the same toast; only the status
                                        // label adds the "Error: " prefix.
                                        TextView_status.setText("Error: " + obj.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Parse failures reach the user only through the status label.
                                    TextView_status.setText(e.toString());

                                }

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(HostelServiceRequestActivity.this, "Something wrong. " + error.toString() , Toast.LENGTH_SHORT).show();
                                Log.d(TAG, error.toString());
                                // Transport and HTTP failures skip JSON parsing entirely.
                                TextView_status.setText("Something wrong. " + error.toString());
                            }
                        }
                ){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        // Add params as per key fields
                            Map<String, String> params = new HashMap<>();
                            params.put("login_id", LoginID);
                            params.put("category", Category);
                            params.put("hostel_no", edttext_hostelNo.getText().toString());
                            params.put("room_no", edttext_RoomNo.getText().toString());
                            params.put("name", edttext_Name.getText().toString());
                            // Preferred time and message are merged into one field, for example
                            // "Preffered Time: <time>" then a newline and then the message text.
                            params.put("service_request", "Preffered Time: " + edttext_Datetime.getText().toString() + "\n" + edttext_Message.getText().toString());
                            params.put("preference", Preference);

                        return params;
                    }
                };
                // The request joins MySingleton's shared queue, and its callbacks run on the main
                // thread.
                MySingleton.getInstance(HostelServiceRequestActivity.this).addToRequestQueue(stringRequest);
            }
        });

        /* Textview: Home*/
        TextView txtView_Home = (TextView)findViewById(R.id.txtView_Home);

        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is started before finish(), so Back from there does not return to
                // this form.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
    }

    public void setLoginPersonDetails(String login_id) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position i is used to fetch the adapter's string, which becomes the category sent on
        // submit.
        Category = adapterView.getItemAtPosition(i).toString();

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // With nothing selected, the category falls back to the first spinner entry.
        Category = "Room Cleaning";

    }
}
