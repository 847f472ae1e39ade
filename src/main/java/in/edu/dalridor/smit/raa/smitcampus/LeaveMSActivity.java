/*
 * Shows a student's leave-management menu, filled from a Student passed in as Gson JSON under the
 * "studentJson" intent extra. onCreate inflates the layout, then getIncomingIntent decodes the
 * extra and, when it is present, hands the Student to setStudentInfo, which shows the name,
 * registration number and avatar. The leave buttons currently answer with a "Coming Soon" toast.
 * One button opens WebsiteActivity on a fixed page, and the Home text returns to MainActivity.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaveMSActivity extends AppCompatActivity{
    /**
     * Set only by getIncomingIntent. It stays null when the activity is started without a
     * "studentJson" extra.
     */
    private Student student;
    private CircleImageView CircleImageAvatar;
    private TextView txtViewStudent_id;
    private Button button_ApplyNewLave;
    private Button button_PndingLeave;
    private Button button_ApprovedLeaves;
    private Button button_rejectedLeaves;
    private Button button_LastApplied;
    private Button button_smit_SLMS;
    private String TAG = "LeaveMS";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_ms);

        // Must run after setContentView, because setStudentInfo looks up the header views by id
        // and would get null before the layout is inflated.
        getIncomingIntent();
        button_ApplyNewLave = (Button)findViewById(R.id.button_ApplyNewLave);
        button_ApplyNewLave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Student is turned back into the same JSON form that getIncomingIntent reads,
                // so a receiving screen could decode it under the same "studentJson" key.
                Gson gson = new Gson();
                String studentJson = gson.toJson(student);

                Intent myNextPage = new Intent(LeaveMSActivity.this,
                        LeaveApplyFormActivity.class).putExtra("studentJson", studentJson);

                Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();

            }
        });
        button_PndingLeave = (Button)findViewById(R.id.button_PndingLeave);
        button_PndingLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String studentJson = gson.toJson(student);

                Intent myNextPage = new Intent(LeaveMSActivity.this,
                        UnderConstructionActivity.class).putExtra("studentJson", studentJson);

                Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();

            }
        });
        button_ApprovedLeaves = (Button)findViewById(R.id.button_ApprovedLeaves);
        button_ApprovedLeaves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String studentJson = gson.toJson(student);

                Intent myNextPage = new Intent(LeaveMSActivity.this,
                        UnderConstructionActivity.class).putExtra("studentJson", studentJson);

                Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();

            }
        });
        button_ApprovedLeaves = (Button)findViewById(R.id.button_ApprovedLeaves);
        button_ApprovedLeaves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String studentJson = gson.toJson(student);

                Intent myNextPage = new Intent(LeaveMSActivity.this,
                        UnderConstructionActivity.class).putExtra("studentJson", studentJson);

                Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();

            }
        });
        button_rejectedLeaves = (Button)findViewById(R.id.button_rejectedLeaves);
        button_rejectedLeaves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String studentJson = gson.toJson(student);

                Intent myNextPage = new Intent(LeaveMSActivity.this,
                        UnderConstructionActivity.class).putExtra("studentJson", studentJson);

                Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();

            }
        });
        button_LastApplied = (Button)findViewById(R.id.button_LastApplied);
        button_LastApplied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String studentJson = gson.toJson(student);

                Intent myNextPage = new Intent(LeaveMSActivity.this,
                        UnderConstructionActivity.class).putExtra("studentJson", studentJson);

                Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();

            }
        });
        // Unlike the leave buttons, this one carries no student data; WebsiteActivity gets only a
        // "url" extra naming the page to show.
        button_smit_SLMS= (Button)findViewById(R.id.button_smit_SLMS);
        button_smit_SLMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myWebLink = new Intent(LeaveMSActivity.this, WebsiteActivity.class);
                myWebLink.putExtra("url", "https://leave-portal.example/");
                startActivity(myWebLink);
            }
        });

        // finish() removes this screen from the back stack, so pressing Back on MainActivity does
        // not return here.
        TextView txtViewHome = (TextView) findViewById(R.id.txtView_Home);
        txtViewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            }
        });
    }

    /**
     * Reads the Student passed by the caller. Display happens only when the extra exists, so
     * setStudentInfo never receives a Student built from a missing extra.
     */
    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent(): started");

        if(getIntent().hasExtra("studentJson")){
            Log.d(TAG, "studentJson object found in intent extras");

            //Convert studentJson back to Java object
            Gson gson = new Gson();
            // Gson maps the JSON fields onto a new Student, and that same object becomes the
            // activity's field and the source for the header.
            Student student = gson.fromJson(getIntent().getStringExtra("studentJson"), Student.class);
            this.student = student;
            setStudentInfo(student);
        }
        else{
            // Without the extra, the header views keep whatever the layout gives them and no
            // avatar is requested.
            Log.d(TAG, "Student object was not found in intent extras");
        }

    }

    /**
     * Fills the header from the given Student; both views are looked up here rather than in
     * onCreate.
     */
    private  void setStudentInfo(Student student){
        Log.d(TAG, "setStudentInfo: started.");
        txtViewStudent_id = (TextView)findViewById(R.id.txtViewStudent_id);
        // A Student named "A" with registration number "123" is shown as "A [123]".
        txtViewStudent_id.setText((student.getName() + " [" + student.getRegno() + "]"  ));
        CircleImageAvatar = (CircleImageView) findViewById(R.id.CircleImageAvatar);
        Constants constants = new Constants();
        // The avatar path is the server root plus "images/", the student's avatar value and
        // ".jpg", so an avatar value of "x" yields root + "images/x.jpg". Glide then downloads it
        // off the main thread and draws it into the circular view.
        final String URL_AVTAR = constants.getRootURL() + "images/" +
                student.getAvatarUrl() + ".jpg";
        Log.d("Avatar_URL", URL_AVTAR);
        //load image into avtar image view
        Glide.with(CircleImageAvatar.getContext())
                .load(URL_AVTAR)
                .into(CircleImageAvatar);
    }

}
