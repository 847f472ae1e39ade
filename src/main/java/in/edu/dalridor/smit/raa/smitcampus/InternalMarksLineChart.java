/*
 * Fetches a student's internal marks as a JSON array over Volley, parses them with Gson into
 * InternalMark objects and plots the sessional-plus-quiz totals on a line chart. onCreate reads
 * regno and a page title from the launching Intent, queues the request and wires two text buttons.
 * The response callback stores the array in internalMarks, which both the details button and
 * plotLineChart read. The details button starts disabled and is enabled only once a non-empty
 * array arrives. The details button then sends per-subject text to a list screen, while the home
 * button closes this screen and opens MainActivity.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class InternalMarksLineChart extends AppCompatActivity {
    /**
     * Shown when the request is queued and dismissed in both the success and error callbacks, so
     * the wait message clears whatever the outcome.
     */
    private ProgressDialog progressDialog;
    private static final String TAG = "InternalMarksLineChart";
    private String regno;
    private TextView txtView_Details;
    /**
     * Null until the response arrives. Both the details button and plotLineChart read it, which is
     * why the details button stays disabled until a non-empty array is stored.
     */
    private InternalMark[] internalMarks;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_marks_line_chart);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        Intent intent = getIntent();
        // Key for the query string and the details page title. A missing extra yields null, which
        // string concatenation turns into the text null.
        regno = intent.getStringExtra("regno");
        Constants constants = new Constants();
        String strUrl = constants.getSmuerpDB() +"internal_marks.php?regdNo=" + regno;
        Log.d(TAG, "showIntermarksLineChart: " + strUrl);
        String strPageTitle = intent.getStringExtra("pageTitle");
        TextView textViewActivityTitle = findViewById(R.id.textViewActivityTitle);
        textViewActivityTitle.setText(strPageTitle);
        // This only queues the request. Volley delivers the response on the main thread after
        // onCreate returns, so txtView_Details, assigned below, is already set when onResponse
        // enables it.
        showIntermarksLineChart();
        TextView txtView_Home = findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first drops this screen from the back stack, so Back from MainActivity
                // does not return here.
                finish();
                Intent intent = new Intent(InternalMarksLineChart.this, MainActivity.class);
                startActivity(intent);
            }
        });
        txtView_Details = findViewById(R.id.txtView_Details);
        txtView_Details.setEnabled(false);
        txtView_Details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strSubject = "";
                String strMarks = "";
                // Each subject adds one '#'-terminated segment to both strSubject and strMarks, in
                // array order, so the two strings pair up segment by segment. For example, two
                // subjects give a strSubject like "A:X #B:Y #".
                if (internalMarks.length > 0) {
                    int nCount = internalMarks.length;
                    for(int i=0;i < nCount;i++) {
                        strSubject += internalMarks[i].getSubCode() + ":" + internalMarks[i].getSubject() + " #";
                        strMarks += "Q1: " + internalMarks[i].getQuiz1() + ", S1: " + internalMarks[i].getSessional1() + ", ";
                        strMarks += "Q2: " + internalMarks[i].getQuiz2() + ", S2: " + internalMarks[i].getSessional2() + "\n";
                        strMarks += "Teacher: " + internalMarks[i].getTeachCode() + ", Date: " + internalMarks[i].getLastModifiedOn().substring(0,10) + " #";
                    }
                }
                else {
                    Toast.makeText(InternalMarksLineChart.this, "No record found", Toast.LENGTH_SHORT).show();
                    strSubject = "Subject: NIL";
                    strMarks = "Nil";
                }
                // The extras sent are strKey, strValue and PageTitle, and the two value strings
                // are passed whole, separators included.
                Intent newIntent = new Intent(InternalMarksLineChart.this, RecyclerViewItemValueListActivity.class);
                newIntent.putExtra("strKey", strSubject);
                newIntent.putExtra("strValue", strMarks);
                newIntent.putExtra("PageTitle", "Internal Marks [" + regno + "]");
                startActivity(newIntent);
            }
        });
    }

    /**
     * Builds the marks URL from Constants.getSmuerpDB() and regno, and queues a StringRequest,
     * which is a GET since no method is given. Results come back through the listener pair below.
     */
    private void showIntermarksLineChart() {
        progressDialog.show();
        Constants constants = new Constants();
        String strUrl = constants.getSmuerpDB() + "internal_marks.php?regdNo=" + regno;
        Log.d(TAG, "showIntermarksLineChart: " + strUrl);
        StringRequest stringRequest = new StringRequest(strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        Log.d(TAG, response);
                        Gson gson = new GsonBuilder().create();
                        // The body is expected to be a JSON array of records, and Gson maps each
                        // object to an InternalMark by its field keys.
                        internalMarks = gson.fromJson(response, InternalMark[].class);
                        // Only a non-empty array enables details and draws the chart. An empty
                        // array just shows the toast and leaves the chart without data.
                        if (internalMarks.length > 0) {
                            Toast.makeText(InternalMarksLineChart.this, internalMarks.length + " subjects found.", Toast.LENGTH_SHORT).show();
                            txtView_Details.setEnabled(true);
                            plotLineChart();
                        } else {
                            Toast.makeText(InternalMarksLineChart.this, "No record found", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(InternalMarksLineChart.this, "Network Problem- something wrong", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, error.toString());
                    }
                }) ;
        MySingleton.getInstance(this).getRequestQueue();
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Configures the chart, then turns internalMarks into points: up to two per subject, one per
     * sessional-plus-quiz total, placed at consecutive x positions.
     */
    private void plotLineChart() {
        LineChart chart = findViewById(R.id.chart);
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        XAxis xAxis = chart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // A range of -5 to 60 keeps both the 0 lower line and the 55 upper line inside the plot
        // with a margin.
        leftAxis.setAxisMaximum(60f);
        leftAxis.setAxisMinimum(-5f);

        LimitLine ll1 = new LimitLine(9f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);
        // 55 matches the maximum named in the data set label below.
        LimitLine upper_limit = new LimitLine(55f, "Upper Limit");
        upper_limit.setLineWidth(4f);
        upper_limit.enableDashedLine(10f, 10f, 0f);
        upper_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upper_limit.setTextSize(10f);
        LimitLine lower_limit = new LimitLine(0f, "Lower Limit");
        lower_limit.setLineWidth(4f);
        lower_limit.enableDashedLine(10f, 10f, 0f);
        lower_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lower_limit.setTextSize(10f);

        // draw limit lines behind data instead of on top
        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);
        leftAxis.addLimitLine(upper_limit);
        leftAxis.addLimitLine(lower_limit);
        List<Entry> entries = new ArrayList<Entry>();
        float yValue = 0;
        // xCounter advances only when a point is added, so skipped totals leave no gap: x runs 1,
        // 2, 3 over the points actually plotted.
        int xCounter = 1;
        // oldest semester first; each non-zero sessional + quiz total becomes a point
        for(int i=internalMarks.length-1;i >= 0;i--) {
            // Worked case: sessional 1 = 18 and quiz 1 = 4 give a point at (xCounter, 22). If
            // sessional 2 and quiz 2 are both 0, the second total is 0 and no point is added.
            yValue = Float.parseFloat(internalMarks[i].getSessional1()) + Float.parseFloat(internalMarks[i].getQuiz1());
            if (yValue > 0) {
                entries.add(new Entry(xCounter, yValue));
                xCounter++;
            }
            yValue = Float.parseFloat(internalMarks[i].getSessional2()) + Float.parseFloat(internalMarks[i].getQuiz2());
            if (yValue > 0) {
                entries.add(new Entry(xCounter, yValue));
                xCounter++;
            }
            Log.d(TAG, internalMarks[i].getSessional1()+" - "+internalMarks[i].getQuiz1() + " - " + internalMarks[i].getSessional2() + " - " + internalMarks[i].getQuiz2());
        }
        LineDataSet dataSet = new LineDataSet(entries, "Sessional + Quiz marks (Max 55) from first semester");
        dataSet.setDrawFilled(true);
        // fade_red fills the area under the line, which setDrawFilled(true) above enables.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
        dataSet.setFillDrawable(drawable);

        dataSet.setLineWidth(3f);
        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
        // invalidate forces a redraw so the new data appears at once.
        chart.invalidate();
    }
}
