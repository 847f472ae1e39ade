/*
 * Builds the home screen for a parent signed in on behalf of a student. It derives the ward's
 * registration number from the stored login ID and queues two background lookups of the student's
 * record. It then attaches a click listener to each button, and each one opens another screen,
 * some after fetching data first. When the stored device login ID differs from the user's login
 * ID, it also registers the device with a push-notification endpoint using details saved in shared
 * preferences. The fields carry the shared state: regno is set once in onCreate and read by the
 * requests and intents, while LogedInStudent and new_student stay null until their responses
 * arrive, so buttons that need them check first through noStudentRecord. Many target screens
 * receive two '#'-separated strings, labels and values, built so that they line up by position.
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ParentLoginProfileActivity extends AppCompatActivity {

    /**
     * Log tag for every Log.d call in this activity. At 23 characters it fits the tag length limit
     * that older Android releases enforce.
     */
    private static final String TAG = "ParentLoginProfileActiv";
    /**
     * Created once in onCreate and reused by the four fetch-then-open buttons (subjects, time
     * table, TG comments, back papers). Each shows it before queuing its request and dismisses it
     * in both the success and the error listener.
     */
    private ProgressDialog progressDialog;
    /**
     * The ward's registration number as a decimal string. It is set once in onCreate from the
     * login ID and appended to most request URLs and passed to several intents.
     */
    private String regno;
    /**
     * First record returned by Student.php. It is null until that response arrives, and stays null
     * when the array is empty or the request fails. It supplies the avatar, the warden ID, the due
     * amount and the TG ID shown in a title.
     */
    private Student LogedInStudent;
    /**
     * First record returned by student_tg.php through SetNewStudentDetails. It is null until then,
     * and it feeds the header text, Basic Info, Guardian Info and the TG lookup URL.
     */
    private StudentNew new_student;
    /**
     * Header view. SetNewStudentDetails overwrites its text with the student's name once the
     * record arrives.
     */
    private TextView textViewUsername;
    /**
     * Gson serialization of the first Student record, filled in the Student.php response listener.
     */
    private String JSONStudent_string;
    /**
     * Avatar view. It is looked up inside the Student.php response listener, just before Glide
     * loads into it.
     */
    private CircleImageView CircleImageAvatar;

    /**
     * Sets up the whole screen in one pass: it reads the login ID, may register the device,
     * derives regno, queues the two student lookups, then attaches the listeners. The lookups
     * complete later, so no listener can assume the student fields are already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_login_profile);

        // A single dialog instance is kept, so every request that shows it is covered by the same
        // dismiss calls.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        // Numeric login ID of the signed-in parent, read from SharedPrefManager. Everything else
        // on this screen is keyed off it.
        int loginId = SharedPrefManager.getInstance(this).getUserLoginID();
        final String loginIdString = Integer.toString(loginId);

        //CHECK FOR DEVICE LOGIN IDENTITY OF THE APP
        SharedPrefDeviceManager.getInstance(ParentLoginProfileActivity.this).setDeviceLoginID("0");
        // Read back the device login ID after storing it. The registration block below runs only
        // when this string differs from the user's login ID string.
        String deviceLoginId = SharedPrefDeviceManager.getDeviceLoginid();
        Log.d(TAG, "onCreate: getDeviceLoginid: " + deviceLoginId);
        if(!loginIdString.equals(deviceLoginId)){
            // The user's contact details are copied into the device record first, so getParams can
            // read them back from SharedPrefDeviceManager when the request is sent.
            final String device_name = SharedPrefManager.getInstance(this).getUsername();
            final String device_email = SharedPrefManager.getInstance(this).getUserEmail();
            final String device_phone = SharedPrefManager.getInstance(this).getUserPhoneNo();
            final String device_userType = SharedPrefManager.getInstance(this).getUserType();

            //Saving the record in shared Preference
            SharedPrefDeviceManager.getInstance(getApplicationContext())
                    .setDeviceRegistration(device_name, device_email, device_phone, loginIdString, device_userType);
            Log.d(TAG, "onCreate: getUserType" + MyAndroidDevice.getKeyDeviceUserType());

            // POST to the FCM register endpoint. The request carries the device token plus the
            // details saved just above.
            StringRequest stringRequestForFirebase = new StringRequest(Request.Method.POST, new Constants().get_FCM_URL() + "/fcm/register.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The raw response body is stored as the device ID without parsing, so
                            // whatever text the endpoint returns becomes the ID.
                            Log.d(TAG, "onResponse: response Parent device login id " + response);
                            SharedPrefDeviceManager.getInstance(getApplicationContext())
                                    .setDeviceID(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged. The device ID keeps its previous value and the
                    // request is not retried.
                    Log.d(TAG, error.toString());
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Token", SharedPrefDeviceManager.getInstance(ParentLoginProfileActivity.this).getDeviceToken());
                    params.put("loginid", SharedPrefDeviceManager.getInstance(ParentLoginProfileActivity.this).getDeviceLoginid());
                    params.put("email", SharedPrefDeviceManager.getInstance(ParentLoginProfileActivity.this).getDeviceEmail());
                    params.put("phone", SharedPrefDeviceManager.getInstance(ParentLoginProfileActivity.this).getDevicePhone());
                    params.put("name", SharedPrefDeviceManager.getInstance(ParentLoginProfileActivity.this).getDeviceHolderName());
                    // user_type is read from SharedPrefManager, unlike the other parameters, which
                    // come from the device record.
                    params.put("user_type", SharedPrefManager.getInstance(ParentLoginProfileActivity.this).getUserType());
                    Log.d(TAG, "getParams: getKeyDeviceUserType" + MyAndroidDevice.getKeyDeviceUserType());
                    return params;
                }
            };
            // Queued without waiting, so the rest of onCreate runs while the registration is in
            // flight.
            MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequestForFirebase);

        }


        //regno is derived from the login ID of parent

        int wardRegno = loginId/10;
        // Integer division drops the last digit of the login ID. For example, login ID 1234560
        // gives ward regno 123456.
        regno = Integer.toString(wardRegno);
        Log.d(TAG, "Regno: " + regno);

        // Looked up before SetNewStudentDetails is called, so its response listener has a view to
        // write the name into.
        textViewUsername = (TextView) findViewById(R.id.textViewUsername);

        // The int form is passed here. It holds the same digits as the regno string used
        // elsewhere.
        SetNewStudentDetails(wardRegno);

         // Second, independent lookup against the root server. There is no ordering between this
         // and SetNewStudentDetails, so either field may be set first, or only one of them.
         String url = new Constants().getRootURL() + "DB/Student.php?regno=" + regno;
        Log.d(TAG, url);

        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("acprofile:",response);
                        // Gson maps the JSON array in the response onto Student objects, one per
                        // element.
                        Student[] students = new GsonBuilder().create().fromJson(response, Student[].class);
                        // On an empty array the guard shows a toast and returns, so LogedInStudent
                        // stays null and the fee, warden and My TG buttons keep refusing.
                        if (noStudentRecord(students.length == 0)) return;

                        // Only the first record is used; any further elements are ignored.
                        LogedInStudent = students[0];

                        CircleImageAvatar = findViewById(R.id.CircleImageAvatar);

                        // Avatar URL built from the record's avatar name. For example, an avatar
                        // name "abc" gives the root URL followed by "images/abc.jpg".
                        String url = new Constants().getRootURL() + "images/" + LogedInStudent.getAvatarUrl() + ".jpg";
                        Log.d(TAG, url);
                        // Glide loads the image in the background and sets it on the view when it
                        // is ready.
                        Glide.with(CircleImageAvatar.getContext())
                                .load(url)
                                .into(CircleImageAvatar);

                        Gson gson = new Gson();
                        JSONStudent_string = gson.toJson(students[0]);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error is only logged. A failed lookup shows up later, when a guarded
                        // button refuses to open.
                        Log.d(TAG, error.toString());
                    }
                });

        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

        // Going to the creen where My details are displayed

        Button btnBasicInfo = (Button) findViewById(R.id.button_BasicInfo);
        btnBasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Basic Info needs new_student. Without it, the guard shows a toast and the click
                // does nothing else.
                if (noStudentRecord(new_student == null)) return;
                Intent intent = new Intent(ParentLoginProfileActivity.this, RecyclerViewItemValueListActivity.class);

                        // Builds the value string in the same order as the labels in strKey below,
                        // one " # "-separated segment per label.
                        StringBuilder sb = new StringBuilder();
                        sb.append(" ");
                        sb.append(new_student.getRegdNo());
                        sb.append(" # ");
                        sb.append(new_student.getStdName());
                        sb.append(" # ");
                        sb.append(new_student.getCourseSName());
                        sb.append(" # ");
                        sb.append(new_student.getDEPTNAME());
                        sb.append(" # ");
                        // Semester and section share one segment. For example, sem "5" and section
                        // "B" give "5, Sec- B" under the "Sem No.:" label.
                        sb.append(new_student.getSemCode());
                        sb.append(", Sec- ");
                        sb.append(new_student.getSec());
                        sb.append(" # ");
                        // Both mobile numbers share the single "Phone:" segment, separated by a
                        // comma.
                        sb.append(new_student.getMobile1());
                        sb.append(", ");
                        sb.append(new_student.getMobile2());
                        sb.append(" # ");
                        sb.append(new_student.getEmail());
                        // The official email goes on a new line inside the same "Email:" segment,
                        // so it adds no extra '#'.
                        sb.append("\n ");
                        sb.append(new_student.getEmailOfficial());
                        sb.append(" # ");
                        sb.append(new_student.getPermaAdd());
                        sb.append(" # ");
                        sb.append(new_student.getTgEmpId());
                        sb.append(" # ");
                        sb.append(new_student.getTgName());
                        sb.append(" # ");
                        // Both TG phone numbers share the "TG Phone:" segment.
                        sb.append(new_student.getTgPhone1());
                        sb.append(", ");
                        sb.append(new_student.getTgPhone2());
                        sb.append(" # ");
                        sb.append(new_student.getTgEmail());


                        // There are twelve '#'-separated labels, matching the twelve value
                        // segments above. The count stays equal because sem with section, the two
                        // mobiles, the two emails and the two TG phones each share a segment.
                        String strKey =
                                "RegNo: #Name: #Course: #Department: #Sem No.: #Phone: #Email: #Address: " +
                                        " #TG Code: #TG Name:  #TG Phone: #TG Email: ";
                        String strValue = sb.toString();

                        intent.putExtra("strKey", strKey);
                        intent.putExtra("strValue", strValue);
                        // The page title carries the student's name from new_student.
                        intent.putExtra("PageTitle", "Basic Info" + " [" + new_student.getStdName() + "]");
                        startActivity(intent);

            }
        });


        //---Guardian info
        Button btnMyTg = (Button) findViewById(R.id.button_GurdianInfo);
        btnMyTg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guardian Info uses the same guard as Basic Info, since every value comes from
                // new_student.
                if (noStudentRecord(new_student == null)) return;
                Intent intent = new Intent(ParentLoginProfileActivity.this, RecyclerViewItemValueListActivity.class);

                // Nine value segments are built in label order: ward regno, ward name, then the
                // father's name, phone and email, the mother's name, phone and email, and the
                // address.
                StringBuilder sb = new StringBuilder();
                sb.append(" ");

                sb.append(new_student.getRegdNo());
                sb.append(" # ");
                sb.append(new_student.getStdName());
                sb.append(" # ");
                sb.append(new_student.getFatherName());
                sb.append(" # ");
                sb.append(new_student.getFatherPhone());
                sb.append(" # ");
                sb.append(new_student.getFatherEmail());
                sb.append(" # ");

                sb.append(new_student.getMotherName());
                sb.append(" # ");
                sb.append(new_student.getMotherPhone());
                sb.append(" # ");
                sb.append(new_student.getMotherEmail());
                sb.append(" # ");

                sb.append(new_student.getPermaAdd());



                // Nine labels, paired by position with the nine segments built above.
                String strKey =
                        "Ward RegNo: #Ward Name: #Fathers Name: #Ph No: #Email: #Mothers Name: #Ph No: #Email: #Address: ";
                String strValue = sb.toString();
                intent.putExtra("strKey", strKey);
                intent.putExtra("strValue", strValue);
                intent.putExtra("PageTitle", "Gaurdian Info" + " [" + new_student.getStdName() + "]");

                startActivity(intent);
            }
        });

        //---My- CIRCULAR
        Button btnCircular = (Button) findViewById(R.id.button_Circulars);
        btnCircular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Circulars needs no student data, so this button has no guard. It passes only a
                // title and the access_to value "student".
                Intent intent = new Intent(
                        ParentLoginProfileActivity.this,
                        RecyclerViewNoticesActivityNew.class);
                intent.putExtra("pageTitle", "Circulars");
                intent.putExtra("access_to", "student");
                startActivity(intent);
            }
        });
        //---My- TG
        Button btnMyTG = (Button) findViewById(R.id.button_MyTG);
        btnMyTG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both records are required, because the URL uses new_student's TG employee ID
                // while the title uses LogedInStudent's.
                if (noStudentRecord(new_student == null || LogedInStudent == null)) return;
                // tg.php is queried by employee ID, and the employee screen receives the full URL
                // to load.
                String url = new Constants().getRootURL() + "DB/tg.php?empid=" + new_student.getTgEmpId();
                Intent intent = new Intent(ParentLoginProfileActivity.this, RecyclerViewEmployeeActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("PageTitle", "Teacher Gurdian Details" + " [" + LogedInStudent.getTgEmpid() + "]");
                startActivity(intent);
            }
        });

        //---Floor warden
        Button btnWarden = (Button) findViewById(R.id.button_MyFloorWarden);
        btnWarden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warden lookup depends only on the Student.php record.
                if (noStudentRecord(LogedInStudent == null)) return;
                // Reuses the same tg.php endpoint as My TG, this time with the warden's employee
                // ID.
                String url = new Constants().getRootURL() + "DB/tg.php?empid=" + LogedInStudent.getWardenEmpid();
                Intent intent = new Intent(ParentLoginProfileActivity.this, RecyclerViewEmployeeActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("PageTitle", "Floor Warden Details" + " [" + LogedInStudent.getWardenEmpid() + "]");
                startActivity(intent);
            }
        });


        // Fee and Due
        Button btnFee_details = (Button) findViewById(R.id.button_Fee_details);
        btnFee_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fee and Due needs only LogedInStudent. The regno in the title comes from the
                // login ID, not from the record.
                if (noStudentRecord(LogedInStudent == null)) return;
                Intent intent = new Intent(ParentLoginProfileActivity.this, RecyclerViewItemValueListActivity.class);


                        // Three value segments (regno, name, due amount), matching the three
                        // labels in strKey.
                        StringBuilder sb = new StringBuilder();
                        sb.append(" ");
                        sb.append(LogedInStudent.getRegno());
                        sb.append(" # ");
                        sb.append(LogedInStudent.getName());
                        sb.append(" # ");
                        sb.append(LogedInStudent.getDueAmt());


                        String strKey =
                                "RegNo: #Name: #Due Amount";
                        String strValue = sb.toString();

                        intent.putExtra("strKey", strKey);
                        intent.putExtra("strValue", strValue);
                        intent.putExtra("PageTitle", "Fee and Due" + " [" + regno + "]");
                        startActivity(intent);

            }
        });


        // Exam Results
        Button btnExamResults = (Button) findViewById(R.id.button_ExamResults);
        btnExamResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fixed document link handed to the system with ACTION_VIEW, so an installed app
                // that handles the URL opens it. No student data is involved.
                String url_pdf = "https://university.example/content/documents/examrelated/001_TIME_TABLE_APRIL_MAY_2019_Published%20FINAL.pdf";
                Log.d(TAG, url_pdf);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_pdf));
                startActivity(browserIntent);

            }
        });

        // Online Payment
        Button btnOnlinePymt = (Button) findViewById(R.id.button_OnlinePayment);
        btnOnlinePymt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast and the placeholder image screen both appear on each click.
                Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
                String img_url = new Constants().getRootURL() + "image_db/under_construction.jpg";
                Log.d(TAG, img_url);
                Intent intent = new Intent(ParentLoginProfileActivity.this, CommonImageViewActivity.class);
                intent.putExtra("image_url", img_url);
                intent.putExtra("pageTitle", "Online Payment");
                startActivity(intent);

            }
        });

        // Last Invoice
        Button btnLastPayment = (Button) findViewById(R.id.button_LastPayment);
        btnLastPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 // Fetches the most recent invoice and opens its screen only if the response has
                 // both parts.
                 getLastInvoice();


            }
        });


        //---MY SUBJECTS
        Button btnMySubjects = (Button) findViewById(R.id.button_MySubjects);
        btnMySubjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shown before the request is queued. Both listeners dismiss it.
                progressDialog.show();

                // The request URL carries the API key, while the logged URL on the next line
                // leaves it out.
                String url = Constants.getSmuerpDB() + "attendance.php?regdNo=" + regno + "&api=" + Constants.getApiKey();
                Log.d(TAG, Constants.getSmuerpDB() + "attendance.php?regdNo=" + regno);

                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                progressDialog.dismiss();
                                Log.d(TAG, response);
                                // Each element of the JSON array becomes one Attendance record.
                                Attendance[] attendance = new GsonBuilder().create().fromJson(response, Attendance[].class);
                                StringBuilder sb = new StringBuilder();
                                StringBuilder sbExtra = new StringBuilder();
                                // Here the labels themselves are data: each subject appends one
                                // "code: name #" segment to the key string and one matching
                                // "Credit..., Type..., Teacher... #" segment to the value string.
                                // For example, two subjects give two segments in each, so the
                                // pairs stay aligned.
                                if(attendance.length > 0) {

                                    for (Attendance a : attendance) {
                                        String stats = String.format("%.2f",(Float.parseFloat(a.getPresent())/ Float.parseFloat(a.getTotalClass()) *100f));
                                        sb.append(a.getSubCode()).append(": ").append(a.getSubject() ).append(" #");
                                        sbExtra.append("Credit: ").append(a.getCredit()).append(", Type: ").append(a.getSubType()).append(", Teacher: ").append(a.getTeachCode()).append(" #");
                                    }
                                }
                                else {
                                    // With no subjects, a single placeholder pair is passed and
                                    // the list screen still opens.
                                    Toast.makeText(ParentLoginProfileActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                                    sb.append("Subject: ").append("NIL");
                                    sbExtra.append("Nil");
                                }
                                    // Reached from both branches, so the subjects screen opens
                                    // even when nothing was found.
                                    Intent intent = new Intent(ParentLoginProfileActivity.this, RecyclerViewItemValueListActivity.class);
                                    intent.putExtra("strKey", sb.toString());
                                    intent.putExtra("strValue", sbExtra.toString());
                                    intent.putExtra("PageTitle", "Subjects" + " [" + regno + "]");
                                    startActivity(intent);

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Dismissed on error too, so the dialog does not stay on screen
                                // after a failed request.
                                progressDialog.dismiss();
                                Toast.makeText(ParentLoginProfileActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                                Log.d(TAG, error.toString());
                            }
                        });

                MySingleton.getInstance(ParentLoginProfileActivity.this).getRequestQueue();
                MySingleton.getInstance(ParentLoginProfileActivity.this).addToRequestQueue(stringRequest);
            }
        });

        //---Attendance%
        Button btnMyAttd = (Button) findViewById(R.id.button_Attendance);
        btnMyAttd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only regno. The chart screen receives no student record from this
                // activity.
                Intent intent = new Intent(ParentLoginProfileActivity.this, AttendancePieActivity.class);
                intent.putExtra("pageTitle", "Attendance");
                intent.putExtra("regno", regno);
                startActivity(intent);

            }
        });

        //---TIME TABLE###
        Button btnTimeTable = (Button) findViewById(R.id.button_TimeTable);
        btnTimeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressDialog.show();
                // Time table lookup by regno on the root server. The response is a JSON object,
                // not an array.
                String url = new Constants().getRootURL() + "web/TimeTable_for_regno.php?regno=" + regno;
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                progressDialog.dismiss();
                                String imageName;
                                //Parsing the fetched Json String to JSON Object
                                try {
                                    // A response that is not a JSON object, or that has no
                                    // "imageName" key, throws JSONException and takes the fallback
                                    // below.
                                    JSONObject json = new JSONObject(response);

                                    imageName = json.getString("imageName");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(ParentLoginProfileActivity.this, "Record not found. " + e.toString(), Toast.LENGTH_SHORT).show();
                                    // Falls back to the name "default", so the image screen still
                                    // opens, showing image_db/default.jpg, after a toast carrying
                                    // the exception text.
                                    imageName = "default";
                                }

                                Log.d(TAG, response);
                                // For example, an imageName of "CSE_5A" gives the root URL
                                // followed by "image_db/CSE_5A.jpg".
                                String img_url = new Constants().getRootURL() + "image_db/" + imageName + ".jpg";
                                Log.d(TAG, img_url);
                                Intent intent = new Intent(ParentLoginProfileActivity.this, CommonImageViewActivity.class);
                                intent.putExtra("image_url", img_url);
                                intent.putExtra("pageTitle", "Class Time Table");
                                startActivity(intent);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                progressDialog.dismiss();
                                Toast.makeText(ParentLoginProfileActivity.this, "Network error, Something wrong", Toast.LENGTH_SHORT).show();
                                Log.d(TAG, error.toString());
                            }
                        });

                MySingleton.getInstance(ParentLoginProfileActivity.this).getRequestQueue();
                MySingleton.getInstance(ParentLoginProfileActivity.this).addToRequestQueue(stringRequest);
            }
        });

        // Read once when the screen is created and kept final so the holiday listener can capture
        // it. The holiday title therefore shows the year at creation time, not at click time.
        Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January.
        final int month = cal.get(Calendar.MONTH) + 1;
        //& H O L I D A Y S
        Button btnHolidays = (Button) findViewById(R.id.button_Holidays);

        btnHolidays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed image name. Only the title changes with the year.
                String img_url = new Constants().getRootURL() + "image_db/holidaylist_current.png";
                Intent intent = new Intent(ParentLoginProfileActivity.this, CommonImageViewActivity.class);
                intent.putExtra("image_url", img_url);
                intent.putExtra("pageTitle", "Holiday List- " + year);
                startActivity(intent);
            }
        });

        // Academic Calender
        Button btnAcademicCalender = (Button) findViewById(R.id.button_AcademicCalender);
        btnAcademicCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, unlike the holiday year. The month here is left 0-based
                // because no 1 is added.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);

                // Fixed image name. The year appears only in the page title.
                String url = new Constants().getRootURL() + "image_db/academic_cal_current.jpg";
                Log.d(TAG, url);
                Intent intent = new Intent(ParentLoginProfileActivity.this, CommonImageViewActivity.class);
                intent.putExtra("image_url", url);
                intent.putExtra("pageTitle", "Academic Calender- " + year);
                startActivity(intent);
            }
        });

        // Hostel Mess Menu
        Button btnHostelMessMenu = (Button) findViewById(R.id.button_HostelMessMenu);
        btnHostelMessMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);

                // Fixed image file. As with the academic calendar, the year read at click time is
                // used only in the title.
                String url = new Constants().getRootURL() + "image_db/MessMenuFeb2019.jpg";
                Log.d(TAG, url);
                Intent intent = new Intent(ParentLoginProfileActivity.this, CommonImageViewActivity.class);
                intent.putExtra("image_url", url);
                intent.putExtra("pageTitle", "Hostel Menu Menu- " + year);
                startActivity(intent);
            }
        });

        //Sem Time Table
        Button btnSemExamTimeTable = (Button) findViewById(R.id.button_SemExamTimeTable);
        btnSemExamTimeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fixed document link, opened through ACTION_VIEW like the exam results button.
                String url_pdf = "http://campus-portal.example/v4/ecm_www/web/uploads/Semester_Exam_Time_Table_Main.pdf";
                Log.d(TAG, url_pdf);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_pdf));
                startActivity(browserIntent);

            }
        });

                // Fee paid statement
        Button btnFeePaidStatement = (Button) findViewById(R.id.button_FeePaidStatement);
        btnFeePaidStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the invoice statement and opens its screen only if the response has both
                // parts.
                getInvoice();
            }
        });



        //Internal marks
        Button btnInternalmarks = (Button) findViewById(R.id.button_InternalMarks);
        btnInternalmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only regno and a title to the marks chart screen.
                Intent intent = new Intent(ParentLoginProfileActivity.this, InternalMarksLineChart.class);
                intent.putExtra("pageTitle", "Internal Marks [Sess+Quiz]");
                intent.putExtra("regno", regno);
                startActivity(intent);

            }
        });

        Button btnTgComments = (Button) findViewById(R.id.button_TG_Comments);
        btnTgComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shown before the request. Both listeners below dismiss it.
                progressDialog.show();

                // Same remote database and API key as the subjects lookup, this time for the TG
                // remarks of regno.
                String url = Constants.getSmuerpDB() + "tg_remarks.php?regdNo=" + regno + "&api=" + Constants.getApiKey();

                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                progressDialog.dismiss();
                                Log.d(TAG, response);
                                TGRemark[] tgRemarks = new GsonBuilder().create().fromJson(response, TGRemark[].class);
                                StringBuilder sb = new StringBuilder();
                                StringBuilder sbExtra = new StringBuilder();
                                if(tgRemarks.length > 0) {

                                    // Each remark adds one key segment holding its date range and
                                    // one value segment. The value spans two lines, issues and
                                    // advice, then dues and cases, and ends in a single '#' so
                                    // keys and values stay paired.
                                    for (TGRemark tg: tgRemarks) {
                                        sb.append("Date: ").append(tg.getFromDate()).append(" to ").append(tg.getToDate()).append(" #");
                                        sbExtra.append("Remark: ").append(tg.getWardIssues()).append(", Advice: ").append(tg.getAdvice()).append("\n");
                                        sbExtra.append("Due Amount: ").append(tg.getOutDues()).append(", Disciplinary Cases: ").append(tg.getCases()).append(" #");

                                    }
                                }
                                else {
                                    Toast.makeText(ParentLoginProfileActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                                    // The placeholder pair used when the server returns no
                                    // remarks. The screen still opens.
                                    sb.append("No issue found");
                                    sbExtra.append("Nil");
                                }
                                Intent intent = new Intent(ParentLoginProfileActivity.this, RecyclerViewItemValueListActivity.class);
                                intent.putExtra("strKey", sb.toString());
                                intent.putExtra("strValue", sbExtra.toString());
                                intent.putExtra("PageTitle", "TG Comments" + " [" + regno + "]");
                                startActivity(intent);

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                progressDialog.dismiss();
                                Toast.makeText(ParentLoginProfileActivity.this, "Network Problem- something wrong", Toast.LENGTH_SHORT).show();
                                Log.d(TAG, error.toString());
                            }
                        });

                MySingleton.getInstance(ParentLoginProfileActivity.this).getRequestQueue();
                MySingleton.getInstance(ParentLoginProfileActivity.this).addToRequestQueue(stringRequest);
            }
        });

         //Back Papers
        Button btnBackPapers = (Button) findViewById(R.id.button_BackPapers);
        btnBackPapers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressDialog.show();
                // This lookup uses a different server root and passes regno as a path segment
                // rather than a query parameter.
                String url = new Constants().getECM_CI_RootURL() + "TG_Remarks/view/" + regno;
                 StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                progressDialog.dismiss();
                                Log.d(TAG, response);
                                TGRemark[] tgRemarks = new GsonBuilder().create().fromJson(response, TGRemark[].class);
                                StringBuilder sb = new StringBuilder();
                                StringBuilder sbExtra = new StringBuilder();
                                // Key text used when the array is empty. In that case the value
                                // string becomes "Nil".
                                String strKey = "No record found";
                                if(tgRemarks.length > 0) {

                                    for (TGRemark tg: tgRemarks) {
                                        // From the first record this builds two key segments,
                                        // "Last Updated on: date #" and "Remark #", against two
                                        // value segments, the backlog count and who updated it for
                                        // which regno, so both strings hold two '#'-ended parts.
                                        sb.append("Last Updated on: ").append(tg.getEnterdate()).append(" #");
                                        sbExtra.append("Nos of Backlogs: ").append(tg.getBacklog()).append(" #");
                                        sb.append("Remark #");
                                        sbExtra.append("Updated by: ").append(tg.getTgCode()).append(", for RegNo ").append(tg.getRegdno()).append(" #");
                                        // The key string is set from the builder only when a
                                        // record exists; otherwise the default above stands.
                                        strKey = sb.toString();

                                        // only the first record is shown
                                        break;
                                    }
                                }
                                else {
                                    Toast.makeText(ParentLoginProfileActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                                    sbExtra.append("Nil");
                                }
                                Intent intent = new Intent(ParentLoginProfileActivity.this, RecyclerViewItemValueListActivity.class);
                                intent.putExtra("strKey", strKey);
                                intent.putExtra("strValue", sbExtra.toString());
                                // Unlike the other list screens, this title does not include the
                                // regno.
                                intent.putExtra("PageTitle", "Back Paper Details" );
                                startActivity(intent);

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                progressDialog.dismiss();
                                Toast.makeText(ParentLoginProfileActivity.this, "Network Problem- something wrong", Toast.LENGTH_SHORT).show();
                                Log.d(TAG, error.toString());
                            }
                        });

                MySingleton.getInstance(ParentLoginProfileActivity.this).getRequestQueue();
                MySingleton.getInstance(ParentLoginProfileActivity.this).addToRequestQueue(stringRequest);
            }
        });



        Button btnChangePassword = (Button) findViewById(R.id.button_ChangePassword);
        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 Log.d(TAG, "Password Login id " + regno);
                // Rebuilds the parent's login ID from regno. For example, regno "123456" is sent
                // as login_id "1234560".
                Intent intent = new Intent(ParentLoginProfileActivity.this, ChangePasswordActivity.class);

                //the parent login id is the registration number followed by 0
                intent.putExtra("login_id", regno + "0");
                startActivity(intent);

            }
        });


        // Navigate to Home screen
        TextView textViewHome = (TextView) findViewById(R.id.txtView_Home);
        textViewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this screen, so pressing back from MainActivity does not return
                // here.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });

    }

    /**
     * Fetches the last invoice as plain text with the labels and values separated by '~'. Unlike
     * the subjects and time table buttons, it shows no progress dialog.
     */
    private void getLastInvoice() {
        String url = new Constants().getRootURL() + "web/InvoiceLastCompleteStudent_App.php?regno=" + regno;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);

                        Intent intent = new Intent(ParentLoginProfileActivity.this, RecyclerViewItemValueListActivity.class);

                        // For example, "A#B~1#2" gives key "A#B" and value "1#2". String.split
                        // drops trailing empty parts, so "abc" and "abc~" both yield one part and
                        // show "No record found". With more than one '~', everything from the
                        // third part on is ignored.
                        String [] str = response.split("~");
                        if (str.length < 2) {
                            Toast.makeText(ParentLoginProfileActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String strKey = str[0];
                        String strValue = str[1];
                        intent.putExtra("strKey", strKey);
                        intent.putExtra("strValue", strValue);
                        intent.putExtra("PageTitle", "Last Fee Payment Status" );
                        startActivity(intent);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The failure is shown as a toast and logged, and no screen opens.
                        Toast.makeText(ParentLoginProfileActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());
                    }
                });

        MySingleton.getInstance(this).getRequestQueue();
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Same flow and response format as getLastInvoice, but it queries
     * InvoiceCompleteStudent_App.php and uses its own page title.
     */
    private void getInvoice() {
        String url = new Constants().getRootURL() + "web/InvoiceCompleteStudent_App.php?regno=" + regno;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);

                        Intent intent = new Intent(ParentLoginProfileActivity.this, RecyclerViewItemValueListActivity.class);

                        // Same rule as in getLastInvoice: fewer than two '~'-separated parts means
                        // no record, and any parts after the second are ignored.
                        String [] str = response.split("~");
                        if (str.length < 2) {
                            Toast.makeText(ParentLoginProfileActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String strKey = str[0];
                        String strValue = str[1];
                        intent.putExtra("strKey", strKey);
                        intent.putExtra("strValue", strValue);
                        intent.putExtra("PageTitle", "Fee Payment Status" );
                        startActivity(intent);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The failure is shown as a toast and logged, and no screen opens.
                        Toast.makeText(ParentLoginProfileActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());
                    }
                });

        MySingleton.getInstance(this).getRequestQueue();
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Loads the student_tg record into new_student and sets the header name. The int parameter
     * shadows the regno field but holds the same digits.
     */
    private void SetNewStudentDetails(int regno) {
        // The request URL includes the API key, while the logged URL on the next line omits it.
        String url = Constants.getSmuerpDB() + "student_tg.php?regdNo=" + regno + "&api=" + Constants.getApiKey();
                        Log.d(TAG, "SetNewStudentDetails: " + Constants.getSmuerpDB() + "student_tg.php?regdNo=" + regno);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        // Each element of the JSON array becomes one StudentNew record.
                        StudentNew[] studentNew = new GsonBuilder().create().fromJson(response, StudentNew[].class);

                        if (studentNew.length > 0) {

                            // Only the first record is kept. Once it is set, the Basic Info,
                            // Guardian Info and My TG guards can pass.
                            new_student = studentNew[0];
                            textViewUsername.setText("Parent Profile of " + new_student.getStdName());
                        } else {
                            // On an empty array, new_student stays null and the header keeps its
                            // layout text.
                            Toast.makeText(ParentLoginProfileActivity.this, "No student record found", Toast.LENGTH_SHORT).show();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure, new_student also stays null, so the guarded buttons keep
                        // showing "No student record found".
                        Toast.makeText(ParentLoginProfileActivity.this, "Network error", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());
                    }
                });

        MySingleton.getInstance(this).getRequestQueue();
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

    }

    // Says so, and is true, when the student's record that a step needs has not come from the server.
    private boolean noStudentRecord(boolean missing) {
        // Every guarded button shows this same message, whichever field is missing, and returning
        // the flag lets each caller guard and return in one line.
        if (missing) Toast.makeText(this, "No student record found", Toast.LENGTH_SHORT).show();
        return missing;
    }
}
