/*
 * Shows a leave application form for a student passed in as JSON, pre-fills the dates and reason,
 * and posts the form with Volley. onCreate binds the views, then getIncomingIntent parses the
 * studentJson extra into student. setStudentInfo fills the header, the avatar and the default
 * dates, and disables submission when no warden id is set. Two date pickers write the chosen day
 * back into the from and to text views in MMM-dd-yyyy form. The submit button sends those texts,
 * the reason, regno and warden id as POST form fields, and shows the server reply or error in
 * txtViewStatus and a toast.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LeaveApplyFormActivity extends AppCompatActivity {
    private TextView txtViewDateFromSelect,txtViewDateToSelect;
    private TextView txtViewStatus;
    private CircleImageView CircleImageAvatar;
    private TextView txtViewStudent_id;
    private Button btn_Submit;
    /**
     * Set only by getIncomingIntent when studentJson is present. setStudentInfo, the submit log
     * and getParams all read regno and warden id from it.
     */
    private Student student;
    private ProgressDialog progressDialog;
    EditText editTextReason;
    /**
     * Assigned later in onCreate. The click listeners read these fields only when tapped, by which
     * time both are set.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenerFrom;
    private DatePickerDialog.OnDateSetListener mDateSetListenerTo;
    private String TAG = "LeaveForm";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_apply_form);
        txtViewDateFromSelect = findViewById(R.id.txtViewDateFromSelect);
        txtViewDateToSelect = findViewById(R.id.txtViewDateToSelect);
        editTextReason = findViewById(R.id.editTextReason);
        txtViewStatus = findViewById(R.id.txtViewStatus);
        btn_Submit = findViewById(R.id.btn_Submit);
        // Must follow the findViewById calls above, since setStudentInfo writes default text into
        // the date, reason, status and submit views.
        getIncomingIntent();
        Date d = new Date("02/12/2015");
        SimpleDateFormat output = new SimpleDateFormat("dd-MMM-yyyy");
        String formatted = output.format(d);
        Log.d(TAG, "Date= " + formatted);
        txtViewDateFromSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                // The picker opens on tomorrow's day of the current month, matching the default
                // start date.
                int day = calendar.get(Calendar.DAY_OF_MONTH) + 1;
                DatePickerDialog dialog = new DatePickerDialog(LeaveApplyFormActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        mDateSetListenerFrom,
                        year,month,day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        mDateSetListenerFrom = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, and month+1 is added as an int before string
                // concatenation starts. So month 2 and day 5 give "3/5/" followed by the year, the
                // month/day/year text that the Date(String) constructor parses.
                String date = month+1+"/"+day+"/"+year;

                Date d = new Date(date);
                // MMM prints the month abbreviation in the device's default locale, so the shown
                // and submitted text varies with locale.
                SimpleDateFormat output = new SimpleDateFormat("MMM-dd-yyyy");
                String formatted = output.format(d);
                Log.d(TAG,"onDateSet: MMM-dd-yyyy: " + formatted);
                txtViewDateFromSelect.setText(formatted);
            }
        };
        txtViewDateToSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                // Opens on the day after tomorrow, matching the default end date set in
                // setStudentInfo.
                int day = calendar.get(Calendar.DAY_OF_MONTH) + 2;
                DatePickerDialog dialog = new DatePickerDialog(LeaveApplyFormActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        mDateSetListenerTo,
                        year,month,day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        mDateSetListenerTo = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String date = month+1+"/"+day+"/"+year;
                Date d = new Date(date);
                SimpleDateFormat output = new SimpleDateFormat("MMM-dd-yyyy");
                String formatted = output.format(d);
                Log.d(TAG,"onDateSet: MMM-dd-yyyy: " + formatted);

                txtViewDateToSelect.setText(formatted);
            }
        };
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG,"Submitted info: " + student.getRegno() + student.getWardenEmpid() + txtViewDateFromSelect.getText() + txtViewDateToSelect.getText() + editTextReason.getText());
                RequestQueue requestQueue = MySingleton.getInstance(LeaveApplyFormActivity.this).getRequestQueue();
                Constants constants = new Constants();
                // A new request is built on each tap, so repeated taps send repeated applications.
                String url = constants.getRootURL() + "Leave/LeaveApply.php";
                StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG,response);
                        // The server reply is shown unchanged in both the status line and a long
                        // toast, and errors below are shown the same way through error.toString().
                        txtViewStatus.setText(response);
                        Toast.makeText(getApplicationContext(),response,Toast.LENGTH_LONG).show();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG,error.toString());
                        txtViewStatus.setText(error.toString());
                        Toast.makeText(getApplicationContext(),error.toString(),Toast.LENGTH_LONG).show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String,String> params = new HashMap<>();
                        params.put("regno", student.getRegno());
                        params.put("warden_empid", student.getWardenEmpid());
                        // Dates go out exactly as displayed, as MMM-dd-yyyy text rather than a
                        // parsed date.
                        params.put("from_date", txtViewDateFromSelect.getText().toString());
                        params.put("to_date", txtViewDateToSelect.getText().toString());
                        params.put("reason", editTextReason.getText().toString());
                        return params;
                    }
                };
                requestQueue.add(request);
            }
        });
    }

    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent(): started");
        // Without the extra, student stays null and the header, avatar and default dates are not
        // filled.
        if(getIntent().hasExtra("studentJson")){
            Log.d(TAG, "studentJson object found in intent extras");
            Gson gson = new Gson();
            student = gson.fromJson(getIntent().getStringExtra("studentJson"), Student.class);
            setStudentInfo(student);
        } else {
            Log.d(TAG, "Student object was not found in intent extras");
        }
    }

    private void setStudentInfo(Student student) {
        Log.d(TAG, "setStudentInfo: started.");
        txtViewStudent_id = findViewById(R.id.txtViewStudent_id);
        txtViewStudent_id.setText( student.getName()+ " [" + student.getRegno() + "]\nApplication for New Leave\nWarden EmpID: " + student.getWardenEmpid());
        CircleImageAvatar = findViewById(R.id.CircleImageAvatar);
            Constants constants = new Constants();
            // The avatar path is the root URL + images/ + the student's avatar value + .jpg, and
            // Glide loads it into the round image view.
            String avatarUrl = constants.getRootURL() + "images/" + student.getAvatarUrl() + ".jpg";
            Log.d("Avatar_URL",avatarUrl);
            Glide.with(CircleImageAvatar.getContext())
                    .load(avatarUrl)
                    .into(CircleImageAvatar);
         //Current Date
        Date currentDate = new Date();
        String lStartDate = "", lEndDate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        // The calendar is advanced one day for the start and one more for the end, so the defaults
        // are tomorrow and the day after. Calendar.add rolls over month and year, so on a month's
        // last day the start is the next month's first.
        cal.add(Calendar.DATE, 1);
        Date startDate =  cal.getTime();
        SimpleDateFormat dformatter = new SimpleDateFormat("MMM-dd-yyyy");
        lStartDate = dformatter.format(startDate);
        cal.add(Calendar.DATE, 1);
        Date endDate = cal.getTime();
        lEndDate = dformatter.format(endDate);
        txtViewDateFromSelect.setText(lStartDate);
        txtViewDateToSelect.setText(lEndDate);
        // The placeholder reason is real text, not a hint, so it is submitted as is unless the
        // user edits it.
        editTextReason.setText("Reason for leave:..");
        // An empty or "0" warden id blocks applying: the button is relabelled and disabled, and
        // the status explains why.
        if (student.getWardenEmpid().isEmpty() || student.getWardenEmpid().equals("0")) {
            btn_Submit.setText("Not Allowed");
            btn_Submit.setEnabled(false);
            txtViewStatus.setText("Warden is not assigned.\nYou are not allowed to apply leave.");
        }

    }

}
