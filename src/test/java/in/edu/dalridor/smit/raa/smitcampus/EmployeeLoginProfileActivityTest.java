/*
 * Checks that the employee home screen sends a user who is not logged in to the login screen and
 * closes. After a login its header must name the employee, and each button must start the expected
 * screen with the expected extra.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class EmployeeLoginProfileActivityTest extends CampusTestCase {

    @Test
    public void headerIsTheStaffNameAndEachButtonOpensItsScreen() throws Exception {
        EmployeeLoginProfileActivity nobody = open(EmployeeLoginProfileActivity.class);
        // Without a stored session the screen finishes at once and starts the login screen.
        assertTrue(nobody.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(nobody).getNextStartedActivity().getComponent().getClassName());

        EmployeeLoginProfileActivity staff = start(login("1202", "warden@1202"), EmployeeLoginProfileActivity.class);
        assertEquals("Sonam Lepcha", text(staff, R.id.Emp_LoginDetails));
        // The URL extras depend on the logged-in employee id, 1202 here, and the wards URL also
        // carries the API key.
        Object[][] buttons = {  // button, screen, extra (null: none), its value
                {R.id.button_MyProfile, RecyclerViewEmployeeActivity.class, "URL", new Constants().getRootURL() + "DB/tg.php?empid=1202"},
                {R.id.button_MyWards, RecyclerViewStudentList_New.class, "URL",
                        Constants.getSmuerpDB() + "student_tg.php?tg_empid=1202&api=" + Constants.getApiKey()},
                {R.id.button_ChangePassword, ChangePasswordActivity.class, "login_id", "1202"},
                {R.id.button_Circulars, RecyclerViewCircularActivity.class, null, null},
                {R.id.button_MyDetails, UserDetailsActivity.class, null, null},
                {R.id.button_GrievanceStatus, GrievanceActionActivity.class, null, null},
                {R.id.txtView_Home, MainActivity.class, null, null},
        };
        for (Object[] b : buttons) {
            staff.findViewById((Integer) b[0]).performClick();
            // getNextStartedActivity takes each started Intent off the queue, so each click is
            // checked against its own Intent.
            Intent next = shadowOf(staff).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), next.getComponent().getClassName());
            if (b[2] != null) {
                assertEquals(b[3], next.getStringExtra((String) b[2]));
            }
        }
        // At least one of these taps finishes the screen; the check comes after all of them, so
        // every tap is still tested.
        assertTrue(staff.isFinishing());
    }
}
