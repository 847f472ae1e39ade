/*
 * Checks the leave menu of a student. The header shows name and registration number, each of the
 * five leave buttons shows a "Coming Soon" toast without starting anything, and the SLMS button
 * opens the web view on the leave portal.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LeaveMSActivityTest extends CampusTestCase {

    @Test
    public void showsTheStudentLeaveButtonsAreComingSoonAndSlmsOpensThePortal() throws Exception {
        LeaveMSActivity leave = open(LeaveMSActivity.class, "studentJson", StudentProfileMainActivityTest.studentJson("1701001"));
        assertEquals("Ravi Kumar [1701001]", text(leave, R.id.txtViewStudent_id));
        int[] soon = {R.id.button_ApplyNewLave, R.id.button_PndingLeave, R.id.button_ApprovedLeaves, R.id.button_rejectedLeaves,
                R.id.button_LastApplied};
        for (int i = 0; i < soon.length; i++) {
            leave.findViewById(soon[i]).performClick();
            // The toast count grows by one per click, which proves each button shows its own
            // toast.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
            // A null next intent shows the click started no screen.
            assertNull(shadowOf(leave).getNextStartedActivity());
        }
        leave.findViewById(R.id.button_smit_SLMS).performClick();
        Intent web = shadowOf(leave).getNextStartedActivity();
        assertEquals(WebsiteActivity.class.getName(), web.getComponent().getClassName());
        // The url extra is the address the web view is asked to open.
        assertEquals("https://leave-portal.example/", web.getStringExtra("url"));
    }
}
