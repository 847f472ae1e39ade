/*
 * Shows a student's per-subject attendance as a pie chart and, on request, as a text list. The
 * registration number and title come from the launching Intent. getPieChart runs once from
 * onCreate and fetches attendance.php for that number through the Volley queue from MySingleton,
 * turning each Attendance record into a slice. Tapping the details text sends the same request
 * again and packs the records into two parallel strings for RecyclerViewItemValueListActivity.
 * Both paths run inside Volley callbacks, so views change only after the reply arrives.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AttendancePieActivity extends AppCompatActivity {
    private PieChart pieChart;
    private static final String TAG = "AttendancePieActivity";
    /**
     * Set in onCreate before any request is built; every URL uses it as the regdNo query value.
     */
    private String regno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_pie);
        Intent intentCall = getIntent();
        regno = intentCall.getStringExtra("regno");

        String root_url_att = new Constants().getSmuerpDB()+"attendance.php?regdNo="+regno+"&api="+ Constants.getApiKey();

        String pageTitle = getIntent().getStringExtra("pageTitle");
        TextView textViewActivityTitle = findViewById(R.id.textViewActivityTitle);
        // getStringExtra returns null for a missing extra, and concatenation then shows the text
        // null in the title.
        textViewActivityTitle.setText(pageTitle+" ["+regno+"]");

        pieChart = findViewById(R.id.pieChart);
        // Must follow the findViewById above, because the response callback draws into pieChart.
        getPieChart();

        TextView textViewAttendanceDetails = findViewById(R.id.txtView_AttDetails);
        textViewAttendanceDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built on each tap, so every tap sends a fresh request instead of reusing the
                // chart's data.
                String attRequestURL = new Constants().getSmuerpDB()+"attendance.php?regdNo="+regno+"&api="+Constants.getApiKey();
                // the API key is kept out of the log
                Log.d(TAG, new Constants().getSmuerpDB()+"attendance.php?regdNo="+regno);
                StringRequest stringRequest = new StringRequest(attRequestURL,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d(TAG, response);
                                Gson gson = new GsonBuilder().create();
                                // Gson expects the reply to be a JSON array; each element becomes
                                // one Attendance.
                                Attendance[] attendances = gson.fromJson(response, Attendance[].class);

                                String concatSubject="";
                                String concatValue="";
                                // An empty array shows a toast and launches nothing.
                                if(attendances.length > 0) {
                                    for(int i=0, size=attendances.length;i<size;i++) {
                                        float thisPresent; float thisTotalClass;float thisPercentage;
                                        String subjectFullName; String totalPresent;
                                        String totalAbsent;String subjectTeachercode;String averagePercentage;
                                        thisPresent = Float.parseFloat(attendances[i].getPresent());
                                        thisTotalClass = Float.parseFloat(attendances[i].getTotalClass());
                                        // Example: present 18 and total 24 give 75.0, which is
                                        // formatted as 75.00.
                                        thisPercentage = (thisPresent/thisTotalClass)*100;
                                        averagePercentage = String.format("%.2f",thisPercentage);

                                        subjectFullName = attendances[i].getSubject();
                                        subjectTeachercode = attendances[i].getTeachCode();

                                        totalPresent = attendances[i].getPresent();
                                        // Absent is total minus present, truncated to int; 24
                                        // minus 18 gives 6.
                                        totalAbsent= String.valueOf((int) (thisTotalClass-thisPresent));
                                        // Every record ends with the # separator in both strings,
                                        // so the nth subject segment lines up with the nth value
                                        // segment.
                                        concatSubject = concatSubject + attendances[i].getSubCode() + ": " + subjectFullName +" (T:"+subjectTeachercode+") #";
                                        concatValue = concatValue + "Present: "+totalPresent+", Absent: "+totalAbsent + ", Avg%: "+ averagePercentage+" #";
                                    }
                                    // Launched once, after the loop has added every record.
                                    Intent intent = new Intent(AttendancePieActivity.this, RecyclerViewItemValueListActivity.class);
                                    intent.putExtra("strKey", concatSubject);
                                    intent.putExtra("strValue", concatValue);
                                    intent.putExtra("PageTitle","Attendance ["+regno+"]");
                                    startActivity(intent);
                                }
                                else Toast.makeText(AttendancePieActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(AttendancePieActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());
                    }
                });
                MySingleton.getInstance(AttendancePieActivity.this).getRequestQueue();
                // Volley delivers the listeners on the main thread, which is why the callbacks can
                // update views and start activities directly.
                MySingleton.getInstance(AttendancePieActivity.this).addToRequestQueue(stringRequest);
            }
        });

        TextView txtViewHome = findViewById(R.id.txtView_Home);
        txtViewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // finish removes this screen, so Back from MainActivity does not return here.
                finish();
            }
        });



    }

    /**
     * Adds one slice per subject. The value is the attendance percentage and the label is the
     * subject code.
     */
    private void getPieChart() {
        String root_url_att = new Constants().getSmuerpDB()+"attendance.php?regdNo="+regno+"&api="+ Constants.getApiKey();
        StringRequest stringRequest = new StringRequest(root_url_att,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        List<PieEntry> piechartValues = new ArrayList<>();
                        Gson gson = new GsonBuilder().create();
                        Attendance[] attendances = gson.fromJson(response, Attendance[].class);

                        if(attendances.length > 0) {
                            for(int i=0, size=attendances.length;i<size;i++) {
                                float thisPresent = Float.parseFloat(attendances[i].getPresent());
                                float thisTotalClass = Float.parseFloat(attendances[i].getTotalClass());
                                float thisPercentage = (thisPresent/thisTotalClass)*100;
                                // Locale.US keeps a dot as the decimal mark so parseFloat can read
                                // the string back. The format-then-parse step rounds to two
                                // places; for example 20 of 30 gives 66.67.
                                String averagePercentage = String.format(Locale.US, "%.2f",thisPercentage);
                                float percentage = Float.parseFloat(averagePercentage);
                                piechartValues.add(new PieEntry(percentage, attendances[i].getSubCode()));
                            }

                        }
                        else {
                            Toast.makeText(AttendancePieActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                            // With no records, a single placeholder slice of value 1 still gives
                            // the chart something to draw.
                            piechartValues.add(new PieEntry(1, "No record"));
                        }

                        PieDataSet pieDataSet = new PieDataSet(piechartValues, "Attendance");
                        pieDataSet.setValueTextSize(15f);
                        pieDataSet.setSliceSpace(1f);
                        pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                        // PieData wraps the one data set; setData replaces whatever the chart
                        // showed before.
                        PieData pieData = new PieData(pieDataSet);
                        pieChart.setData(pieData);
                        // invalidate triggers a redraw with the new data.
                        pieChart.invalidate();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On network failure the chart keeps its previous or empty state.
                Toast.makeText(AttendancePieActivity.this, "Network Error, Something wrong", Toast.LENGTH_SHORT).show();
                Log.d(TAG, error.toString());
            }
        });
        MySingleton.getInstance(AttendancePieActivity.this).getRequestQueue();
        MySingleton.getInstance(AttendancePieActivity.this).addToRequestQueue(stringRequest);
    }
}
