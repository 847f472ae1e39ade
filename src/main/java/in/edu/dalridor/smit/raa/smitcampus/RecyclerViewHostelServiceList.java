/*
 * Shows a list of hostel service records fetched from the server. onCreate first reads the intent
 * extras through getIncomingIntent, which sets the page title and the request URL. It then sends
 * one Volley string request to that URL. The JSON array in the reply is turned into HostelService
 * objects and handed to an AdapterHostel_Service, and a toast is shown when the array is empty or
 * the request fails.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RecyclerViewHostelServiceList extends AppCompatActivity {
    private static final String TAG="RecyclerViewHostelSlist";
    /**
     * Request address, taken only from the "URL" intent extra in getIncomingIntent and read once
     * when the StringRequest is built.
     */
    private String URL;
    /**
     * Set from the "login_id" extra, or "0" when that extra is absent.
     */
    private String Requesting_login_id;
    TextView txtVTitleHeading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_hostel_service_list);
        txtVTitleHeading=(TextView)findViewById(R.id.txtVTitleHeading);
        Log.d(TAG, "oncreate(): started");
        // Must run after txtVTitleHeading is looked up, because it writes the page title into it,
        // and before the request is built, because it sets URL.
        getIncomingIntent();
        RecyclerView RecyclerViewHostelServiceRequestList=(RecyclerView)findViewById(R.id.RecyclerViewHostelServiceRequestList);
        RecyclerViewHostelServiceRequestList.setLayoutManager(new LinearLayoutManager(this));
        StringRequest stringRequest=new StringRequest(URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        Gson gson=new GsonBuilder().create();
                        // The body must be a JSON array whose elements map onto HostelService
                        // fields; for example "[{...},{...}]" gives an array of length 2.
                        HostelService[] hostelServices=gson.fromJson(response,HostelService[].class);

                        // An empty array "[]" leaves the list without an adapter and shows "No
                        // record found." instead.
                        if(hostelServices.length>0){
                            RecyclerViewHostelServiceRequestList.setAdapter(new AdapterHostel_Service(RecyclerViewHostelServiceList.this,hostelServices));
                        }else{
                            Toast.makeText(RecyclerViewHostelServiceList.this,"No record found.",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(RecyclerViewHostelServiceList.this,"Something wrong",Toast.LENGTH_SHORT).show();

            }
        });
        // Builds a new Volley queue for this activity on each onCreate, rather than using the
        // shared MySingleton queue that the other list screens use.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }


    /**
     * Copies the optional extras "login_id", "URL" and "PageTitle" into fields and views; when an
     * extra is missing, its field or view is left unchanged.
     */
    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent(): started");
        if(getIntent().hasExtra("login_id")){
            Log.d(TAG, "login_id found in intent extras: "+getIntent().getStringExtra("login_id"));
            Requesting_login_id =getIntent().getStringExtra("login_id");
        }else{
            Requesting_login_id="0";
        }

        if(getIntent().hasExtra("URL")){
            URL=getIntent().getStringExtra("URL");
            Log.d(TAG, "URL found in intent extras= "+URL);

        }else{
            Log.d(TAG, "URL was not found in intent extras, default url used");
        }
        if(getIntent().hasExtra("PageTitle")){
            String pageTitle=getIntent().getStringExtra("PageTitle");
            // The heading keeps the text from the layout unless the caller supplies "PageTitle".
            txtVTitleHeading.setText(pageTitle);
            Log.d(TAG, "PageTitle found in intent extras= "+getIntent().getStringExtra("PageTitle"));

        }else{
            Log.d(TAG, "PageTitle  was not found in intent extras, default PageTitle used");
        }



    }
}
