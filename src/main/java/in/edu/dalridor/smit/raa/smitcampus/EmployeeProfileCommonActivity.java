/*
 * Shows one employee's profile, parsed with Gson from the "empJson" intent extra into a TG object
 * that is kept in a field for later clicks. onCreate loads the layout and calls getIncomingIntent.
 * That method passes the parsed employee to setEmpInfo, which fills the title, the avatar and a
 * two-column detail table. onCreate then wires the buttons. Both ward buttons build server URLs
 * from the same TG object and pass them, with a page title, to RecyclerViewTestActivity. The edit
 * link is shown only when the profile belongs to the logged-in user.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

public class EmployeeProfileCommonActivity extends AppCompatActivity {
    /**
     * Stays null until getIncomingIntent finds the "empJson" extra. Both ward buttons read it on
     * click, so this screen must be opened with that extra.
     */
    TG employee;
    private TextView txtView_Edit;
    private String TAG = "empProfile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_profile_common);
        // Looked up before getIncomingIntent runs, because setEmpInfo sets its visibility.
        txtView_Edit = findViewById(R.id.txtView_Edit);

        getIncomingIntent();

        Button button_tgward= (Button) findViewById(R.id.button_tgward);
        button_tgward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(EmployeeProfileCommonActivity.this, RecyclerViewTestActivity.class);
                Constants constants=new Constants();
                // The URL carries the employee id and the API key as query values, e.g.
                // tg_empid=1024. The target screen receives it in the "URL" extra and a title such
                // as "TG Ward List of [Name:1024]".
                String TGURL = constants.getSmuerpDB() + "student_tg_as_web.php?" +
                        "tg_empid=" + employee.getEmpid() +
                        "&api=" + constants.getApiKey();
                // The API key is left out of the log
                Log.d(TAG,"TGURLonClick: "+ constants.getSmuerpDB() + "student_tg_as_web.php?tg_empid=" + employee.getEmpid());
                intent.putExtra("URL", TGURL);
                intent.putExtra("PageTitle", "TG Ward List of ["+ employee.getName()+":"+employee.getEmpid()+"]") ;
                startActivity(intent);
            }
        });
        TextView txtView_Home = (TextView) findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting MainActivity and then finishing takes this profile off the back stack.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
        txtView_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so Back returns here. The shown values are not
                // reloaded, because they are filled only in onCreate.
                startActivity(new Intent(getApplicationContext(), EditEmployeeInfoActivity.class));
            }
        });
        Button button_floor = (Button) findViewById(R.id.button_floor);

        button_floor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(EmployeeProfileCommonActivity.this, RecyclerViewTestActivity.class);
                Constants constants = new Constants();
                // Unlike the TG link, this URL has no API key. The employee id is appended
                // straight after "wardenEmpid=", e.g. DB/Student.php?wardenEmpid=1024.
                String warden_ward_update_URL = constants.getRootURL()+"DB/Student.php?wardenEmpid=";
                String URL = warden_ward_update_URL + employee.getEmpid();

                intent.putExtra("URL", URL);
                intent.putExtra("PageTitle", "Floor Ward List of ["+ employee.getName()+":"+employee.getEmpid()+"]") ;
                startActivity(intent);
            }
        });
    }


    /**
     * Reads the "empJson" string extra, parses it into a TG and fills the screen. Without the
     * extra nothing is filled and employee stays null.
     */
    private void getIncomingIntent() {
        Log.d(TAG, "getIncomingIntent(): started");

        if (getIntent().hasExtra("empJson")) {
            Log.d(TAG, "empJson object found in intent extras");

            Gson gson = new Gson();
            employee = gson.fromJson(getIntent().getStringExtra("empJson"), TG.class);

            setEmpInfo(employee);
        } else {
            Log.d(TAG, "emp object was not found in intent extras");
        }
    }

    /**
     * Fills the title, the edit-link visibility, the avatar and the detail table from the given
     * employee, which is the same object as the field.
     */
    private void setEmpInfo(TG employee) {
        Log.d(TAG, "setEmpInfo: started.");

        TextView textViewActivityTitle = (TextView) findViewById(R.id.textViewActivityTitle);
        String txtActTitle="Employee Details [" + employee.getEmpid()+"]";
        textViewActivityTitle.setText(txtActTitle);

        SharedPrefManager sharedpref= SharedPrefManager.getInstance(this);
        int loginid= sharedpref.getUserLoginID();
        Log.d(TAG, "Login id= "+Integer.toString(loginid));

        // The ids are compared as strings. Login id 1024 becomes "1024" and matches only an empid
        // of exactly "1024", so "01024" would hide the link.
        if (employee.getEmpid().equals(Integer.toString(loginid))) {
            txtView_Edit.setVisibility(View.VISIBLE);
            Log.d(TAG,"Visible");
        } else {
            txtView_Edit.setVisibility(View.GONE);
            Log.d(TAG,"not Visible");
        }

        CircleImageView circularImageViewEmployeePic = (CircleImageView) findViewById(R.id.CirImViewEmplProfilePic);
        Constants constants = new Constants();
        // The avatar path is the root URL plus "images/", then the avatarUrl value, then ".jpg".
        // For example, avatarUrl "e1024" gives images/e1024.jpg, which Glide loads into the
        // circular view.
        String Avatar_URL = constants.getRootURL()+"images/" + employee.getAvatarUrl() + ".jpg";
        Log.d("Avatar_URL",Avatar_URL);
        Glide.with(circularImageViewEmployeePic.getContext()).load(Avatar_URL).into(circularImageViewEmployeePic);

        // Values and the labels below are paired by position, so both arrays must keep the same
        // order and length, eleven entries each. A new field must be added to both arrays.
        String []data = {
                employee.getEmpid(),
                employee.getName(),
                employee.getPhNo(),
                employee.getWhNo(),
                employee.getEmail(),
                employee.getDesignation(),
                employee.getDept(),
                employee.getOfficeRoomNo(),
                employee.getHomepage(),
                employee.getFacebookLink(),
                employee.getTweeterLink()
        };

        String []header={
                "Emp Code: ",
                "Name: ",
                "Ph: ",
                "WhApp: ",
                "Email: ",
                "Designation: ",
                "Dept: ",
                "Office RN: ",
                "Homepage: ",
                "Facebook: ",
                "Tweeter: "
        };

        Log.d("tabdata",header.length+header.toString());
        Log.d("tabdata",data.length+data.toString());

        PopulateTableNew(header, data);

    }

    /**
     * Builds the same label/value rows as PopulateTableNew, but with paler alternating colours and
     * a label cell width of 25 pixels.
     */
    private void PopulateTable(String[] header, String[] data) {

        Log.d("tabdata",header.length+header.toString());
        Log.d("tabdata",data.length+data.toString());

        int len = header.length;


        TableLayout tl = (TableLayout) findViewById(R.id.mytable);
        tl.setStretchAllColumns(true);
        tl.bringToFront();

        for(int x=0; x< len;x++) {
            TableRow tr = new TableRow(this);

            if(x%2 == 0){
                tr.setBackgroundColor(Color.parseColor("#B3C6E7"));
            }else {
                tr.setBackgroundColor(Color.parseColor("#DBE1F0"));
            }


            // Each pass adds one cell: y 0 adds the label and y 1 adds the value, giving two
            // columns per row.
            for(int y=0;y<2;y++)
            {
                if(y==0) {
                    TextView shead = new TextView(this);

                    shead.setTextSize(16);
                    shead.setText(header[x]);
                    shead.setWidth(25);
                    tr.addView(shead);
                    shead.setTextColor(Color.BLACK);
                }


                if(y==1) {
                    TextView sData = new TextView(this);
                    sData.setTextSize(16);
                    sData.setText(data[x]);
                    tr.addView(sData);
                    sData.setTextColor(Color.BLACK);
                }



            }
            tl.addView(tr);

        }

    }

    /**
     * Appends one TableRow per header entry to mytable, with the label in the first column and the
     * value in the second. Rows are appended, not replaced, so a second call would double the
     * table.
     */
    private void PopulateTableNew(String[] header, String[] data) {

        Log.d("tabdata",header.length+header.toString());
        Log.d("tabdata",data.length+data.toString());

        int len = header.length;


        TableLayout tl = (TableLayout) findViewById(R.id.mytable);
        tl.setStretchAllColumns(true);
        tl.bringToFront();

        // The row count comes from header, so data must be at least as long, or data[x] throws
        // ArrayIndexOutOfBoundsException.
        for(int x=0; x< len;x++) {
            TableRow tr = new TableRow(this);

            // Even rows (0, 2, 4 and so on) get the blue colour and odd rows get white, so the
            // first row, Emp Code, is blue.
            if(x%2 == 0){
                tr.setBackgroundColor(Color.parseColor("#4da6ff"));
            }else {
                tr.setBackgroundColor(Color.parseColor("#ffffff"));
            }


            for(int y=0;y<2;y++)
            {
                if(y==0) {
                    TextView shead = new TextView(this);

                    shead.setTextSize(16);
                    shead.setText(header[x]);
                    tr.addView(shead);
                    shead.setTextColor(Color.BLACK);
                }


                if(y==1) {
                    TextView sData = new TextView(this);
                    sData.setTextSize(16);
                    sData.setText(data[x]);
                    tr.addView(sData);
                    sData.setTextColor(Color.BLACK);
                }



            }
            tl.addView(tr);

        }

    }

}
