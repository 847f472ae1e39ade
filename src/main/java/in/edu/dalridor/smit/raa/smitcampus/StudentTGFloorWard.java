/*
 * Holds a login id and a JSONObject that a Volley GET fills in after the caller already has it.
 * The constructor seeds the object with isEmpty set to true. getJSONStudentObject queues the
 * request, marks the object Executed and returns it at once. When the response arrives, its keys
 * are copied into that same object and isEmpty is removed; on failure, Error1 is added instead.
 * Callers must check these flags rather than expect data on return.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentTGFloorWard {

    private int LoginID;
    private JSONObject JSONResponse;


    public StudentTGFloorWard(int LoginID){
        this.LoginID = LoginID;
        this.JSONResponse = new JSONObject();
        try{
            // Until a response or an error comes back, isEmpty is the only key.
            this.JSONResponse.put("isEmpty", true);
        }catch (JSONException e){
            e.printStackTrace();
        }

    }


    public int GetLoginID(){
        return this.LoginID;
    }



    public JSONObject getJSONStudentObject(final Context context, String username){

        String baseURL = new Constants().getRootURL() ;
        String url = baseURL +"AppData/userDetails_GET.php?username=1199&usertype="+"admin";


        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // fill the object already handed back
                        JSONResponse.remove("isEmpty");
                        // Copies every top-level key into the object already returned, so earlier
                        // references see the data. A response key named Executed or Error1 would
                        // overwrite that flag.
                        Iterator<String> keys = response.keys();
                        try {
                            while (keys.hasNext()) {
                                String key = keys.next();
                                JSONResponse.put(key, response.get(key));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.d("Response: ", response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    JSONResponse.put("Error1", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //  get reference to singleton class
        MySingleton.getInstance(context).addToRequestQueue(request);

        try {
            // Set right after queueing, so Executed only means the request was sent, not that it
            // finished.
            JSONResponse.put("Executed", true);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return JSONResponse;
    }

}
