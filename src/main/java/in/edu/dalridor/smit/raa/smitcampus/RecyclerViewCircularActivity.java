/*
 * Fetches a JSON array of circulars with a GET request and shows them in a vertical list. Gson
 * maps the body to Circular objects. A parse failure, a null result or an empty array all lead to
 * the "No record found." toast, while a network or HTTP error shows a generic toast. The request
 * goes through MySingleton's queue, and Volley delivers its callbacks on the main thread after
 * onCreate has returned.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class RecyclerViewCircularActivity extends AppCompatActivity {
private static final String TAG = "RecyclerViewCircularAct";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_circular);
        // Declared final so the response listener can set the adapter on it.
        final RecyclerView RecyclerViewCircularList = (RecyclerView) findViewById(R.id.RecyclerViewCircularList);
        RecyclerViewCircularList.setLayoutManager(new LinearLayoutManager(this));

        String URL = new Constants().getRootURL()+"web/Circulars_App.php";

        // This constructor without a method argument makes a GET request.
        StringRequest request = new StringRequest(URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);

                //to convert response String into objects using Gson
                Circular[] circular = null;
                try {
                    // Gson returns null for an empty body or a JSON null, which is why the null
                    // check follows.
                    circular = new GsonBuilder().create().fromJson(response, Circular[].class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Only a non-empty array gets an adapter, and the list stays without one
                // otherwise.
                if(circular!=null && circular.length>0) {
                    //show the names in recycler view
                    RecyclerViewCircularList.setAdapter(new AdapterCircular(RecyclerViewCircularActivity.this, circular));
                } else{
                    //no records found so show the message
                    Toast.makeText(RecyclerViewCircularActivity.this,"No record found.",Toast.LENGTH_SHORT).show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(RecyclerViewCircularActivity.this,"Something wrong",Toast.LENGTH_SHORT).show();
            }
        });
        MySingleton.getInstance(this).addToRequestQueue(request);

    }
}
