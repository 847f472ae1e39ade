/*
 * Shows one student's profile from a JSON string passed in the launching intent, and opens detail
 * screens from it. onCreate binds the header view, then getIncomingIntent parses the extra into
 * the student field. It then sets which detail buttons are enabled from the login state held by
 * SharedPrefManager. Each detail button packs a '#'-separated label list and a matching value list
 * into extras for RecyclerViewItemValueListActivity. The teacher-guardian and floor-warden buttons
 * instead build a lookup URL for RecyclerViewEmployeeActivity, and every click handler reads the
 * student field filled during onCreate.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.graphics.Color;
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

public class StudentProfileMainActivity extends AppCompatActivity {
    private static final String TAG = "SPFMActivity";
    /**
     * Raw JSON text from the "studentJson" extra, kept alongside the parsed object.
     */
    private String JSONStudent_string;
    /**
     * Filled by getIncomingIntent; it stays null when the "studentJson" extra is absent, and every
     * click handler below reads it.
     */
    private Student student;
    private Button button_BasicInfo;
    private Button button_InternalMarks;
    private Button button_Attendance;
    TextView txtViewStudent_id;
    CircleImageView CircleImageAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_profile_main);
        Log.d(TAG, "onCreate: started");


        // Must be bound before getIncomingIntent runs, because setStudentInfo writes the name and
        // registration number into this view.
        txtViewStudent_id = (TextView) findViewById(R.id.txtViewStudent_id);

        TextView txtView_Home = (TextView) findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the home screen and finishes this one, so Back from home does not return
                // to the profile.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });


        getIncomingIntent();


        Button button_Fee_details = (Button) findViewById(R.id.button_Fee_details);
        Button button_ExamResults = (Button) findViewById(R.id.button_ExamResults);
        button_InternalMarks = (Button) findViewById(R.id.button_InternalMarks);
        button_Attendance = (Button) findViewById(R.id.button_Attendance);


        //If not logged in
        Boolean isLoggedIn = SharedPrefManager.getInstance(this).isLoggedIn();
        // Signed-out users get the four restricted buttons disabled, while the basic info,
        // guardian, teacher-guardian and warden buttons stay usable.
        if (!isLoggedIn) {
            button_Fee_details.setEnabled(false);
            button_ExamResults.setEnabled(false);
            button_InternalMarks.setEnabled(false);
            button_Attendance.setEnabled(false);
        }
        //If student is Login
        int studentLevel = SharedPrefManager.getInstance(this).isStudent();
        // A student login also disables the four restricted buttons, and only the fee button gets
        // a new background colour.
        if (isLoggedIn && (studentLevel > 0)) {
            button_Fee_details.setEnabled(false);
            button_ExamResults.setEnabled(false);
            button_InternalMarks.setEnabled(false);
            button_Attendance.setEnabled(false);
            button_Fee_details.setBackgroundColor(Color.parseColor("#738b28"));
        }

        //If staff is Login
        int staffLevel = SharedPrefManager.getInstance(this).isStaff();
        // This check runs last, so staff rights win: if both isStudent() and isStaff() return
        // values above 0, the student branch disables the buttons and this branch enables them
        // again.
        if (isLoggedIn && (staffLevel > 0)) {
            button_Fee_details.setEnabled(true);
            button_ExamResults.setEnabled(true);
            button_InternalMarks.setEnabled(true);
            button_Attendance.setEnabled(true);

        }

        //  set Basic Information Button Click
        button_BasicInfo = (Button) findViewById(R.id.button_BasicInfo);
        button_BasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Intent intent = new Intent(StudentProfileMainActivity.this, RecyclerViewItemValueListActivity.class);

                // Values are joined with " # " in the same order as the six labels in strKey, so
                // label n lines up with value n. A new field has to be added to both strings at
                // the same position.
                String strValue = " "+
                        student.getRegno() + " # " +
                        student.getName() + " # " +
                        student.getDept() + " # " +
                        student.getSemNo() + " # " +
                        student.getPhNo().toString() + " # " +
                        student.getEmail().toString();

                intent.putExtra("strKey","RegNo: #Name: #Department: #Sem No.: #Phone: #Email: ");
                intent.putExtra("strValue",strValue);
                // The title carries the registration number in brackets; for example, regno 12345
                // gives "Basic Info [12345]".
                intent.putExtra("PageTitle", "Basic Info [" +student.getRegno()+"]");

                startActivity(intent);
            }
        });



        //  set  Fees details onClick
        button_Fee_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Intent intent = new Intent(StudentProfileMainActivity.this, RecyclerViewItemValueListActivity.class);

                // Three values for the three labels below: registration number, name and due
                // amount.
                String strValue = " "+
                        student.getRegno() + " # " +
                        student.getName() + " # " +
                        student.getDueAmt();


                intent.putExtra("strKey","RegNo: #Name: #Amount Due");
                intent.putExtra("strValue",strValue);
                intent.putExtra("PageTitle", "Fee and Due [" +student.getRegno()+"]");



                startActivity(intent);
            }
        });



        // set  Exam Results details onClick
        button_ExamResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(StudentProfileMainActivity.this, RecyclerViewItemValueListActivity.class);

                // Joined with "# " rather than the " # " the other buttons use, and gives five
                // values for the five labels in strKey.
                String strValue = " "+
                        student.getRegno() + "# " +
                        student.getName() + "# " +
                        student.getSemNo() + "# " +
                        student.getCgpa() + "# " +
                        student.getNoBackp();



                intent.putExtra("strKey","RegNo: #Name: #Semester No: #Current CGPA: #No. of Backlogs: ");
                intent.putExtra("strValue",strValue);
                intent.putExtra("PageTitle", "CGPA and Backlogs [" +student.getRegno()+"]");


                startActivity(intent);

            }
        });


        //  get Guardian details onClick
        Button button_GurdianInfo = (Button) findViewById(R.id.button_GurdianInfo);
        button_GurdianInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(StudentProfileMainActivity.this, RecyclerViewItemValueListActivity.class);

                // The first two values belong to the student and the last three to the guardian,
                // which is why the first two labels are prefixed "Ward".
                String strValue = " "+
                        student.getRegno() + " # " +
                        student.getName() + " # " +
                        student.getGname() + " # " +
                        student.getGwhNo() + " # " +
                        student.getGemail().toString();


                intent.putExtra("strKey","Ward Reg. No: #Ward Name: #Name: #Ph No: #Email: ");
                intent.putExtra("strValue",strValue);
                intent.putExtra("PageTitle", "Guardian Information");


                startActivity(intent);

            }
        });


        //  get Teacher Guardian details onClick
        Button button_MyTG = (Button) findViewById(R.id.button_MyTG);
        button_MyTG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An employee id of "0" means none is assigned, so a toast is shown instead of
                // opening the employee screen.
                if(student.getTgEmpid().equals("0")){
                    Toast.makeText(StudentProfileMainActivity.this, "No TG assigned.", Toast.LENGTH_SHORT).show();
                }else {

                    String baseURL = new Constants().getRootURL() ;
                    // The employee screen receives only this address under the "URL" extra, not
                    // any employee data.
                    String url = baseURL+"web/EmpDetailsJSON_App.php?empid="+student.getTgEmpid();

                    Intent intent = new Intent(StudentProfileMainActivity.this, RecyclerViewEmployeeActivity.class);
                    intent.putExtra("URL",url);
                    intent.putExtra("PageTitle", "Teacher Gurdian Details [" +student.getTgEmpid()+"]");
                    startActivity(intent);
                }

            }
        });

        //  get Floor Warden details onClick
        Button button_MyFloorWarden = (Button) findViewById(R.id.button_MyFloorWarden);
        button_MyFloorWarden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same "0" check and URL pattern as the teacher-guardian button, but using the
                // warden's employee id.
                if(student.getWardenEmpid().equals("0")){
                    Toast.makeText(StudentProfileMainActivity.this, "No Floor Warden assigned.", Toast.LENGTH_SHORT).show();
                }else {

                    String baseURL = new Constants().getRootURL() ;
                    String url = baseURL+"web/EmpDetailsJSON_App.php?empid="+student.getWardenEmpid();


                    Intent intent = new Intent(StudentProfileMainActivity.this, RecyclerViewEmployeeActivity.class);
                    intent.putExtra("URL",url);
                    intent.putExtra("PageTitle", "Floor Warden Details [" +student.getWardenEmpid()+"]");


                    startActivity(intent);
                }

            }
        });


    }

    //  Get the student data object. Must be called on onCreate()
    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent(): started");
        // Without this extra nothing is parsed or displayed, and student remains null.
        if(getIntent().hasExtra("studentJson")){
            Log.d(TAG, "studentJson object found in intent extras");
            JSONStudent_string = getIntent().getStringExtra("studentJson");
            Gson gson = new Gson();
            // Gson maps the JSON fields onto Student. The string is read from the intent again
            // rather than from JSONStudent_string, which holds the same value.
            student = gson.fromJson(getIntent().getStringExtra("studentJson"), Student.class);
            setStudentInfo(student);

        }else {
            Log.d(TAG, "Student object was not found in intent extras");
        }

    }

    private void setStudentInfo(Student student){
        Log.d(TAG, "setStudentInfo: started." );

        // The header reads "name [regno]"; for example, regno 12345 gives "name [12345]".
        txtViewStudent_id.setText(student.getName()+" ["+student.getRegno()+"]");




        CircleImageAvatar = (CircleImageView)findViewById(R.id.CircleImageAvatar);
        String baseURL = new Constants().getRootURL() ;
        // Every student gets the same default image under the root URL, and nothing from Student
        // is used for the avatar.
        String Avatar_URL = baseURL+"images/default.jpg";
        Log.d("Avatar_URL", Avatar_URL);
        // Glide loads the image in the background and sets it into the view when it is ready.
        Glide.with(CircleImageAvatar.getContext()).load(Avatar_URL).into(CircleImageAvatar);

    }

}
