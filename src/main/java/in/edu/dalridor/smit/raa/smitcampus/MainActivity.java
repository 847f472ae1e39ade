/*
 * Serves as the app's home screen: on creation it registers the notification channel on Android
 * 8.0 and later. When the stored messaging token looks absent, it obtains a Firebase token and
 * posts it with the logged-in user's details to the server, then wires its buttons to the other
 * screens. Login state from SharedPrefManager decides whether the login button reads Profile and
 * whether the logout link shows. onCreateOptionsMenu asks the server for the user's pending notice
 * count and turns a nonzero count into a badge on the notification menu item.
 * UpdateNotificationCounter posts a reset for the same user and, once the server answers, opens
 * the circulars list; the notices button, the inbox button and the badge all call it. All network
 * calls are Volley requests added to MySingleton's queue, so their results arrive after the
 * calling method has returned.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppCompatActivity  {
    private static final String TAG = "MainActivity";

    private Button button_login,button_contactus,button_SerchEmp,button_feedback, button_Inbox,button_imp_links;


    private TextView txtView_logout;
    private TextView txtView_apply_smit;
    private TextView txtView_bottom;
    /**
     * Public, and assigned only when a nonzero count arrives, so it stays null until the first
     * such response.
     */
    public TextView badgeCounter;
    /**
     * NotificationHelper builds its notifications with this id, so it must match the id the
     * channel is created with in onCreate.
     */
    public static final String CHANNEL_ID="SMIT";
    private static final String CHANNEL_NAME="SMIT App";
    private static final String CHANNEL_DESC ="SMIT App Notification";


    /**
     * Assigned in onCreateOptionsMenu before the count request is queued, because the response
     * callback writes the badge into this item.
     */
    MenuItem menuItem_badge ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Log.d(TAG, "Main activiy started");



        //--------Notification-----
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(CHANNEL_DESC);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        //------Store the token To Preferences------------
        String newTokenString= "";
        // An empty string is saved as the device token just before the length test below reads the
        // stored token back.
        SharedPrefDeviceManager.getInstance(getApplicationContext()).setDeviceToken(newTokenString);
        SharedPrefDeviceManager.getInstance(this);
        // A stored token shorter than 50 characters counts as missing, and only then is a new
        // instance ID requested.
        if(SharedPrefDeviceManager.getDeviceToken().length()<50){ //if token is unavailable then generate and register a new one
            Log.d(TAG, "onCreate: token not exist");
            // The listener runs later, after onCreate has returned, so the token log and the view
            // setup below never see the new token.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    if(task.isSuccessful()){
                        // getResult is read only after isSuccessful, since a failed task carries
                        // an exception instead of a result.
                        String newToken = task.getResult().getToken();
                        Log.d(TAG, "onComplete: token generated");
                        //set token in Shared Preferences
                        SharedPrefDeviceManager.getInstance(getApplicationContext()).setDeviceToken(newToken);
                        // The token is kept both in preferences and in the in-memory
                        // MyAndroidDevice holder.
                        MyAndroidDevice.setKeyDeviceToken(newToken);


                        //-------start volley function to register device token on server-----
                        final String VOLLEY_DEVICE_REGISTRATION_URL = new Constants().get_FCM_URL()+"/fcm/register.php";
                        // POSTs the token and the user's profile to register.php. Volley calls
                        // getParams when it builds the body, so the values are read at send time,
                        // after the token was saved above.
                        StringRequest stringRequestDeviceRegister = new StringRequest(Request.Method.POST,
                                VOLLEY_DEVICE_REGISTRATION_URL,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d(TAG, "onResponse: mainresponse"+response);
                                        // The whole response body is stored as the device ID
                                        // without parsing or checks.
                                        SharedPrefDeviceManager.getInstance(getApplicationContext()).setDeviceID(response);

                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Registration failures are only logged, so the stored
                                        // device ID stays as it was.
                                        Log.d(TAG, error.toString());
                                    }
                                }

                        ){
                            @Override
                            protected Map<String,String> getParams() throws AuthFailureError {
                                Map<String,String> params = new HashMap<>();
                                SharedPrefDeviceManager.getInstance(MainActivity.this);
                                params.put("Token", SharedPrefDeviceManager.getDeviceToken());

                                // The login ID is sent as a decimal string because
                                // SharedPrefManager returns it as an int.
                                params.put("loginid", Integer.toString(SharedPrefManager.getInstance(MainActivity.this).getUserLoginID()));
                                params.put("email", SharedPrefManager.getInstance(MainActivity.this).getUserEmail());
                                params.put("phone", SharedPrefManager.getInstance(MainActivity.this).getUserPhoneNo());
                                params.put("name",SharedPrefManager.getInstance(MainActivity.this).getUsername());
                                params.put("user_type", SharedPrefManager.getInstance(MainActivity.this).getUserType());
                                Log.d(TAG, "getParams: getKeyDeviceUserType"+MyAndroidDevice.getKeyDeviceUserType());

                                return params;
                            }
                        };

                        //adding request queue
                        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequestDeviceRegister);

                    } else {
                        // On failure the task's exception message is logged and nothing is sent to
                        // the server.
                        Log.d(TAG, "onComplete: error: "+task.getException().getMessage());
                    }
                }
            });
        }

        SharedPrefDeviceManager.getInstance(this);
        Log.d(TAG, "onCreate: device token length: "+SharedPrefDeviceManager.getDeviceToken().length());

        txtView_bottom=(TextView)findViewById(R.id.txtView_bottom);
        txtView_bottom.setText("©2019 Dr. Alex Sample & Example Institute of Technology\nhttps://www.campus-apply.example");


        txtView_logout=(TextView)findViewById(R.id.txtView_logout);
        button_login=(Button)findViewById(R.id.button_login);
        //check if user already logged in or not
        if(SharedPrefManager.getInstance(this).isLoggedIn()){
            //show logout option
            txtView_logout.setVisibility(View.VISIBLE);
            button_login.setText("Profile");
        }
        else{
            // INVISIBLE rather than GONE keeps the logout link's space in the layout.
            txtView_logout.setVisibility(View.INVISIBLE);
            button_login.setText("Login");
        }
        txtView_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtView_logout.setVisibility(View.INVISIBLE);
                // The session is cleared first, then this screen finishes and the login screen
                // takes its place.
                SharedPrefManager.getInstance(MainActivity.this).logout();
                // finish only marks this activity to close, so the startActivity call after it
                // still runs with this context.
                finish();
                startActivity(new Intent(MainActivity.this,LoginActivity.class));

            }
        });

        txtView_apply_smit = (TextView) findViewById(R.id.txtView_apply_smit);

        txtView_apply_smit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url="https://campus-apply.example";
                // WebsiteActivity receives the address through the url extra.
                Intent intent = new Intent(MainActivity.this, WebsiteActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        //======start of inbox notification update counter========

        //update notification counter
        Button button_Notices = (Button) findViewById(R.id.button_Notices);
        // The circulars page opens only after the reset request succeeds, from
        // UpdateNotificationCounter's response handler.
        button_Notices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //reset the notification counter on the server and open the circulars page
                UpdateNotificationCounter();
            }
        });

        button_Inbox = (Button) findViewById(R.id.button_Inbox);
        button_Inbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //remove badges from home icon
                try {
                    // Both calls clear the launcher badge. A launcher without badge support throws
                    // BadgesNotSupportedException, which is logged so the inbox still opens.
                    Badges.removeBadge(MainActivity.this);
                    Badges.setBadge(MainActivity.this, 0);
                    Log.d(TAG, "badges removed");
                } catch (BadgesNotSupportedException badgesNotSupportedException) {
                    Log.d(TAG,badgesNotSupportedException.getMessage());
                }


                //open inbox notification page and pass inbox variable

                Intent intent = new Intent(MainActivity.this, InboxNotificationActivity.class);
                intent.putExtra("pageTitle","Inbox Notifications");
                // UpdateNotificationCounter, called next, also starts the circulars page once the
                // server replies, so that page lands above the inbox screen.
                startActivity(intent);


                //reset the server counter
                UpdateNotificationCounter();

            }
        });
        button_imp_links=(Button)findViewById(R.id.button_imp_links);
        button_imp_links.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,UnderConstructionActivity.class));
            }
        });

        //======end of inbox notification update counter========

        //-----start Button SMIT press
        Button button_smit=(Button)findViewById(R.id.button_smit);
        button_smit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,SMITActivity.class));
            }
        });
        //-----end button smit press

        //----start Button search employee press
        button_SerchEmp=(Button)findViewById(R.id.button_SerchEmp);
        button_SerchEmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MainActivity.this,SearchEmployeeActivity.class));
            }
        });

        //----end Button search employee press


        //-----start feedback button press

        button_feedback=(Button)findViewById(R.id.button_feedback);
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,FeedbackActivity.class));
            }
        });
        //----end of feedback button press
    }

    /**
     * Inflates the notification menu and starts an asynchronous count request; the method returns
     * at once, and the badge changes only when the response arrives.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_notification,menu);

        menuItem_badge = menu.findItem(R.id.nav_notification);
        SharedPrefManager.getInstance(this).getUserLoginID();

        //update the count after POSTing data to server
        final String VOLLEY_URL = new Constants().get_FCM_URL()+"/v4/notices/pending_notice_alert.php";      //url

        // POSTs the login ID to the v4 pending-alert endpoint and reads the reply as a count.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                VOLLEY_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse: response"+response);
                        // Non-digits are stripped and a leading 0 is added so a reply with no
                        // digits parses as 0. For example, "Pending: 3" becomes "03", which is 3,
                        // and "none" becomes "0". More digits than an int holds make parseInt
                        // throw.
                        int alertCount = Integer.parseInt("0" + response.replaceAll("[\\D]",""));
                        if(alertCount==0) {
                            // A null action view removes any badge view set by an earlier
                            // response.
                            menuItem_badge.setActionView(null);
                        } else{
                            // Using the badge layout as the action view replaces the item's normal
                            // display with the counter TextView found below.
                            menuItem_badge.setActionView(R.layout.notification_badge);
                            View actionView = menuItem_badge.getActionView();

                            badgeCounter = (TextView) actionView.findViewById(R.id.badge_notification_counter);
                            badgeCounter.setText(String.valueOf(alertCount));
                            // Tapping the counter resets the server count and opens circulars, the
                            // same as the notices button.
                            badgeCounter.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UpdateNotificationCounter();

                                }
                            });
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.d(TAG, error.toString());
                    }
                }
        ){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<>();
                int user_login_id = SharedPrefManager.getInstance(getApplicationContext()).getUserLoginID();
                params.put("login_id",Integer.toString(user_login_id));


                //return parameter
                return params;
            }
        };

        //adding request queue
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);


    return super.onCreateOptionsMenu(menu);
    }
    /**
     * Posts the user's login ID under resetlogin_id to the non-v4 pending-alert endpoint. On
     * success it shows the raw response in a toast and opens RecyclerViewNoticesActivityNew titled
     * Circulars; on error it only logs, so no page opens.
     */
    private void UpdateNotificationCounter() {
        final String VOLLEY_URL = new Constants().get_FCM_URL()+"/notices/pending_notice_alert.php";      //url

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                VOLLEY_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse: response"+response);
                        Toast.makeText(getApplicationContext(),"Notification Count: "+response,Toast.LENGTH_LONG).show();

                        //start the activity
                        Intent intent = new Intent(MainActivity.this,RecyclerViewNoticesActivityNew.class);
                        intent.putExtra("pageTitle","Circulars");
                        startActivity(intent);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.d(TAG, error.toString());

                    }
                }
        ){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<>();
                int user_login_id = SharedPrefManager.getInstance(getApplicationContext()).getUserLoginID();
                // This key differs from the login_id key that onCreateOptionsMenu sends.
                params.put("resetlogin_id",Integer.toString(user_login_id));


                //return parameter
                return params;
            }
        };

        //adding request queue
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }
    /**
     * These public void methods that take a View have the signature Android's android:onClick
     * layout attribute requires; each one starts a single screen.
     */
    public void Student_Details(View rootView)
    {
        startActivity(new Intent(MainActivity.this, Student_data.class));
    }
    public void Testing(View rootView)
    {
        startActivity(new Intent(MainActivity.this, TestingActivity.class));
    }

    public void Login(View rootView)
    {
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
    }


    public void SMITWebsiteBrows(View rootView)
    {
        startActivity(new Intent(MainActivity.this, SMITWebsiteActivity.class));
    }



    public void ShowAllStudents(View v){
        startActivity(new Intent(MainActivity.this, RecyclerViewTestActivity.class));
    }
}
