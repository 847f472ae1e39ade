/*
 * Shows one student's records to a staff user, keyed by the registration number in the launching
 * Intent. On start it sends two independent Volley requests. One fills new_student from the ERP
 * endpoint. The other fills LogedInStudent and loads the avatar, and the same call wires up every
 * button. Most buttons either open another screen with the registration number or a fixed URL, or
 * fetch data and pass matching '#'-separated key and value strings to
 * RecyclerViewItemValueListActivity. Because responses arrive later, handlers that read either
 * record first check it through noStudentRecord, and all fetching handlers share one progress
 * dialog.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentProfileForStaffActivity extends AppCompatActivity {
    /**
     * Looked up only inside the profile response listener, so it stays null until a profile record
     * has arrived.
     */
    CircleImageView CircleImageAvatar;
    private TextView textViewUserEmail, textViewUserDetails, textViewActivityTitle, textViewUsername;
    /**
     * Holds the first profile record serialized back to JSON by Gson; it is written only when the
     * profile response contains at least one record.
     */
    private String JSONStudent_string;
    private final static String TAG = "StudentProfileForStaffA";
    /**
     * Null until the profile request returns a non-empty array. The Fee details, TG and Floor
     * Warden handlers check it before use.
     */
    Student LogedInStudent ;
    /**
     * Filled from the ERP student_tg response and null until then or when that response is empty.
     * The Basic Info and Guardian Info handlers check it before use.
     */
    private StudentNew new_student;
    /**
     * regno_Student keeps the value "0" when no "regno" extra was given; onCreate treats that
     * value as "no student".
     */
    private String regno_Student, pageTitle;
    /**
     * A single dialog shared by every fetching handler. Each shows it before enqueueing and
     * dismisses it in both the success and the error listener, so it never stays up after a reply
     * or failure.
     */
    private ProgressDialog progressDialog;
    /**
     * Receives the raw body of the voucher request, unparsed.
     */
    private String strVouchers;
    private Button button_BasicInfo;



    /**
     * Sets the layout and defaults, reads the extras, starts the ERP fetch, sets the title, then
     * loads the profile and wires the buttons unless the number is still "0".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_profile_for_staff);
        Log.d(TAG, "StudentProfileForStaffA started");


        // Sentinel meaning no student was passed; it is checked again before setStudentDetails is
        // called.
        regno_Student = "0";
        pageTitle = "Student Details";

        textViewActivityTitle = (TextView) findViewById(R.id.textViewActivityTitle);


        // Created once here and reused by every request below, so its message is set only once.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");



        // Intent data
        if (getIntent().hasExtra("regno")) {
            // The ERP request is enqueued right away and returns before its response. new_student
            // is therefore still null for the rest of onCreate and is set later on the main
            // thread.
            regno_Student = getIntent().getStringExtra("regno");
            Log.d(TAG, "Reg no " + regno_Student);
            //call NEW
            SetNewStudentDetails( regno_Student);

        }
        // An optional title extra overrides the default "Student Details"; without it the default
        // is shown.
        if (getIntent().hasExtra("pageTitle")) {
            pageTitle = getIntent().getStringExtra("pageTitle");
            Log.d(TAG, "Page " + pageTitle);
        }
        textViewActivityTitle.setText(pageTitle);

        // If the extra was missing or was literally "0", setStudentDetails never runs. In that
        // case no profile or avatar loads and none of the buttons or the Home link get a listener,
        // although the ERP fetch above still runs whenever "regno" was present.
        if (!( regno_Student.equals("0") ) ) {
            setStudentDetails();
        }


    } // end of OnCreate

    // New student method
    private void SetNewStudentDetails(String inputRegdNo) {
        // The ERP base URL, registration number and API key from Constants are joined into a GET
        // query string; a Volley StringRequest built with just a URL uses GET.
        String smuerpURL = new Constants().getSmuerpDB() + "student_tg.php?regdNo=" + inputRegdNo + "&api=" + new Constants().getApiKey();

        // Volley delivers both listeners on the main thread, so assigning the field and showing a
        // Toast here happen on the UI thread.
        StringRequest stringRequest = new StringRequest(smuerpURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                Gson gson = new GsonBuilder().create();

                // here students is a list of all students
                StudentNew[] students = gson.fromJson(response, StudentNew[].class);
                // Only the first element is kept. An empty array leaves new_student null, and the
                // Basic Info and Guardian Info buttons then show "No student record found" instead
                // of opening.
                if (students.length > 0) {
                    new_student = students[0];

                } else {
                    Toast.makeText(StudentProfileForStaffActivity.this, "No student record found", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure here only shows a message; the screen stays open, unlike a
                // failure of the profile request.
                Toast.makeText(StudentProfileForStaffActivity.this, "Network error", Toast.LENGTH_SHORT).show();
                Log.d(TAG, error.toString());

            }
        });

        MySingleton.getInstance(this).getRequestQueue();
        // The request goes onto the queue held by the app-wide MySingleton; the getRequestQueue
        // call on the line above does not enqueue anything.
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);




    }


    // Loads the student profile and wires up the buttons
    private void setStudentDetails() {

        // Profile lookup on the root server with the registration number as the only query
        // parameter.
        String ecm_ProfileURL = new Constants().getRootURL()  + "DB/Student.php?regno=" + regno_Student;
        Log.d(TAG, ecm_ProfileURL);

        StringRequest stringRequest = new StringRequest(ecm_ProfileURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                Gson gson = new GsonBuilder().create();

                // here students is a list of all students
                Student[] students = gson.fromJson(response, Student[].class);
                // An empty array shows a Toast and stops here, so LogedInStudent and the avatar
                // stay unset while the buttons wired below still respond.
                if (noStudentRecord(students.length == 0)) return;

                // From here on the Fee details, TG and Floor Warden handlers can use this record.
                LogedInStudent = students[0];

                CircleImageAvatar = (CircleImageView) findViewById(R.id.CircleImageAvatar);
                // Built as root + "images/" + the avatar value + ".jpg"; an avatar value of "A12"
                // gives <root>images/A12.jpg.
                String avatarURL = new Constants().getRootURL()  + "images/" + LogedInStudent.getAvatarUrl() + ".jpg";
                Log.d("Avatar_URL", avatarURL);
                // Glide fetches and decodes the image off the main thread and sets it on the view
                // when done.
                Glide.with(CircleImageAvatar.getContext()).load(avatarURL).into(CircleImageAvatar);




                // convert object to string
                Gson gsonOne = new Gson();
                // Serializes the same first record again with a plain Gson instance.
                JSONStudent_string = gsonOne.toJson(students[0]);



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());

                // Any profile request failure is treated as an invalid or inactive student and
                // closes the screen.
                Toast.makeText(StudentProfileForStaffActivity.this, "Not a valid/active student selected.", Toast.LENGTH_SHORT).show();
                // The handlers registered below are set up before this runs, but finishing removes
                // the screen so they can no longer be used.
                StudentProfileForStaffActivity.this.finish();




            }
        });

        MySingleton.getInstance(this).getRequestQueue();
        // Enqueued before any listener is registered, and the method does not wait for the reply.
        // The buttons below are live while the profile is still loading, which is why handlers
        // that need a record go through noStudentRecord.
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

        Button button_FeePaidStatement = findViewById(R.id.button_FeePaidStatement);
        // Full fee statement, fetched by getInvoice.
        button_FeePaidStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInvoice();

            }
        });

        // Last fee
        Button button_LastPayment = findViewById(R.id.button_LastPayment);
        // Only the most recent payment, fetched by getLastInvoice.
        button_LastPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLastInvoice();


            }
        });


        // MY SUBJECT / MY COURSE DETAILS

        Button button_MySubjects = findViewById(R.id.button_MySubjects);
        // Fetches the ERP attendance list and shows each subject's code, name, credit, type and
        // teacher in the key/value list screen.
        button_MySubjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PROGRESS
                progressDialog.show();




                // Using SMUERP DB / API

                String attendanceURL = new Constants().getSmuerpDB() + "attendance.php?regdNo=" +regno_Student + "&api=" + new Constants().getApiKey();

                // The response is expected to be a JSON array of Attendance objects; each element
                // adds one key and one value.
                StringRequest stringRequest = new StringRequest(attendanceURL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // DISMISS PROGRESS
                        progressDialog.dismiss();

                        Log.d(TAG, response );

                        Gson gson = new GsonBuilder().create();
                        Attendance[] attendances = gson.fromJson(response, Attendance[].class);

                        // Keys and values are built as parallel strings, each entry ending in "
                        // #", so the i-th key pairs with the i-th value. Two subjects give keys
                        // "C1: Maths #C2: Physics #" and two matching value entries.
                        String strKey = "";
                        String strValue = "";
                        float percentage = 0;
                        if (attendances.length > 0){
                            for (Attendance singleAttendance: attendances)  {

                                    String subject,subCode, subType, credit,total, present, teachCode,perc ;

                                    subCode = singleAttendance.getSubCode() ;
                                    subject = singleAttendance.getSubject() ;
                                    subType = singleAttendance.getSubType();

                                    credit = singleAttendance.getCredit() ;
                                    total = singleAttendance.getTotalClass() ;
                                    present = singleAttendance.getPresent() ;
                                    teachCode = singleAttendance.getTeachCode() ;
                                    percentage = (Float.parseFloat(present)/Float.parseFloat(total))*100 ;


                                    perc = String.format("%.2f", percentage) ;
                                    strKey = strKey + subCode + ": " + subject + " #" ;
                                    strValue = strValue + "Credit: " + credit + ", Type: " + subType + ", Teacher: " + teachCode +   " #" ;

                                }

                        } // end of IF
                        else{
                            // With no subjects, a single placeholder pair is sent so the list
                            // screen still has one row.
                            Toast.makeText(StudentProfileForStaffActivity.this, "No record found", Toast.LENGTH_SHORT).show();

                            strKey = "Subject: NIL";
                            strValue =  "Nil";
                        }

                        // Switch to new activity
                        Intent intent = new Intent(StudentProfileForStaffActivity.this, RecyclerViewItemValueListActivity.class);
                        intent.putExtra("strKey", strKey);
                        intent.putExtra("strValue", strValue);
                        intent.putExtra("PageTitle", "Subjects [" + regno_Student +"]");
                        startActivity(intent);



                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismissing here too keeps the shared dialog from staying on screen after
                        // a failed request.
                        progressDialog.dismiss();
                        Toast.makeText(StudentProfileForStaffActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());



                    }
                });

                MySingleton.getInstance(StudentProfileForStaffActivity.this).getRequestQueue();
                MySingleton.getInstance(StudentProfileForStaffActivity.this).addToRequestQueue(stringRequest);







            }
        });


        // My Attendance
        Button button_Attendance = findViewById(R.id.button_Attendance);
        // No fetch happens here; AttendancePieActivity receives the registration number and loads
        // the data itself.
        button_Attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switch to new activity
                Intent intent = new Intent (StudentProfileForStaffActivity.this, AttendancePieActivity.class);
                intent.putExtra("pageTitle", "Attendance");
                intent.putExtra("regno", regno_Student);
                startActivity(intent);

            }
        });

        // Basic Info
        button_BasicInfo = findViewById(R.id.button_BasicInfo);
        button_BasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the ERP record; if it has not arrived or was empty, a Toast is shown and
                // nothing opens.
                if (noStudentRecord(new_student == null)) return;

                // Switch to new activity
                Intent intent = new Intent(StudentProfileForStaffActivity.this, RecyclerViewItemValueListActivity.class);

                // Twelve labels, each ended by '#' except the last, in the same order as the
                // twelve values below. "Address: " and "TG Name: " are followed by " #", so those
                // labels carry an extra space. Adding or removing a label needs the matching value
                // change, or the rows shift.
                String strKey = "RegNo: #"
                        + "Name: #"
                        + "Course: #"
                        + "Department: #"
                        + "Sem No.: #"
                        + "Phone: #"
                        + "Email: #"
                        + "Address: "
                        + " #"
                        + "TG Code: #"
                        + "TG Name: "
                        + " #"
                        + "TG Phone: #"
                        + "TG Email: ";


                // Starts with a space and separates entries with " # ". The fifth entry combines
                // semester and section, for example "5, Sec- B". The email entry holds both
                // addresses split by a newline inside one row.
                String strValue = " "
                        + new_student.getRegdNo() + " # "
                        + new_student.getStdName() + " # "
                        + new_student.getCourseSName() + " # "
                        + new_student.getDEPTNAME() + " # "
                        + new_student.getSemCode() + ", Sec- " + new_student.getSec()+ " # "
                        + new_student.getMobile1() + ", " + new_student.getMobile2() + " # "
                        + new_student.getEmail() + "\n " + new_student.getEmailOfficial() + " # "
                        + new_student.getPermaAdd() + " # "
                        + new_student.getTgEmpId() + " # "
                        + new_student.getTgName() + " # "
                        + new_student.getTgPhone1() + ", " + new_student.getTgPhone2() + " # "
                        + new_student.getTgEmail();


                intent.putExtra("strKey", strKey);
                intent.putExtra("strValue", strValue);
                intent.putExtra("PageTitle", "Basic Info [" + new_student.getStdName() +"]");
                startActivity(intent);


            } // end of OnClick
        });


        // Fee_details
        Button button_Fee_details = findViewById(R.id.button_Fee_details);
        button_Fee_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the profile record, not the ERP record, because the due amount comes from
                // it.
                if (noStudentRecord(LogedInStudent == null)) return;

                // Switch to new activity
                Intent intent = new Intent(StudentProfileForStaffActivity.this, RecyclerViewItemValueListActivity.class);

                // Three labels matched by three values, with the registration number, name and due
                // amount in the same order.
                String strKey = "RegNo: #"
                                               + "Name: #"
                                               + "Due Amount" ;


                String strValue = " "
                        + LogedInStudent.getRegno() + " # "
                        + LogedInStudent.getName() + " # "
                        + LogedInStudent.getDueAmt() ;


                intent.putExtra("strKey", strKey);
                intent.putExtra("strValue", strValue);
                intent.putExtra("PageTitle", "Fee and Due [" + regno_Student + "]");
                startActivity(intent);


            } // end of OnClick
        });

        // MyResult
        Button button_ExamResults = findViewById(R.id.button_ExamResults);
        button_ExamResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switch to new activity
                Intent intent = new Intent(StudentProfileForStaffActivity.this, WebsiteActivity.class);
                intent.putExtra("url", "https://results.university.example/campus/");
                startActivity(intent);


            } // end of OnClick
        });


        // GURDIAN INFO
        Button button_GurdianInfo = findViewById(R.id.button_GurdianInfo);
        button_GurdianInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the ERP record, which carries the parents' details.
                if (noStudentRecord(new_student == null)) return;

                // SWITCH TO new activity
                Intent intent = new Intent(StudentProfileForStaffActivity.this, RecyclerViewItemValueListActivity.class);



                // Nine labels matching the nine values below; the two "Ph No" and "Email" rows
                // belong to the father and then the mother, by position only.
                String strKey = "Ward RegNo: #"
                        + "Ward Name: #"
                        + "Fathers Name: #"
                        + "Ph No: #"
                        + "Email: #"
                        + "Mothers Name: #"
                        + "Ph No: #"
                        + "Email: #"
                        + "Address: "
                        ;


                String strValue = " "
                        + new_student.getRegdNo() + " # "
                        + new_student.getStdName() + " # "
                        + new_student.getFatherName() + " # "
                        + new_student.getFatherPhone() + " # "
                        + new_student.getFatherEmail() + " # "
                        + new_student.getMotherName() + " # "
                        + new_student.getMotherPhone() + " # "
                        + new_student.getMotherEmail() + " # "
                        + new_student.getPermaAdd() ;


                intent.putExtra("strKey", strKey);
                intent.putExtra("strValue", strValue);
                intent.putExtra("PageTitle", "Gaurdian Info of " + new_student.getStdName());
                startActivity(intent);


            } // end of OnClick
        });


        // MyTG
        Button button_MyTG = findViewById(R.id.button_MyTG);
        button_MyTG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Assigned TG's empid

                if (noStudentRecord(LogedInStudent == null)) return;
                // An employee id of "0" means no TG is assigned; any other id opens the employee
                // screen.
                String tg_Empid = LogedInStudent.getTgEmpid();
                if (tg_Empid.equals("0")) {
                    Toast.makeText(StudentProfileForStaffActivity.this, "No TG assigned.", Toast.LENGTH_SHORT).show();
                } else {

                    // RecyclerViewEmployeeActivity gets the lookup URL and makes the request
                    // itself.
                    String recyclerViewEmployeeJSONURL = new Constants().getRootURL() + "DB/tg.php?empid=" + tg_Empid ;
                    Intent i = new Intent(StudentProfileForStaffActivity.this, RecyclerViewEmployeeActivity.class);
                    i.putExtra("URL", recyclerViewEmployeeJSONURL);
                    i.putExtra("PageTitle", "Teacher Gurdian Details [" + LogedInStudent.getTgEmpid() + "]");
                    startActivity(i);
                }



            } // end of OnClick
        });


        // MyFloorWarden

        Button button_MyFloorWarden = findViewById(R.id.button_MyFloorWarden);
        button_MyFloorWarden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Assigned Warden's empid

                if (noStudentRecord(LogedInStudent == null)) return;
                // The same "0" rule as for the TG applies to the floor warden's employee id.
                String warden_Empid = LogedInStudent.getWardenEmpid();
                if (warden_Empid.equals("0")) {
                    Toast.makeText(StudentProfileForStaffActivity.this, "No Floor Warden assigned.", Toast.LENGTH_SHORT).show();
                } else {

                    // Warden details come from the same tg.php lookup, just with the warden's
                    // employee id.
                    String recyclerViewEmployeeJSONURL = new Constants().getRootURL() + "DB/tg.php?empid=" + LogedInStudent.getWardenEmpid();
                    Intent i = new Intent(StudentProfileForStaffActivity.this, RecyclerViewEmployeeActivity.class);
                    i.putExtra("URL", recyclerViewEmployeeJSONURL);
                    i.putExtra("PageTitle", "Floor Warden Details [" +  LogedInStudent.getWardenEmpid() + "]");
                    startActivity(i);
                }



            } // end of OnClick
        });

        // HOME
        TextView txtViewHome = findViewById(R.id.txtView_Home);
        txtViewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen and finishes this one, so Back from the main screen does
                // not return here.
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        });


        // HOSTEL MESS MENU
        Button button_HostelMessMenu = findViewById(R.id.button_HostelMessMenu);
        button_HostelMessMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calander
                Calendar calendar = Calendar.getInstance();
                // Read at click time, so the year in the title is the year when the button is
                // pressed.
                int currentYear    = calendar.get(Calendar.YEAR);
                int currentMonth  = calendar.get(Calendar.MONTH) + 1;

                // The image path does not depend on the calendar values above; only the title uses
                // the year.
                String messMenuURL = new Constants().getRootURL() + "image_db/MessMenuFeb2019.jpg";
                Log.d(TAG, messMenuURL);

                Intent i = new Intent(StudentProfileForStaffActivity.this, CommonImageViewActivity.class);
                i.putExtra("image_url", messMenuURL);
                i.putExtra("pageTitle", "Hostel Menu Menu- " + currentYear);
                startActivity(i);


            }
        });


        // LIBRARY INFO
        Button button_LibraryInfo = findViewById(R.id.button_LibraryInfo);
        button_LibraryInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows a "Coming Soon" notice and then opens a placeholder image in the common
                // image viewer.
                Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
                String UnderConstructionURL = new Constants().getRootURL() + "image_db/under_construction.jpg";
                Log.d(TAG, UnderConstructionURL);

                Intent i = new Intent(StudentProfileForStaffActivity.this, CommonImageViewActivity.class);
                i.putExtra("image_url", UnderConstructionURL);
                i.putExtra("pageTitle", "Library Information");
                startActivity(i);


            }
        });



        // SEM- MARKS
        Button button_SemesterMarks = findViewById(R.id.button_SemesterMarks);
        button_SemesterMarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens the same fixed results page as the Exam Results button.
                Intent intent = new Intent(StudentProfileForStaffActivity.this, WebsiteActivity.class);
                intent.putExtra("url", "https://results.university.example/campus/");
                startActivity(intent);


            } // end of OnClick
        });


        // DISCIPLINARY CASES
        Button button_disciplinaryCases = findViewById(R.id.button_disciplinaryCases);
        // Fetches the ERP TG remarks and shows each remark period with its remark, advice, dues
        // and disciplinary cases.
        button_disciplinaryCases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //PROGRESSDIALOG
                progressDialog.show();

                // Using SMUERP with NEW API for AppS
                String tgCommentsRemarkURL = new Constants().getSmuerpDB() + "tg_remarks.php?regdNo=" +regno_Student + "&api=" + new Constants().getApiKey();


                StringRequest stringRequest = new StringRequest(tgCommentsRemarkURL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // PROGRESSDIALOG
                        progressDialog.dismiss();


                        Log.d(TAG, response);
                        Gson gson = new GsonBuilder().create();
                        TGRemark[] tgRemarks = gson.fromJson(response, TGRemark[].class);
                        // KEYS- Date range; VALUES- Remark, Advice, Due Amount, Disciplinary Cases
                        String strKey ="";
                        String strValue = "";
                        if (tgRemarks.length  > 0) {
                            for (TGRemark singleTgRemark : tgRemarks) {
                                // Each remark adds a key such as "Date: A to B #" and a matching
                                // value. The value's newline splits one row into two lines rather
                                // than adding a row.
                                strKey=strKey + "Date: " + singleTgRemark.getFromDate() + " to " + singleTgRemark.getToDate() + " #";
                                strValue=strValue + "Remark: " + singleTgRemark.getWardIssues() + ", Advice: " + singleTgRemark.getAdvice() + "\n"
                                        + "Due Amount: " + singleTgRemark.getOutDues() + ", Disciplinary Cases: " + singleTgRemark.getCases() + " #";
                            }
                        } else {
                            Toast.makeText(StudentProfileForStaffActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                            // An empty array produces a single "No issue found"/"Nil" pair.
                            strKey =  "No issue found";
                            strValue = "Nil";
                        }


                        // Switch the activity now...
                        Intent intent = new Intent(StudentProfileForStaffActivity.this, RecyclerViewItemValueListActivity.class);
                        intent.putExtra("strKey", strKey);
                        intent.putExtra("strValue", strValue);
                        intent.putExtra("PageTitle", "TG Comments [" + regno_Student + "]");
                        startActivity(intent);




                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(StudentProfileForStaffActivity.this, "Network Problem- something wrong", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());



                    }
                });

                MySingleton.getInstance(StudentProfileForStaffActivity.this).getRequestQueue();
                MySingleton.getInstance(StudentProfileForStaffActivity.this).addToRequestQueue(stringRequest);



            } // end of OnClick
        });


        // Internal Marks --api final
        Button button_InternalMarks = findViewById(R.id.button_InternalMarks);
        button_InternalMarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(StudentProfileForStaffActivity.this, InternalMarksLineChart.class);
                intent.putExtra("pageTitle", "Internal Marks [Sess+Quiz]");
                intent.putExtra("regno", regno_Student);
                startActivity(intent);
            }
        });




        // BACK PAPERS & other remarks--api final
        Button button_BackPapers = findViewById(R.id.button_BackPapers);
        button_BackPapers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //PROGRESSDIALOG
                progressDialog.show();
                // Uses a different base URL from Constants, with the registration number as the
                // last path segment instead of a query parameter.
                String GetURL = new Constants().getECM_CI_RootURL() +  "TG_Remarks/view/" + regno_Student ;
                StringRequest stringRequest = new StringRequest(GetURL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        //PROGRESSDIALOG
                        progressDialog.dismiss();


                        Log.d(TAG, response);
                        Gson gson = new GsonBuilder().create();
                        TGRemark[] tgRemarks = gson.fromJson(response, TGRemark[].class);
                        // The "No record found" default survives only when the array is empty;
                        // otherwise it is cleared before the first remark is added.
                        String strKey ="No record found";
                        String strValue = "";
                        if(tgRemarks.length  > 0) {
                            strKey = "";
                            // only the first remark is shown
                            for (int i = 0; i < 1; i = i + 1) {

                                // The first remark adds two pairs: "Last Updated on" with the
                                // backlog count, then "Remark" with who updated it and for which
                                // registration number.
                                TGRemark singleTgRemark = tgRemarks[i];


                                strKey=strKey + "Last Updated on: " + singleTgRemark.getEnterdate() + " #" ;
                                strValue=strValue + "Nos of Backlogs: " + singleTgRemark.getBacklog() + " #";
                                strKey=strKey + "Remark #" ;
                                strValue=strValue + "Updated by: " + singleTgRemark.getTgCode() + ", for RegNo " + singleTgRemark.getRegdno() + " #";

                            }
                        } // end of IF
                        else{
                            Toast.makeText(StudentProfileForStaffActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                            // The empty case yields one pair: "No record found" with "Nil".
                            strValue =  "Nil";
                        }

                        // Switch to new activity
                        Intent intent = new Intent(StudentProfileForStaffActivity.this, RecyclerViewItemValueListActivity.class);
                        intent.putExtra("strKey", strKey);
                        intent.putExtra("strValue", strValue);
                        intent.putExtra("PageTitle", "Back Paper Details");
                        startActivity(intent);




                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(StudentProfileForStaffActivity.this, "Network Problem- something wrong", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());



                    }
                });

                MySingleton.getInstance(StudentProfileForStaffActivity.this).getRequestQueue();
                MySingleton.getInstance(StudentProfileForStaffActivity.this).addToRequestQueue(stringRequest);


            } // end of on click
        });


        // TIME-TABLE --api final
        Button button_TimeTable = findViewById(R.id.button_TimeTable);
        button_TimeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // to show the time table with imagename got from API Call

                //PROGRESSDIALOG
                progressDialog.show();

                // The server is expected to return a JSON object whose "imageName" names the class
                // timetable image.
                String GetURL = new Constants().getRootURL() + "web/TimeTable_for_regno.php?regno=" + regno_Student ;
                StringRequest stringRequest = new StringRequest(GetURL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //PROGRESSDIALOG
                        progressDialog.dismiss();
                        // If the body is not a JSON object with "imageName", the name stays
                        // "default" and the viewer still opens, now with default.jpg.
                        String imageName = "default";
                        try {
                            JSONObject obj = new JSONObject(response);
                            imageName = obj.getString("imageName");

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(StudentProfileForStaffActivity.this, "Record not found. " + e.toString(), Toast.LENGTH_SHORT).show();
                        }


                        Log.d(TAG, response);

                        // An imageName of "T1" gives <root>image_db/T1.jpg.
                        String timeTableURL = new Constants().getRootURL() + "image_db/" + imageName + ".jpg";
                        Log.d(TAG, timeTableURL);

                        Intent i = new Intent(StudentProfileForStaffActivity.this, CommonImageViewActivity.class);
                        i.putExtra("image_url", timeTableURL);
                        i.putExtra("pageTitle", "Class Time Table");
                        startActivity(i);




                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(StudentProfileForStaffActivity.this, "Network error, Something wrong", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());



                    }
                });

                MySingleton.getInstance(StudentProfileForStaffActivity.this).getRequestQueue();
                MySingleton.getInstance(StudentProfileForStaffActivity.this).addToRequestQueue(stringRequest);




            }     // end of on click
        });



        // SEM-EXAM-TIME-TABLE

        Button button_SemExamTimeTable = findViewById(R.id.button_SemExamTimeTable);
        button_SemExamTimeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String SemExamTimeTableURL = "http://campus-portal.example/v4/ecm_www/web/uploads/Semester_Exam_Time_Table_Main.pdf" ;
                Log.d(TAG, SemExamTimeTableURL);
                // The PDF is handed to whatever installed app handles ACTION_VIEW for that URL
                // rather than to an in-app viewer.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SemExamTimeTableURL));
                startActivity(intent);


            }
        });




        // HOLIDAYS LIST
        // Calander
        Calendar calendar = Calendar.getInstance();
        // Computed once when setStudentDetails runs and captured by the listener as a final local.
        // The holiday title shows the year from screen setup, not from the click.
        final int currentYear    = calendar.get(Calendar.YEAR);
        final int currentMonth  = calendar.get(Calendar.MONTH) + 1;
        Button button_Holidays = findViewById(R.id.button_Holidays);
        button_Holidays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fixed image path; the viewer receives it through "image_url".
                String holidayURL = new Constants().getRootURL() + "image_db/holidaylist_current.png";
                Intent i = new Intent(StudentProfileForStaffActivity.this, CommonImageViewActivity.class);
                i.putExtra("image_url", holidayURL);
                i.putExtra("pageTitle", "Holiday List- " + currentYear);
                startActivity(i);




            }
        });



    } // end of StudentDetails



    /**
     * Fetches the last completed payment for the student and shows it in the key/value list
     * screen.
     */
    private void getLastInvoice() {
        //PROGRESSDIALOG
        progressDialog.show();

        String ApiJSONURL = new Constants().getRootURL() + "web/InvoiceLastCompleteStudent_App.php?regno=" + regno_Student ;
        StringRequest stringRequest = new StringRequest(ApiJSONURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //PROGRESSDIALOG
                progressDialog.dismiss();
                // The body is expected as keys, then '~', then values; both halves are passed on
                // exactly as received.
                Log.d(TAG, response);
                // Switch to new activity
                Intent intent = new Intent(StudentProfileForStaffActivity.this, RecyclerViewItemValueListActivity.class);

                // response is "keys~values"
                String[] strArrays = response.split("~");
                // split drops trailing empty strings, so "keys~" yields one part and ends here
                // with a Toast. "k~v~x" yields three parts, and only the first two are used.
                if (strArrays.length < 2) {
                    Toast.makeText(StudentProfileForStaffActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                    return;
                }

                String strKey = strArrays[0];
                String strValue = strArrays[1];

                intent.putExtra("strKey", strKey);
                intent.putExtra("strValue", strValue);
                intent.putExtra("PageTitle", "Last Fee Payment Status");
                startActivity(intent);



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(StudentProfileForStaffActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                Log.d(TAG, error.toString());



            }
        });

        MySingleton.getInstance(this).getRequestQueue();
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);




    }

    /**
     * Same request and "keys~values" handling as getLastInvoice, but against the full payment
     * history endpoint and with a different title.
     */
    private void getInvoice() {

        //PROGRESS
        progressDialog.show();

        String ApiJSONURL = new Constants().getRootURL() + "web/InvoiceCompleteStudent_App.php?regno=" + regno_Student ;
        StringRequest stringRequest = new StringRequest(ApiJSONURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // DISMISS PROGRESS
                progressDialog.dismiss();

                Log.d(TAG, response);

                // Switch to new activity
                Intent intent = new Intent(StudentProfileForStaffActivity.this, RecyclerViewItemValueListActivity.class);

                // response is "keys~values"
                String[] strArrays = response.split("~");
                // Fewer than two parts means no '~' separated the keys from the values, so nothing
                // opens.
                if (strArrays.length < 2) {
                    Toast.makeText(StudentProfileForStaffActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                    return;
                }

                String strKey = strArrays[0];
                String strValue = strArrays[1];

                intent.putExtra("strKey", strKey);
                intent.putExtra("strValue", strValue);
                intent.putExtra("PageTitle", "Fee Payment Status");
                startActivity(intent);



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(StudentProfileForStaffActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                Log.d(TAG, error.toString());



            }
        });

        MySingleton.getInstance(this).getRequestQueue();
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);




    }

    // Not called from within this activity
    private void getVouchers(final String parseVoucherString) {



        // Fetches the payment history for one voucher number and only stores the raw body; no
        // screen is opened and nothing is parsed.
        progressDialog.show();

        String ApiJSONURL = new Constants().getRootURL() + "web/PaymentHistory_App.php?voucher_no=" + parseVoucherString ;
        StringRequest stringRequest = new StringRequest(ApiJSONURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // DISMISS PROGRESS
                progressDialog.dismiss();

                // Overwritten by each successful response; the field keeps its old value when the
                // request fails.
                strVouchers = response;


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(StudentProfileForStaffActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                Log.d(TAG, error.toString());



            }
        });

        MySingleton.getInstance(this).getRequestQueue();
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);





    }

    // Says so, and is true, when the student's record that a step needs has not come from the server.
    private boolean noStudentRecord(boolean missing) {
        // Returns its argument unchanged, so callers can write "if (noStudentRecord(condition))
        // return;", and the Toast appears only when the condition is true.
        if (missing) Toast.makeText(this, "No student record found", Toast.LENGTH_SHORT).show();
        return missing;
    }
}
