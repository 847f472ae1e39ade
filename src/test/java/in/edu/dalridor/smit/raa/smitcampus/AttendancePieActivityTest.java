/*
 * Opens the attendance pie screen for a registration number against the campus server that each
 * test starts, and checks the screen title, the slices the chart draws and the extras it hands to
 * the detail list. A German-locale run checks that the percentages come out the same, and an
 * unknown student gets one placeholder slice and a toast instead of a detail screen.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class AttendancePieActivityTest extends CampusTestCase {

    /**
     * Flattens the chart's one data set into label=value strings in entry order, so a whole pie
     * compares as one string; it reads getData() without a null check, hence the waitFor before
     * each call.
     */
    private static List<String> slices(PieChart chart) {
        List<String> out = new ArrayList<>();
        for (PieEntry e : chart.getData().getDataSet().getValues()) out.add(e.getLabel() + "=" + e.getValue());
        return out;
    }

    @Test
    public void pieOfSubjectPercentagesAndDetailsList() throws Exception {
        AttendancePieActivity pie = open(AttendancePieActivity.class, "regno", "1701001", "pageTitle", "Attendance");
        assertEquals("Attendance [1701001]", text(pie, R.id.textViewActivityTitle));
        PieChart chart = pie.findViewById(R.id.pieChart);
        // The chart data comes from a Volley answer delivered on the main looper, so the test must
        // run the looper until the data is set.
        waitFor(() -> chart.getData() != null);
        // Each slice value is the Avg% figure of the detail text as a float: 11 present out of 12
        // gives 91.67.
        assertEquals("[CS1601=85.0, CS1602=75.0, CS1671=91.67]", slices(chart).toString());

        pie.findViewById(R.id.txtView_AttDetails).performClick();
        Intent details = waitForStarted(pie);
        assertEquals(RecyclerViewItemValueListActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Attendance [1701001]", details.getStringExtra("PageTitle"));
        // strKey and strValue are parallel lists with each item ended by ' #', so the n-th subject
        // pairs with the n-th present/absent line.
        assertEquals("CS1601: Compiler Design (T:1201) #CS1602: Computer Networks (T:1203) #CS1671: Networks Lab (T:1203) #",
                details.getStringExtra("strKey"));
        assertEquals("Present: 34, Absent: 6, Avg%: 85.00 #Present: 27, Absent: 9, Avg%: 75.00 #Present: 11, Absent: 1, Avg%: 91.67 #",
                details.getStringExtra("strValue"));
    }

    @Test
    @Config(qualifiers = "de")
    public void pieOnADeviceWithADecimalComma() throws Exception {
        AttendancePieActivity pie = open(AttendancePieActivity.class, "regno", "1701001", "pageTitle", "Attendance");
        PieChart chart = pie.findViewById(R.id.pieChart);
        waitFor(() -> chart.getData() != null);
        // These are the same slices as under the default locale: the values must not depend on the
        // device's decimal separator.
        assertEquals("[CS1601=85.0, CS1602=75.0, CS1671=91.67]", slices(chart).toString());
    }

    @Test
    public void noAttendanceShowsNoRecord() throws Exception {
        AttendancePieActivity pie = open(AttendancePieActivity.class, "regno", "9999999", "pageTitle", "Attendance");
        PieChart chart = pie.findViewById(R.id.pieChart);
        waitFor(() -> chart.getData() != null);
        // With no attendance the chart still gets data, a single 'No record' slice of value 1, so
        // the pie is not empty.
        assertEquals("[No record=1.0]", slices(chart).toString());
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());

        pie.findViewById(R.id.txtView_AttDetails).performClick();
        // Tapping details shows the toast a second time instead of starting a screen; the count of
        // 2 includes the toast shown while loading.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pie).getNextStartedActivity());
    }
}
