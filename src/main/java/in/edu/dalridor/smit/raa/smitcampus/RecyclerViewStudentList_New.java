/*
 * Fetches a student list from a URL supplied by the caller and shows it. getIncomingIntent runs
 * first and fills in URL, empID and the page title from the intent extras. A progress dialog is
 * shown while the Volley request, sent through the MySingleton queue, is in flight, and it is
 * dismissed in both the success and the error listener. A JSON array reply becomes StudentNew
 * objects for AdapterStudentItem_New, and an empty array or a network error produces a toast.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RecyclerViewStudentList_New extends AppCompatActivity {
    private static final String TAG = "RecyclerViewStudentList_New";
    /**
     * Assigned only from the "URL" extra; it is read when the StringRequest is built in onCreate.
     */
    private String URL ;
    private String empID;
    /**
     * Kept as a field so that both the success and the error callbacks can dismiss the dialog
     * opened in onCreate.
     */
    private ProgressDialog progressDialog;
    TextView txtVTitleHeading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_test_new);
        txtVTitleHeading=(TextView)findViewById(R.id.txtVTitleHeading);
        // Runs after the heading view is found, because it may set that view's text.
        getIncomingIntent();
        final RecyclerView StudentList=(RecyclerView) findViewById(R.id.RecyclerViewStudentList);
        StudentList.setLayoutManager(new LinearLayoutManager(this));
        Log.d(TAG,"getIncomingIntent() finished, StringRequest: geting started..");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Shown before the request is queued so it covers the whole wait; each listener path below
        // calls dismiss.
        progressDialog.show();

        StringRequest stringRequest=new StringRequest(URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG,response);
                        Log.d(TAG,"StringRequest: started..");
                        Gson gson=new GsonBuilder().create();
                        // Expects a JSON array of StudentNew objects; "[]" gives length 0 and
                        // takes the toast branch.
                        StudentNew[] Student=gson.fromJson(response,StudentNew[].class);

                        if(Student.length>0){
                            StudentList.setAdapter(new AdapterStudentItem_New(RecyclerViewStudentList_New.this,Student));
                        }else{
                            Toast.makeText(RecyclerViewStudentList_New.this,"No record found.",Toast.LENGTH_SHORT).show();
                        }
                        // Dismissed after either branch, so the dialog closes whether or not
                        // records were found.
                        progressDialog.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(RecyclerViewStudentList_New.this,"Network Error",Toast.LENGTH_SHORT).show();
                // Logs the VolleyError text for diagnosis, while the user sees only the generic
                // toast.
                Log.d(TAG,"Volley error: "+error.toString());

            }
        });
        // Asks for the shared queue before adding the request to it; the returned queue is not
        // stored.
        MySingleton.getInstance(this).getRequestQueue();
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }


    /**
     * Reads the optional extras "empID", "URL" and "PageTitle"; any extra that is absent leaves
     * its field or view unchanged.
     */
    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent(): started");
        if(getIntent().hasExtra("empID")){
            empID=getIntent().getStringExtra("empID");
            Log.d(TAG, "empID found in intent extras ");
            Log.d(TAG,empID);
        }


        if(getIntent().hasExtra("URL")){
            Log.d(TAG, "URL found in intent extras");
            URL=getIntent().getStringExtra("URL");
            Log.d(TAG,URL);
        }else{
            Log.d(TAG, "URL was not found in intent extras, default url used");
            Log.d(TAG,"URL: "+URL);
        }
        if(getIntent().hasExtra("PageTitle")){
            Log.d(TAG, "PageTitle found in intent extras");
            String pageTitle=getIntent().getStringExtra("PageTitle");
            txtVTitleHeading.setText(pageTitle);


        }else{
            Log.d(TAG, "PageTitle  was not found in intent extras, default PageTitle used");
        }
        Log.d(TAG,"URL for staring request: "+URL);


    }

}
