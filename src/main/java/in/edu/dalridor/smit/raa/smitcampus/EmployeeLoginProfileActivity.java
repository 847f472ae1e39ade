/*
 * Serves as the staff member's home screen: it shows the stored username and an avatar that Glide
 * loads from a URL built from the login id. Each button launches another activity and passes URLs,
 * titles or the login id as Intent extras. onCreate first checks the login state kept by
 * SharedPrefManager and leaves for LoginActivity when no one is logged in. Otherwise it sets
 * login_id, which the click listeners read later.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class EmployeeLoginProfileActivity extends AppCompatActivity {
    private static final String TAG = "EmployeeLoginProfileAct";

    /**
     * Staff id as text; the click listeners read it when pressed, after onCreate has set it.
     */
    private String login_id;
    private TextView Emp_LoginDetails;
    private CircleImageView CircleImageAvatar;
    private Button button_MyProfile;
    private Button button_MyWards;
    private Button button_Circulars;
    private Button button_MyDetails;
    private Button button_GrievanceStatus;
    private Button button_ChangePassword;
    private TextView txtView_Home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_login_profile);

        //if user pressed or system kills the app ...
        if (!SharedPrefManager.getInstance(this).isLoggedIn()) {
            // finish() does not end onCreate, so the return below is what keeps the rest of the
            // setup from running without a logged-in user.
            this.finish();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // staff log in with their empid
        login_id = Integer.toString(SharedPrefManager.getInstance(this).getUserLoginID());

        Emp_LoginDetails = (TextView) findViewById(R.id.Emp_LoginDetails);
        // The header shows the username saved at login rather than a fetched record, so it needs
        // no network call.
        Emp_LoginDetails.setText(SharedPrefManager.getInstance(this).getUsername());

        CircleImageAvatar = (CircleImageView) findViewById(R.id.CirImViewEmplProfilePic);
        // For example, login id 1234 gives the root URL followed by images/1234.jpg.
        String img_url = new Constants().getRootURL() + "images/" + login_id + ".jpg";
        Log.d(TAG, img_url);
        Glide.with(CircleImageAvatar.getContext()).load(img_url).into(CircleImageAvatar);

        button_MyProfile = (Button) findViewById(R.id.button_MyProfile);
        button_MyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target screen gets a ready query URL and a title as extras; this is the same
                // tg.php lookup EditEmployeeInfoActivity makes for this id.
                String url = new Constants().getRootURL() + "DB/tg.php?empid=" + login_id;
                Intent intent = new Intent(EmployeeLoginProfileActivity.this, RecyclerViewEmployeeActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("PageTitle", "My Profile");
                startActivity(intent);
            }
        });

        button_MyWards = (Button) findViewById(R.id.button_MyWards);
        button_MyWards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ERP key is passed as the api query parameter, so the URL carried in the
                // extra contains it.
                String url = Constants.getSmuerpDB() + "student_tg.php?tg_empid=" + login_id + "&api=" + Constants.getApiKey();
                // The API key is left out of the log
                Log.d(TAG, "MyWards: " + Constants.getSmuerpDB() + "student_tg.php?tg_empid=" + login_id);
                Intent intent = new Intent(EmployeeLoginProfileActivity.this, RecyclerViewStudentList_New.class);
                intent.putExtra("URL", url);
                // The title embeds the id, for example "My TG Wards [1234]".
                intent.putExtra("PageTitle", "My TG Wards [" + login_id + "]");
                startActivity(intent);
            }
        });

        button_Circulars = (Button) findViewById(R.id.button_Circulars);
        button_Circulars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EmployeeLoginProfileActivity.this, RecyclerViewCircularActivity.class));
            }
        });

        button_MyDetails = (Button) findViewById(R.id.button_MyDetails);
        button_MyDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EmployeeLoginProfileActivity.this, UserDetailsActivity.class));
            }
        });

        button_GrievanceStatus = (Button) findViewById(R.id.button_GrievanceStatus);
        button_GrievanceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EmployeeLoginProfileActivity.this, GrievanceActionActivity.class));
            }
        });

        button_ChangePassword = (Button) findViewById(R.id.button_ChangePassword);
        button_ChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeLoginProfileActivity.this, ChangePasswordActivity.class);
                // ChangePasswordActivity reads this extra to show and submit the id, so the key
                // must stay login_id.
                intent.putExtra("login_id", login_id);
                startActivity(intent);
            }
        });

        txtView_Home = (TextView) findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Home Link
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Finishing here removes this screen from the back stack once MainActivity is on
                // top.
                EmployeeLoginProfileActivity.this.finish();
            }
        });
    }
}
