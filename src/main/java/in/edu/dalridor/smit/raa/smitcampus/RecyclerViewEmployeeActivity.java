/*
 * Lists employees fetched from the address passed in the URL extra, with an optional PageTitle
 * extra shown in the heading. onCreate binds the heading view first, because getIncomingIntent
 * writes the title into it, and then reads the extras. It then issues a GET request whose JSON
 * array Gson maps to TG objects for AdapterEmployeeItemActivity. An empty array shows "No record
 * found." and a network error shows a generic toast. The request runs on a Volley queue created by
 * this activity rather than the shared one.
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;

public class RecyclerViewEmployeeActivity extends AppCompatActivity {
    private static final String TAG = "RecyclerViewEmployeeAct";
    /**
     * Stays null unless the intent carries a URL extra.
     */
    private String URL;
    TextView txtVTitleHeading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_employee);
        txtVTitleHeading=(TextView)findViewById(R.id.txtVTitleHeading);

        Log.d(TAG, "oncreate(): started");
        // This must run before the request below is built, because the request reads URL at that
        // point.
        getIncomingIntent();
        final RecyclerView RecyclerViewEmployeeList = (RecyclerView) findViewById(R.id.RecyclerViewEmployeeList);
        RecyclerViewEmployeeList.setLayoutManager(new LinearLayoutManager(this));
        StringRequest request = new StringRequest(URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);

                //to convert response String into objects using Gson
                TG[] employees = new GsonBuilder().create().fromJson(response, TG[].class);
                if(employees.length>0) {
                    //show the names in recycler view
                    RecyclerViewEmployeeList.setAdapter(new AdapterEmployeeItemActivity(RecyclerViewEmployeeActivity.this, employees));
                } else{
                    //no records found so show the message
                    Toast.makeText(RecyclerViewEmployeeActivity.this,"No record found.",Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(RecyclerViewEmployeeActivity.this,"Something wrong",Toast.LENGTH_SHORT).show();
            }
        });
        // A new queue is created on each onCreate instead of using MySingleton's.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);

    }
    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent(): started");

        if(getIntent().hasExtra("URL")){
            URL = getIntent().getStringExtra("URL");
            Log.d(TAG, "URL found in intent extras= "+ URL);
        }else    {
            Log.d(TAG, "URL was not found in intent extras, default url used");
        }
        // Extra keys are case-sensitive: this reads PageTitle, not the pageTitle key MainActivity
        // passes to its notice pages.
        if(getIntent().hasExtra("PageTitle")){
            String pageTitle = getIntent().getStringExtra("PageTitle");
            txtVTitleHeading.setText(pageTitle);
            Log.d(TAG, "PageTitle found in intent extras= "+ getIntent().getStringExtra("PageTitle"));
        }else    {
            Log.d(TAG, "PageTitle  was not found in intent extras, default PageTitle used");
        }
    }

}
