/*
 * Shows one hostel service request with its thread of responses, and lets the signed-in user post
 * a new response to it. onCreate reads the request id from the intent, builds the lookup URL once
 * and keeps it in URL_Main, then fetches and renders the thread. SubmitResponse posts the typed
 * remark and status, along with the user's login id and name from SharedPrefManager. On a success
 * reply it runs getServceRequestDetails again with the same URL, so the new response shows up.
 * Both calls go through the shared Volley queue from MySingleton and report their outcome through
 * toasts, the log and TextView_status.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HostelServiceRequestReplyActivity extends AppCompatActivity {
    private static final String TAG = "HostelServiceRequestRep";
    private TextView TextView_status;
    private EditText editText_status;
    private EditText editText_remark;

    private TextView textViewActivityTitle;
    /**
     * Request id taken from the "id" extra. It is used both in the lookup URL and as ref_id in
     * each posted response, so both calls point at the same request.
     */
    private String HSRequestID;
    private TextView textView_Submit;
    /**
     * Lookup URL built once in onCreate and kept here, so a successful submit can refresh the
     * thread without rebuilding it.
     */
    private String URL_Main;
    private TextView txtView_Request_posted;
    /**
     * Text of the whole thread. Each fetch resets it to empty before appending, so a refresh
     * replaces the shown text instead of adding to it.
     */
    private String RequestDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_service_request_reply);

        textViewActivityTitle = (TextView) findViewById(R.id.textViewActivityTitle);

        //get request id and optional page title from the intent
        HSRequestID = getIntent().getStringExtra("id");
        // The title extra is optional; without it the layout's own title text stays.
        if(getIntent().hasExtra("PageTitle")) {
            textViewActivityTitle.setText(getIntent().getStringExtra("PageTitle").toString());
        }
        Constants constants = new Constants();
        // The id is appended as given, so an empty id from the search screen yields a URL ending
        // in "id=".
        URL_Main = constants.getRootURL() + "DB/HostelService.php?"
                + "fun=getHSResponsesByID&id="
                + HSRequestID;
        Log.d(TAG, URL_Main);

        txtView_Request_posted = (TextView) findViewById(R.id.txtView_Request_posted);
        TextView_status = (TextView) findViewById(R.id.TextView_status);
        // The views used by the response handler are looked up just above, before this call,
        // because the handler writes to txtView_Request_posted and TextView_status.
        getServceRequestDetails(URL_Main);
        TextView txtView_Home = (TextView) findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Home Link
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Finishing after starting MainActivity takes this screen off the back stack.
                HostelServiceRequestReplyActivity.this.finish();
            }
        });
        textView_Submit = (TextView) findViewById((R.id.textView_Submit));
        textView_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitResponse();
            }
        });

    }

    public void SubmitResponse() {
        // The two inputs are looked up on each submit and kept in fields, because the getParams
        // override below reads them from there.
        editText_remark = (EditText) findViewById(R.id.editText_remark);
        editText_status = (EditText) findViewById(R.id.editText_status);

        Constants constants = new Constants();
        String DB_URL = constants.getRootURL() + "web/HostelServiceAddResponse_App.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, DB_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                try {
                    //converting response to json object
                    JSONObject obj = new JSONObject(response);
                    // The server reply is expected to be a JSON object with a boolean "error" and
                    // a string "message". If either is missing, the JSONException branch below
                    // shows the exception text instead.
                    if (!obj.getBoolean("error")) {
                        Log.d(TAG, obj.getString("message"));
                        Toast.makeText(HostelServiceRequestReplyActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                        TextView_status.setText(obj.getString("message"));
                        // A refetch after a successful post makes the new response appear at the
                        // end of the thread.
                        getServceRequestDetails(URL_Main);
                    } else {
                        Log.d(TAG, "Error: "+ obj.getString("message"));
                        // The error toast shows the raw reply, while the status line shows only
                        // its message.
                        Toast.makeText(HostelServiceRequestReplyActivity.this, response, Toast.LENGTH_SHORT).show();
                        TextView_status.setText("Error: "+ obj.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // This branch is reached when the reply is not JSON, or lacks the expected
                    // keys.
                    TextView_status.setText(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(HostelServiceRequestReplyActivity.this, "Something wrong. " + error.toString(), Toast.LENGTH_SHORT).show();
                Log.d(TAG, error.toString());
                TextView_status.setText("Something wrong. " + error.toString());
            }
        }) {
            // Volley calls getParams when it builds the POST body, so the inputs are read at send
            // time.
            @Override
            protected Map<String, String> getParams() {
                //Creating parameters
                String isClosed = "";
                // The match is exact and case sensitive. For example, "Solved" is sent as "Solved
                // and closed", while "solved" or "Forwarded" is sent unchanged.
                if(editText_status.getText().toString().equals("Solved")){
                    isClosed="Solved and closed";
                } else {
                    isClosed=editText_status.getText().toString();
                }
                // The numeric login id is turned into a string, because form parameters are string
                // to string.
                String user_login_id = String.valueOf(SharedPrefManager.getInstance(HostelServiceRequestReplyActivity.this).getUserLoginID());
                String user_name = SharedPrefManager.getInstance(HostelServiceRequestReplyActivity.this).getUsername();
                Map<String, String> params = new HashMap<>();
                params.put("login_id",user_login_id);
                params.put("status", isClosed);
                params.put("name", user_name);
                params.put("remark", editText_remark.getText().toString());
                // ref_id links the new response to the request being viewed.
                params.put("ref_id", HSRequestID);
                //returning parameters
                return params;
            }
        };
        //Adding the string request to the queue
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Fetches the request and its responses from the given URL as a JSON array, and renders them
     * as one block of text. On an empty or null result it disables Submit, so nobody can reply to
     * a request that was not found.
     */
    public void getServceRequestDetails(String URL) {
        StringRequest stringRequest = new StringRequest(URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        Gson gson = new GsonBuilder().create();
                        HostelService[] service_item;
                        try {
                            // If the body does not parse as an array of HostelService, the user
                            // sees a toast and the earlier text stays.
                            service_item = gson.fromJson(response, HostelService[].class);
                        } catch (JsonSyntaxException e) {
                            Toast.makeText(HostelServiceRequestReplyActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (service_item != null && service_item.length > 0) {
                            // The text is reset only once a non-empty result arrives, so an empty
                            // reply does not wipe the thread being shown.
                            RequestDetails="";
                            Log.d(TAG, service_item[0].getServiceRequest());

                            for (int i=0; i<service_item.length; i++){
                                RequestDetails = RequestDetails + "\n";
                                String isClosed="";
                                // A closed value of "0" reads as unsolved, and any other value
                                // reads as solved. Only the original request block shows this
                                // status.
                                if(service_item[i].getClosed().equals( "0")){
                                    isClosed = "Not Solved";
                                } else { isClosed = "Solved and closed."; }
                                // A ref id of "0" marks the original request. Every other row is a
                                // response that points to the request by its ref id.
                                if (service_item[i].getRefId().equals("0")){
                                    RequestDetails =   RequestDetails
                                            + "Service Rquest ID: " + service_item[i].getId()
                                            + "\nLogin ID: " + service_item[i].getLoginId()
                                            + "\nName: " + service_item[i].getName()
                                            + "\nLocation: " + service_item[i].getRoomNo()
                                            + "\nHostel No: " + service_item[i].getHostelNo()
                                            + "\n......................................................"
                                            + "\nCategory: " + service_item[i].getCategory()
                                            + "\nRequest: " + service_item[i].getServiceRequest()
                                            + "\nDate: " +  service_item[i].getSystemDate()
                                            + "\nStatus: " + isClosed;
                                } else {
                                    // Response rows reuse the request's columns: category holds
                                    // the status the responder chose, and the request text holds
                                    // the remark. For example, a row with ref id 12 is shown under
                                    // a rule line, with "Request Ref. ID: 12".
                                    RequestDetails =   RequestDetails
                                            + "_________________________________________________"
                                            + "\nService Response ID: " + service_item[i].getId()
                                            + "\nRequest Ref. ID: " + service_item[i].getRefId()
                                            + "\nResponded by: " + service_item[i].getLoginId()
                                            + " [" + service_item[i].getName() + "]"
                                            + "\nForwarded to: " + service_item[i].getActionTo()
                                            + "\nStatus: " + service_item[i].getCategory()
                                            + "\n......................................................"
                                            + "\nRemark: " + service_item[i].getServiceRequest()
                                            + "\nDate: " +  service_item[i].getSystemDate();
                                }

                            }
                            // Each row starts with a newline, so the text begins with one blank
                            // line.
                            txtView_Request_posted.setText(RequestDetails);
                        } else {
                            Toast.makeText(HostelServiceRequestReplyActivity.this, "No record found.", Toast.LENGTH_SHORT).show();
                            // Submit stays disabled for the rest of this screen's life, since no
                            // branch turns it back on.
                            textView_Submit.setEnabled(false);
                            txtView_Request_posted.setText("0 record found for Request ID: "+HSRequestID);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(HostelServiceRequestReplyActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                    }
                });
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

    } // End getServceRequestDetails

}
