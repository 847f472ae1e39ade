/*
 * Exercises the ward list in two ways: from a faculty login reached through the staff profile's My
 * Wards button, and from a student login given the URL directly. It checks phone masking, which
 * avatar URL gets logged, and whether a row click opens the staff-only profile. A last test opens
 * the screen with no URL and checks that the error path closes its wait dialog.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class RecyclerViewStudentList_NewTest extends CampusTestCase {

    @Test
    public void facultySeeTheirWardsWithPhonesAndOpenTheStaffProfile() throws Exception {
        // The result of login is started here as the staff profile screen.
        EmployeeLoginProfileActivity staff = start(login("1201", "tg@1201"), EmployeeLoginProfileActivity.class);
        staff.findViewById(R.id.button_MyWards).performClick();
        // My Wards starts the list, and that Intent is started in turn.
        RecyclerViewStudentList_New list = start(shadowOf(staff).getNextStartedActivity(), RecyclerViewStudentList_New.class);
        List<View> rows = rows(list, R.id.RecyclerViewStudentList);
        assertEquals(2, rows.size());
        // Faculty 1201 sees the real phone numbers, course, department and section of both wards.
        row(rows, R.id.txtViewStudent, "RN: 1701001 [TG- 1201]\nRavi Kumar\nPh: 9800000101\nCourse: B.Tech\nDept: CSE\nSem: 6, Sec- A");
        View priya = row(rows, R.id.txtViewStudent, "RN: 1701002 [TG- 1201]\nPriya Sharma\nPh: 9800000102");
        // For staff, the Avatar log shows the image named after the ward's regno being requested.
        assertTrue(ShadowLog.getLogsForTag("Avatar").stream().anyMatch(l -> l.msg.endsWith("/images/1701002.jpg")));

        priya.performClick();
        StudentProfileForStaffActivity profile = start(shadowOf(list).getNextStartedActivity(), StudentProfileForStaffActivity.class);
        // The profile is keyed by the regno extra of the clicked ward.
        assertEquals("1701002", profile.getIntent().getStringExtra("regno"));
    }

    @Test
    public void othersSeeNoPhoneAndAreToldOnClick() throws Exception {
        login("1701001", "ravi@123");
        // The URL is built from getSmuerpDB, the TG id 1201 and the API key, so the student sees
        // the same two wards.
        RecyclerViewStudentList_New list = open(RecyclerViewStudentList_New.class,
                "URL", Constants.getSmuerpDB() + "student_tg.php?tg_empid=1201&api=" + Constants.getApiKey());
        List<View> rows = rows(list, R.id.RecyclerViewStudentList);
        assertEquals(2, rows.size());
        for (View row : rows) {
            // Every row prints the masked placeholder in place of a number.
            assertTrue(text(row, R.id.txtViewStudent).contains("\nPh: xx-xx-xx\n"));
        }
        // For a student, every avatar logged is default.jpg, never a per-regno image.
        assertTrue(ShadowLog.getLogsForTag("Avatar").stream().allMatch(l -> l.msg.endsWith("/images/default.jpg")));
        row(rows, R.id.txtViewStudent, "RN: 1701002").performClick();
        // The click only toasts, naming the student, and starts nothing.
        assertEquals("Details of Priya Sharma can be viewed by SMIT Staff only.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // The real number must not reach the AdapterStudentItem log either.
        assertTrue(ShadowLog.getLogsForTag("AdapterStudentItem").stream().noneMatch(l -> l.msg.contains("9800000102")));
    }

    @Test
    public void noUrlFailsTheRequestAndTakesTheWaitDialogDown() throws Exception {
        // Without a URL extra the request cannot succeed, and this must still end in Network Error
        // and a dismissed dialog.
        open(RecyclerViewStudentList_New.class);
        waitFor(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
