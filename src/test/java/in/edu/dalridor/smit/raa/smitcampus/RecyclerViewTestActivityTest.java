/*
 * Covers the all-students list for a faculty login and for a student login, checking phones,
 * avatars and where a row click leads. A third test forces a network failure by pointing the
 * smit.server property at a closed local port, then checks that the wait dialog is dismissed after
 * the Network Error toast.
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

public class RecyclerViewTestActivityTest extends CampusTestCase {

    @Test
    public void facultySeePhonesAndAvatarsAndOpenTheStaffProfile() throws Exception {
        login("1201", "tg@1201");
        RecyclerViewTestActivity list = open(RecyclerViewTestActivity.class);  // all students, as home's ShowAllStudents
        List<View> rows = rows(list, R.id.RecyclerViewStudentList);
        // Three students come back, including 1702003, whose TG prints as 0.
        assertEquals(3, rows.size());
        View ravi = row(rows, R.id.txtViewStudent, "RN: 1701001 [TG- 1201]\nRavi Kumar\nPh: 9800000101\nDept: CSE\nSem: 6");
        row(rows, R.id.txtViewStudent, "RN: 1702003 [TG- 0]\nTenzing Bhutia\nPh: 9800000103");
        // For staff, the Avatar log holds the per-regno image URL.
        assertTrue(ShadowLog.getLogsForTag("Avatar").stream().anyMatch(l -> l.msg.endsWith("/images/1701001.jpg")));

        ravi.performClick();
        StudentProfileForStaffActivity profile = start(shadowOf(list).getNextStartedActivity(), StudentProfileForStaffActivity.class);
        assertEquals("1701001", profile.getIntent().getStringExtra("regno"));
        // The profile title carries both the viewed regno and the logged-in id, so the login must
        // still be in place when the profile opens.
        assertEquals("Student Profile [1701001] Accessed by 1201", text(profile, R.id.textViewActivityTitle));
    }

    @Test
    public void othersSeeNoPhoneAndAreToldOnClick() throws Exception {
        // Logged in as a student, the same list masks every phone.
        login("1701002", "priya@123");
        RecyclerViewTestActivity list = open(RecyclerViewTestActivity.class);
        List<View> rows = rows(list, R.id.RecyclerViewStudentList);
        for (View row : rows) {
            assertTrue(text(row, R.id.txtViewStudent).contains("\nPh: xx-xx-xx\n"));
        }
        // Every avatar logged for a student login is the default image.
        assertTrue(ShadowLog.getLogsForTag("Avatar").stream().allMatch(l -> l.msg.endsWith("/images/default.jpg")));
        row(rows, R.id.txtViewStudent, "RN: 1701001").performClick();
        // The click names the student in a toast and starts no activity.
        assertEquals("Details of Ravi Kumar can be viewed by SMIT Staff only.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // The unmasked number must not appear in the adapter's log.
        assertTrue(ShadowLog.getLogsForTag("AdapterStudentItem").stream().noneMatch(l -> l.msg.contains("9800000101")));
    }

    @Test
    public void aFailedRequestTakesTheWaitDialogDown() throws Exception {
        // Redirecting the server root through this property makes the list request fail, which
        // runs the error path.
        System.setProperty("smit.server", "http://127.0.0.1:1");  // nothing listens there
        open(RecyclerViewTestActivity.class);
        waitFor(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog shown while loading must be closed on failure as well, not only on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
