/*
 * Serves as the home screen for hostel staff. onCreate first sends logged-out users to
 * LoginActivity. Otherwise it compares the user's login id with the device login id held by
 * SharedPrefDeviceManager. When they differ, it stores the user's details as the device
 * registration and POSTs them, with the device token, to the FCM register endpoint; the reply is
 * saved as the device id. It then shows the user's name and avatar. Its buttons open
 * ChangePasswordActivity with the user's login id, HostelServiceAdminActivity with login id "0",
 * and the Home link back to MainActivity.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class HostelStaffLoginActivity extends AppCompatActivity {
    private static final String TAG = "HostelStaffLoginActivit";

    private TextView Emp_LoginDetails;
    private CircleImageView CircleImageAvatar;
    private Button button_ChangePassword;
    private Button button_HostelServiceAdmin;
    private TextView txtView_Home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_staff_login);

        //if user pressed or system kills the app ...
        if (!SharedPrefManager.getInstance(this).isLoggedIn()) {
            this.finish();
            startActivity(new Intent(this, LoginActivity.class));
            // Returning stops the rest of onCreate from running after the screen has been
            // finished.
            return;
        }


        // The login id is compared as a string, because the device manager keeps its login id as a
        // string.
        String device_login_id = Integer.toString(SharedPrefManager.getInstance(this).getUserLoginID());
        //RollBack
       SharedPrefDeviceManager.getInstance(this).setDeviceLoginID("0");


        SharedPrefDeviceManager.getInstance(this);
        String deviceLoginId = SharedPrefDeviceManager.getDeviceLoginid();
        Log.d(TAG, "onCreate: getDeviceLoginid: " + deviceLoginId);
        // Registration runs only when the stored device login id does not match the current user's
        // id.
        if (!device_login_id.equals(deviceLoginId)) {
            // Device Registration
            SharedPrefDeviceManager.getInstance(getApplicationContext()).setDeviceRegistration(SharedPrefManager.getInstance(this).getUsername(), SharedPrefManager.getInstance(this).getUserEmail(), SharedPrefManager.getInstance(this).getUserPhoneNo(), device_login_id, SharedPrefManager.getInstance(this).getUserType());
            Log.d(TAG, "onCreate: getUserType" + MyAndroidDevice.getKeyDeviceUserType());
            // If you, as a user, are logged in first time?


            String REGISTER_URL = new Constants().get_FCM_URL() + "/fcm/register.php";
            StringRequest stringRequest = new StringRequest(Request.Method.POST, REGISTER_URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d(TAG, "onResponse: response hostel staff device login id " + response);
                            // The whole reply body is stored as the device id, without any
                            // parsing.
                            SharedPrefDeviceManager.getInstance(getApplicationContext()).setDeviceID(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d(TAG, error.toString());
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    SharedPrefDeviceManager.getInstance(HostelStaffLoginActivity.this);
                    // Apart from user_type, every field is read from the device registration
                    // stored above rather than from SharedPrefManager.
                    params.put("Token", SharedPrefDeviceManager.getDeviceToken());
                    SharedPrefDeviceManager.getInstance(HostelStaffLoginActivity.this);
                    params.put("loginid", SharedPrefDeviceManager.getDeviceLoginid());
                    SharedPrefDeviceManager.getInstance(HostelStaffLoginActivity.this);
                    params.put("email", SharedPrefDeviceManager.getDeviceEmail());
                    SharedPrefDeviceManager.getInstance(HostelStaffLoginActivity.this);
                    params.put("phone", SharedPrefDeviceManager.getDevicePhone());
                    SharedPrefDeviceManager.getInstance(HostelStaffLoginActivity.this);
                    params.put("name", SharedPrefDeviceManager.getDeviceHolderName());
                    // user_type comes straight from the logged-in user's record.
                    params.put("user_type", SharedPrefManager.getInstance(HostelStaffLoginActivity.this).getUserType());

                    Log.d(TAG, "getParams: getKeyDeviceUserType" + MyAndroidDevice.getKeyDeviceUserType());

                    return params;
                }
            };

            // The application context is used for the queue, so the request does not hold on to
            // this activity.
            MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
            // Device Registration Completed.

        }


        Emp_LoginDetails = (TextView) findViewById(R.id.Emp_LoginDetails);
        Emp_LoginDetails.setText(SharedPrefManager.getInstance(this).getUsername());

        CircleImageAvatar = (CircleImageView) findViewById(R.id.CirImViewEmplProfilePic);
        Constants constants = new Constants();
        // The avatar URL uses the numeric login id as the file name, the same scheme as the status
        // screen.
        String img_url = constants.getRootURL() + "images/" +SharedPrefManager.getInstance(this).getUserLoginID()+".jpg";
        Log.d(TAG, img_url);
        Glide.with(CircleImageAvatar.getContext()).load(img_url).into(CircleImageAvatar);

        button_ChangePassword = (Button) findViewById(R.id.button_ChangePassword);
        button_ChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login id is passed as a string extra, because that is the form the receiving
                // screen reads with getStringExtra.
                String login_id = Integer.toString(SharedPrefManager.getInstance(HostelStaffLoginActivity.this).getUserLoginID());
                Intent intent = new Intent(HostelStaffLoginActivity.this, ChangePasswordActivity.class);
                intent.putExtra("login_id", login_id);
                HostelStaffLoginActivity.this.startActivity(intent);
            }
        });
        button_HostelServiceAdmin = (Button)findViewById(R.id.button_HostelServiceAdmin);
        button_HostelServiceAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HostelStaffLoginActivity.this, HostelServiceAdminActivity.class);
                // The admin screen is given login id "0" rather than this user's id.
                intent.putExtra("login_id", "0");
                HostelStaffLoginActivity.this.startActivity(intent);
            }
        });

        txtView_Home = (TextView) findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Home Link
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Finishing after starting MainActivity removes this screen from the back stack.
                HostelStaffLoginActivity.this.finish();
            }
        });
    }
}
