/*
 * Checks the internal-marks chart of a student. Once the server answers, a toast reports how many
 * subjects came back, the single data set holds one point per sessional, and the details link
 * starts the key-value list with subject keys and mark texts, each closed by " #". An unknown
 * registration number gives a "No record found" toast, a disabled details link and no chart data.
 * A stopped server gives the network toast and must not leave the wait dialog showing.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InternalMarksLineChartTest extends CampusTestCase {

    @Test
    public void lineOfSessionalPlusQuizTotalsAndDetailsList() throws Exception {
        InternalMarksLineChart marks = open(InternalMarksLineChart.class, "regno", "1701001", "pageTitle", "Internal Marks");
        assertEquals("Internal Marks", text(marks, R.id.textViewActivityTitle));
        LineChart chart = marks.findViewById(R.id.chart);
        // Chart data is set only after the asynchronous answer, so the test polls for it.
        waitFor(() -> chart.getData() != null);
        assertEquals("2 subjects found.", ShadowToast.getTextOfLatestToast());
        List<String> points = new ArrayList<>();
        // Each entry becomes "x:y", with x counting from 1. For example, point 2 is 21+8 = 29.
        for (Entry e : chart.getData().getDataSetByIndex(0).getValues()) points.add(e.getX() + ":" + e.getY());
        // the server's rows taken from the last: CS1602 (S1 18+7, S2 21+8), then CS1601 (S1 22+8, S2 25+9)
        assertEquals("[1.0:25.0, 2.0:29.0, 3.0:30.0, 4.0:34.0]", points.toString());

        marks.findViewById(R.id.txtView_Details).performClick();
        Intent details = waitForStarted(marks);
        assertEquals(RecyclerViewItemValueListActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Internal Marks [1701001]", details.getStringExtra("PageTitle"));
        // Subjects appear in server order with CS1601 first, the reverse of the chart's order.
        assertEquals("CS1601:Compiler Design #CS1602:Computer Networks #", details.getStringExtra("strKey"));
        // Each value lists quiz and sessional marks for both sessionals, then the teacher and the
        // date.
        assertEquals("Q1: 8, S1: 22, Q2: 9, S2: 25\nTeacher: 1201, Date: 2019-03-20 #"
                + "Q1: 7, S1: 18, Q2: 8, S2: 21\nTeacher: 1203, Date: 2019-03-22 #", details.getStringExtra("strValue"));
    }

    @Test
    public void noMarksLeaveTheDetailsDisabled() throws Exception {
        InternalMarksLineChart marks = open(InternalMarksLineChart.class, "regno", "9999999", "pageTitle", "Internal Marks");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());
        assertFalse(marks.findViewById(R.id.txtView_Details).isEnabled());
        assertNull(((LineChart) marks.findViewById(R.id.chart)).getData());
    }

    @Test
    public void aFailedRequestTakesThePleaseWaitDialogDown() throws Exception {
        // Stopping the server before the screen opens makes the marks request fail.
        server.stop(0);
        open(InternalMarksLineChart.class, "regno", "1701001", "pageTitle", "Internal Marks");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Network Problem- something wrong", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the wait dialog the screen raised, and after the failure it must be
        // dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
