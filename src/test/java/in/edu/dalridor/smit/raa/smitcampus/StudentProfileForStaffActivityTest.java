/*
 * Opens the staff view of a student profile after a faculty login, then walks its buttons,
 * checking which screen each one starts and the extra it passes. profile() counts finished
 * requests on the shared Volley queue and waits for two, so every click happens after both loads
 * the buttons read from are done. Further tests cover a student with no vouchers and no TG, an
 * unknown regno, and replaced answers that drop the ERP record and remove the fee separator.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StudentProfileForStaffActivityTest extends CampusTestCase {

    // The screen once both its answers (the ECM student and the ERP student with his TG) have arrived.
    private StudentProfileForStaffActivity profile(String regno) throws Exception {
        login("1201", "tg@1201");
        AtomicInteger answered = new AtomicInteger();
        // The listener is registered before the activity opens, so neither of its two requests can
        // finish uncounted.
        MySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue()
                .addRequestFinishedListener(request -> answered.incrementAndGet());
        StudentProfileForStaffActivity profile = open(StudentProfileForStaffActivity.class, "regno", regno);
        // Volley reports a request as finished whether it succeeded or failed, so a count of two
        // marks both loads as done.
        waitFor(() -> answered.get() == 2);
        return profile;
    }

    private static Intent click(StudentProfileForStaffActivity profile, int button) throws Exception {
        profile.findViewById(button).performClick();
        // Returns the Intent the click started, using waitForStarted.
        return waitForStarted(profile);
    }

    @Test
    public void eachButtonOpensItsScreenWithTheServersValues() throws Exception {
        StudentProfileForStaffActivity profile = profile("1701001");
        // The holiday page title is built from the current calendar year, so the expected value is
        // built the same way.
        String root = new Constants().getRootURL(), year = "" + Calendar.getInstance().get(Calendar.YEAR);
        Object[][] buttons = {  // button, screen, extra, what the extra holds
                {R.id.button_FeePaidStatement, RecyclerViewItemValueListActivity.class, "strKey",
                        "Voucher V1001 (2018-07-20): #Voucher V1187 (2019-01-18): "},
                {R.id.button_FeePaidStatement, RecyclerViewItemValueListActivity.class, "strValue",
                        "Rs 65000, Online#Rs 50000, Bank Draft"},
                {R.id.button_LastPayment, RecyclerViewItemValueListActivity.class, "strKey", "Voucher V1187 (2019-01-18): "},
                {R.id.button_LastPayment, RecyclerViewItemValueListActivity.class, "strValue", "Rs 50000, Bank Draft"},
                {R.id.button_MySubjects, RecyclerViewItemValueListActivity.class, "strKey",
                        "CS1601: Compiler Design #CS1602: Computer Networks #CS1671: Networks Lab #"},
                {R.id.button_Attendance, AttendancePieActivity.class, "regno", "1701001"},
                {R.id.button_BasicInfo, RecyclerViewItemValueListActivity.class, "strValue",
                        " 1701001 # Ravi Kumar # B.Tech # Computer Science & Engineering # 6, Sec- A # 9800000101, 9800000101 #"
                                + " ravi.kumar@students.example\n 1701001@smit.example # 12 MG Road, Siliguri, West Bengal # 1201 #"
                                + " Dr. Meera Pradhan # 9800001201, 9800001201 # meera.pradhan@smit.example"},
                {R.id.button_Fee_details, RecyclerViewItemValueListActivity.class, "strValue", " 1701001 # Ravi Kumar # 15000"},
                {R.id.button_GurdianInfo, RecyclerViewItemValueListActivity.class, "strValue",
                        " 1701001 # Ravi Kumar # Suresh Kumar # 9800000111 # suresh.kumar@mail.example # Lata Kumar #"
                                + " 9800000112 # lata.kumar@mail.example # 12 MG Road, Siliguri, West Bengal"},
                {R.id.button_MyTG, RecyclerViewEmployeeActivity.class, "URL", root + "DB/tg.php?empid=1201"},
                {R.id.button_MyFloorWarden, RecyclerViewEmployeeActivity.class, "URL", root + "DB/tg.php?empid=1202"},
                {R.id.button_disciplinaryCases, RecyclerViewItemValueListActivity.class, "strKey",
                        "Date: 2019-01-01 to 2019-01-31 #Date: 2019-02-01 to 2019-02-28 #"},
                {R.id.button_InternalMarks, InternalMarksLineChart.class, "regno", "1701001"},
                {R.id.button_BackPapers, RecyclerViewItemValueListActivity.class, "strKey", "Last Updated on: 2019-03-01 10:00:00 #Remark #"},
                {R.id.button_TimeTable, CommonImageViewActivity.class, "image_url", root + "image_db/tt_CSE_6.jpg"},
                {R.id.button_HostelMessMenu, CommonImageViewActivity.class, "image_url", root + "image_db/MessMenuFeb2019.jpg"},
                {R.id.button_LibraryInfo, CommonImageViewActivity.class, "pageTitle", "Library Information"},
                {R.id.button_Holidays, CommonImageViewActivity.class, "pageTitle", "Holiday List- " + year},
                {R.id.button_ExamResults, WebsiteActivity.class, "url", "https://results.university.example/campus/"},
                {R.id.button_SemesterMarks, WebsiteActivity.class, "url", "https://results.university.example/campus/"},
        };
        // Each row clicks again, so a button listed twice is pressed twice, and each press must
        // start the same screen with the given extra.
        for (Object[] b : buttons) {
            Intent next = click(profile, (Integer) b[0]);
            assertEquals(((Class<?>) b[1]).getName(), next.getComponent().getClassName());
            // Values must match exactly: FeePaidStatement joins two vouchers with '#' and no
            // trailing separator, while MySubjects ends every key with '#'.
            assertEquals(b[3], next.getStringExtra((String) b[2]));
        }
        // The exam timetable button opens a PDF with ACTION_VIEW, so it is checked outside the
        // table by its action and path suffix.
        Intent pdf = click(profile, R.id.button_SemExamTimeTable);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString().endsWith("/Semester_Exam_Time_Table_Main.pdf"));
    }

    @Test
    public void noVoucherAndNoTgAreSaidSo() throws Exception {
        // Regno 1702003 comes back with no vouchers and no TG.
        StudentProfileForStaffActivity profile = profile("1702003");
        for (int button : new int[]{R.id.button_FeePaidStatement, R.id.button_LastPayment}) {
            Intent next = click(profile, button);
            // With no voucher, both fee buttons still open the list, filled with a placeholder key
            // and value.
            assertEquals("No payment found", next.getStringExtra("strKey"));
            assertEquals("Nil", next.getStringExtra("strValue"));
        }
        profile.findViewById(R.id.button_MyTG).performClick();
        assertEquals("No TG assigned.", ShadowToast.getTextOfLatestToast());
        // The missing TG is reported by a toast only.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void noRecordIsSaidSoOnEachButtonThatNeedsIt() throws Exception {
        StudentProfileForStaffActivity profile = profile("1799999");
        // The unknown regno toasts as soon as the loads finish.
        assertEquals("No student record found", ShadowToast.getTextOfLatestToast());
        for (int button : new int[]{R.id.button_BasicInfo, R.id.button_GurdianInfo, R.id.button_Fee_details,
                R.id.button_MyTG, R.id.button_MyFloorWarden}) {
            // The reset makes sure each button's own toast is checked, not the one left from
            // loading.
            ShadowToast.reset();
            profile.findViewById(button).performClick();
            assertEquals("No student record found", ShadowToast.getTextOfLatestToast());
            // Each of these buttons toasts and starts no screen.
            assertNull(shadowOf(profile).getNextStartedActivity());
        }
    }

    // The ERP without the student, and fee answers without the "~" between keys and values.
    @Test
    public void tgComesFromTheCheckedRecordAndAFeeAnswerWithoutSeparatorIsAnError() throws Exception {
        // All three replies are replaced before the profile opens, so both of its loads and the
        // later fee clicks see them.
        answer("/smuerp/api/student_tg.php", "[]");
        answer("/v4/ecm_www/web/InvoiceCompleteStudent_App.php", "Invalid regno");
        answer("/v4/ecm_www/web/InvoiceLastCompleteStudent_App.php", "Invalid regno");
        StudentProfileForStaffActivity profile = profile("1701001");
        // The MyTG link still carries TG 1201, taken from the record that was loaded even though
        // the ERP reply is empty.
        assertEquals(new Constants().getRootURL() + "DB/tg.php?empid=1201",
                click(profile, R.id.button_MyTG).getStringExtra("URL"));
        for (int button : new int[]{R.id.button_FeePaidStatement, R.id.button_LastPayment}) {
            ShadowToast.reset();
            profile.findViewById(button).performClick();
            // The toast comes only after the invoice answer arrives, hence the wait.
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            // Both fee buttons give the same error toast and start no screen.
            assertEquals("Something wrong", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(profile).getNextStartedActivity());
        }
    }

}
