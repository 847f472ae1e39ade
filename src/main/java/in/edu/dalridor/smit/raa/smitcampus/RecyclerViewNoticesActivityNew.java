/*
 * Loads notices from the server and lists them. The notice endpoint is chosen by the optional
 * "access_to" extra, one of three PHP scripts under the root URL from Constants. The reply is
 * parsed with Gson into NoticesNew objects and shown through an AdapterNoticesNew. A toast is
 * shown when nothing is parsed or the request fails, and the request goes through the shared
 * MySingleton queue.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class RecyclerViewNoticesActivityNew extends AppCompatActivity {
    private static final String TAG="NoticesActivityNew";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_notices_new);
        // Declared final so that the anonymous response listener can set its adapter later.
        final RecyclerView RecyclerViewCircularList= (RecyclerView) findViewById(R.id.RecyclerViewCircularList);
        RecyclerViewCircularList.setLayoutManager(new LinearLayoutManager(this));
        // Default endpoint, used for "all" and for any access_to value other than "staff" or
        // "student".
        String URL=new Constants().getRootURL()+"../notices/notices_json.php";
        String access_to="all";
        if(getIntent().hasExtra("access_to")){
            access_to=getIntent().getStringExtra("access_to");
        }
        // The comparisons are exact and case-sensitive, so "Staff" falls back to the default
        // endpoint.
        if(access_to.equals("staff")){
            URL=new Constants().getRootURL()+"../notices/notices_json_staffs.php";
        }
        if(access_to.equals("student")){
            URL=new Constants().getRootURL()+"../notices/notices_json_student.php";
        }
        Log.d(TAG,URL);
        StringRequest stringRequest= new StringRequest(URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG,response);
                        Gson gson=new GsonBuilder().create(); //from the gson library for converting json array into object
                        // Starts as null so that a parse failure can be detected by the check
                        // below.
                        NoticesNew[] notices=null;
                        try {
                            notices=gson.fromJson(response,NoticesNew[].class);   //creating object from the json array
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                        // Handles three outcomes together: a parse failure, a null result from an
                        // empty body, and an empty array.
                        if(notices!=null && notices.length>0){
                            RecyclerViewCircularList.setAdapter(new AdapterNoticesNew(RecyclerViewNoticesActivityNew.this,notices));
                        }else{
                            Toast.makeText(RecyclerViewNoticesActivityNew.this,"No record found.",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(RecyclerViewNoticesActivityNew.this,"Something wrong",Toast.LENGTH_SHORT).show();

            }
        });
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

    }
}
