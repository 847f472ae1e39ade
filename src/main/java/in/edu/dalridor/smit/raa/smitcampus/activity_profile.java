/*
 * Acts as the logged-in student's home screen. After the login check, onCreate GETs Student.php
 * for the stored login id, shows the first record's name and regno, loads its avatar with Glide,
 * and keeps that record re-serialized as JSON in JSONStudent_string. Of the buttons, three pass
 * that JSON string, the hostel and password screens receive the login id, and the two grievance
 * screens receive nothing. The fetch and the buttons run independently, so the JSON extra depends
 * on whether the reply has arrived when a button is pressed.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.hdodenhof.circleimageview.CircleImageView;

public class activity_profile extends AppCompatActivity {
    private static final String TAG = "activity_profile";
    private String login_id;
    /**
     * Null until a successful reply is parsed, and still null after an empty or unparsable reply;
     * in either case the three profile buttons pass a null studentJson extra.
     */
    private String JSONStudent_string;
    private TextView txtViewStudent_id;
    private CircleImageView CircleImageAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        //if user pressed or system kills the app ...
        if (!SharedPrefManager.getInstance(this).isLoggedIn()) {
            this.finish();
            startActivity(new Intent(this, LoginActivity.class));
            // Without this return, the rest of onCreate would still run after finish() and build
            // requests with no logged-in user.
            return;
        }

        // a student's login id is his regno
        login_id = Integer.toString(SharedPrefManager.getInstance(this).getUserLoginID());

        txtViewStudent_id = (TextView) findViewById(R.id.txtViewStudent_id);
        CircleImageAvatar = (CircleImageView) findViewById(R.id.CircleImageAvatar);

        String url = new Constants().getRootURL() + "DB/Student.php?regno=" + login_id;
        Log.d(TAG, url);
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        Student[] students = null;
                        try {
                            // The body must be a JSON array; a malformed reply only prints a stack
                            // trace and leaves students null.
                            students = new GsonBuilder().create().fromJson(response, Student[].class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // Only the first record is used; a null or empty result shows "No record
                        // found." and leaves the header, avatar and JSON string untouched.
                        if (students != null && students.length > 0) {
                            Student student = students[0];
                            // The header reads the name, a space, then the regno in square
                            // brackets.
                            txtViewStudent_id.setText(student.getName() + " [" + student.getRegno() + "]");

                            // Unlike the staff screen, the image file name comes from the record's
                            // getAvatarUrl() value rather than the login id, with .jpg appended; a
                            // null value would produce images/null.jpg.
                            String avatar_url = new Constants().getRootURL() + "images/" + student.getAvatarUrl() + ".jpg";
                            Log.d(TAG, avatar_url);
                            Glide.with(CircleImageAvatar.getContext()).load(avatar_url).into(CircleImageAvatar);

                            // Re-serializing with a default Gson gives the JSON text that the
                            // three profile screens receive as the studentJson extra.
                            JSONStudent_string = new Gson().toJson(student);
                        } else {
                            Toast.makeText(activity_profile.this, "No record found.", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(activity_profile.this, "Something wrong", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());
                    }
                });
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

        Button button_MyProfile = (Button) findViewById(R.id.button_MyProfile);
        button_MyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity_profile.this, StudentProfileMainActivity.class);
                intent.putExtra("studentJson", JSONStudent_string);
                startActivity(intent);
            }
        });

        Button button_BasicInfo = (Button) findViewById(R.id.button_BasicInfo);
        button_BasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity_profile.this, BasicInfoStudentActivity.class);
                intent.putExtra("studentJson", JSONStudent_string);
                startActivity(intent);
            }
        });

        Button button_Leave = (Button) findViewById(R.id.button_Leave);
        button_Leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity_profile.this, LeaveMSActivity.class);
                intent.putExtra("studentJson", JSONStudent_string);
                startActivity(intent);
            }
        });

        Button button_HostelService = (Button) findViewById(R.id.button_HostelService);
        button_HostelService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity_profile.this, HostelServiceRequestStatus.class);
                // Passes the login id as text under the login_id key rather than the student JSON.
                intent.putExtra("login_id", login_id);
                startActivity(intent);
            }
        });

        Button button_Grievance = (Button) findViewById(R.id.button_Grievance);
        button_Grievance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity_profile.this, GrievanceActivity.class));
            }
        });

        Button button_GrievanceStatus = (Button) findViewById(R.id.button_GrievanceStatus);
        button_GrievanceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity_profile.this, GrievanceActionActivity.class));
            }
        });

        Button button_ChangePassword = (Button) findViewById(R.id.button_ChangePassword);
        button_ChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity_profile.this, ChangePasswordActivity.class);
                // ChangePasswordActivity displays and submits this id, the same way the staff
                // screen passes it.
                intent.putExtra("login_id", login_id);
                startActivity(intent);
            }
        });

        TextView txtView_Home = (TextView) findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to MainActivity and finishes this screen, removing it from the back
                // stack.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
    }
}
