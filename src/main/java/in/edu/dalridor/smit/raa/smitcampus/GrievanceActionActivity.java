/*
 * Fetches and lists the grievances filed by the logged-in user, together with the responses to
 * them. onCreate reads the login id from SharedPrefManager, builds a GET request for the
 * getGrievancesResponseByLogin function and queues it. The reply is first tried as a JSON object
 * carrying an error flag and a message. If it is not an object, Gson parses it as an array of
 * Grievance, and the records are shown as one text block in the status view.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

public class GrievanceActionActivity extends AppCompatActivity {
    private final String TAG = "Grievance";
    private TextView TextView_status;

    /**
     * Kept in a field so that getParams in the anonymous request subclass can read it.
     */
    private String login_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grievance_action);

        // getUserLoginID returns an int, which is turned into its decimal string for both the URL
        // and the params.
        login_id = Integer.toString(SharedPrefManager.getInstance(GrievanceActionActivity.this).getUserLoginID());

        TextView_status = findViewById(R.id.TextView_status);
        TextView_status.setText("");

        Log.d(TAG,login_id);
        Constants constants = new Constants();
        String GrivResp_URL = constants.getRootURL()+"DB/Grievance.php?fun=getGrievancesResponseByLogin&login_id="+login_id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, GrivResp_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG,response.toString());
                        try {
                            JSONObject obj = new JSONObject(response);
                            // An object whose error flag is false shows nothing, so the status
                            // stays empty.
                            if (obj.getBoolean("error")) {
                                Log.d(TAG, obj.getString("message"));
                                Toast.makeText(GrievanceActionActivity.this, response, Toast.LENGTH_SHORT).show();
                                TextView_status.setText(obj.getString("message"));
                            }

                        } catch (JSONException e) {
                            // A JSON array of grievances fails to parse as an object and is handled here
                            e.printStackTrace();
                            Gson gson = new GsonBuilder().create();
                            Grievance[] grv;
                            try {
                                // Gson returns null for an empty reply, which the next check
                                // counts as zero records.
                                grv = gson.fromJson(response, Grievance[].class);
                            } catch (JsonSyntaxException ex) {
                                // A reply that is neither a JSON object nor a Grievance array
                                // stops here, with the parse error shown.
                                TextView_status.setText("Something wrong. " + ex.toString());
                                return;
                            }
                            int len = grv == null ? 0 : grv.length;
                            if (len > 0) {
                                String gfeedback = "";
                                for (int i = 0; i < len; i++) {
                                    // Every record must carry ref_id, and a record with ref_id "0"
                                    // must also carry closed, because equals is called on them
                                    // directly.
                                    if (grv[i].getRefId().equals("0")) {
                                        // Original grievances are framed by lines of = signs and
                                        // responses end with a dotted line. Records keep the
                                        // server's order, so each response appears wherever the
                                        // server places it.
                                        String textResponse= "\n===========================";
                                        textResponse += "\nGrv ID: " + grv[i].getId();
                                        textResponse += "\nSubject: " + grv[i].getSubject();
                                        textResponse += "\nDetails: " + grv[i].getFeedbackNote();
                                        textResponse += "\nDate: " + grv[i].getSystemDate();
                                        if(grv[i].getClosed().equals("1"))
                                            textResponse  += "\nIs Closed: Yes";
                                        else
                                            textResponse  += "\nIs Closed: No";

                                        textResponse += "\n===========================";

                                        gfeedback += textResponse;
                                    } else {
                                        String textResponseAction = "\nResponse ID: " + grv[i].getId();
                                        textResponseAction += "\nSummary: " + grv[i].getSubject();
                                        textResponseAction += "\nDetails: " + grv[i].getFeedbackNote();
                                        textResponseAction += "\nResponed by: " + grv[i].getActionTakenBy();
                                        textResponseAction += "\nForwarded to: " + grv[i].getActionTo();
                                        textResponseAction += "\nDate: " + grv[i].getSystemDate();

                                        textResponseAction += "\n..........................................";

                                        gfeedback += textResponseAction;
                                    }
                                    // Runs on every pass with the text built so far. For example,
                                    // records with ref_id "0" and then "5" end as the grievance
                                    // block followed by the response block.
                                    TextView_status.setText(gfeedback);
                                }
                            }else {
                                Toast.makeText(GrievanceActionActivity.this,"No record found.",Toast.LENGTH_SHORT).show();
                                // Reached for an empty array or a null parse result.
                                TextView_status.setText("No record found.");}
                        }

                        }
                    },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures and error HTTP statuses arrive here, and the error text
                        // is shown in both the toast and the status view.
                        Toast.makeText(GrievanceActionActivity.this, "Something wrong. " + error.toString(), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());
                        TextView_status.setText( "Something wrong. " + error.toString());
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fun","getGrievancesResponseByLogin");
                params.put("login_id",login_id);
                return params;
            }


        };
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

}
