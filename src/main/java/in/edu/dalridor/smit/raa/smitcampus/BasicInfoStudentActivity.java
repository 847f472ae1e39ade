/*
 * Shows one student's full profile from a JSON string passed in the launching Intent. onCreate
 * sets up the toolbar and views, then calls getIncomingIntent. That method parses the studentJson
 * extra into a Student with Gson and passes it to setStudentInfo. setStudentInfo writes a name
 * header and builds a two-column label and value table. Without that extra nothing is parsed, and
 * the views keep what the layout gives them.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;

public class BasicInfoStudentActivity extends AppCompatActivity {
    private static final String TAG = "BasicInfo";
    private String JSONStudent_string;
    TextView txtViewUserDetails2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info_student);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The floating button only shows a Snackbar message when tapped.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // Must be looked up before getIncomingIntent, because setStudentInfo writes to this view.
        txtViewUserDetails2 = findViewById(R.id.txtViewUserDetails2);

        getIncomingIntent();
    }

    private void getIncomingIntent() {
        Log.d(TAG, "getIncomingIntent(): started");
        // Only a studentJson extra is handled; any other launch only logs a message.
        if (getIntent().hasExtra("studentJson")) {
            Log.d(TAG, "studentJson object found in intent extras");
            JSONStudent_string = getIntent().getStringExtra("studentJson");
            Gson gson = new Gson();
            // Gson maps the JSON keys onto Student fields; keys it cannot match are left unset on
            // the object.
            Student student = gson.fromJson(getIntent().getStringExtra("studentJson"), Student.class);

            setStudentInfo(student);
        } else {
            Log.d(TAG, "Student object was not found in intent extras");
        }
    }

    private void setStudentInfo(Student student) {
        Log.d(TAG, "setStudentInfo: started.");
        txtViewUserDetails2.setText(student.getName()+" ["+student.getRegno()+"]");
        TextView txtViewUserDetails3_body = findViewById(R.id.txtViewUserDetails3_body);
        // Clears the body text, since all details go into the table below.
        txtViewUserDetails3_body.setText("");

        // Each inner pair is one table row, with the label first and the value second. The array
        // order is the on-screen order, 20 rows in all.
        String[][] student_object = {{"Dept ",student.getDept()},
        {"Sem ",student.getSemNo()},
        {"Program ",student.getProg()},
        {"Local Address ",student.getLocalAdd()},
        {"Permanent Address ",student.getPerAdd()},
        {"Phone No. ",student.getPhNo()},
        {"WhatsApp No. ",student.getWhNo()},
        {"Email ",student.getEmail().toString()},
        {"Date of Birth ",student.getDob()},
        {"Guardian Name ",student.getGname()},
        {"Guardian Ph ",student.getGphNo()},
        {"G WhatsApp No. ",student.getGwhNo()},
        {"Guardian Email ",student.getGemail()},
        {"TG Emp ID ",student.getTgEmpid()},
        {"Warden Emp ID ",student.getWardenEmpid()},
        {"Current CGPA ",student.getCgpa()},
        {"Back P (Total) ",student.getNoBackp()},
        {"Due Amount ",student.getDueAmt()},
        {"Last Update ",student.getLastUpdate()},
        {"Updated by ",student.getUpdatedById()}};

        // Rows are appended to whatever the table already holds, so a second call would duplicate
        // them. onCreate triggers this only once.
        TableLayout stk = (TableLayout) findViewById(R.id.mytable);
        int rows =student_object.length;
        int cols = 2;
        // Stretching spreads both columns over the table's full width.
        stk.setStretchAllColumns(true);
        stk.bringToFront();
        // rows comes from the array, so adding a pair adds a row with no other change. cols stays
        // 2 to match each pair.
        for(int i=0;i<rows;i++) {
            TableRow tbrow = new TableRow(this);
            for(int j=0; j < cols;j++) {
                TextView tv1 = new TextView(this);
                tv1.setTextSize(18);
                tv1.setText(student_object[i][j]);
                tbrow.addView(tv1);
                // Each cell gets size 18 blue text; labels and values look the same.
                tv1.setTextColor(Color.BLUE);
            }
            stk.addView(tbrow);
        }
    }
}
