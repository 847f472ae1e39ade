/*
 * Checks login for each user type, a wrong password, and the path for a user who is already logged
 * in. A successful login stores the numeric login id and leads to the screen for that user type. A
 * stored login makes the login screen forward at once, and logout from home clears it and returns
 * to login.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends CampusTestCase {

    @Test
    public void eachUserTypeOpensItsOwnScreen() throws Exception {
        // Each row is a login id, a password, and the screen that login must reach: student,
        // employee, hostel staff and parent, in that order.
        String[][] users = {
                {"1701001", "ravi@123", activity_profile.class.getName()},
                {"1201", "tg@1201", EmployeeLoginProfileActivity.class.getName()},
                {"1301", "hostel@1301", HostelStaffLoginActivity.class.getName()},
                {"17010010", "parent@1", ParentLoginProfileActivity.class.getName()}};
        for (String[] user : users) {
            Intent next = login(user[0], user[1]);
            assertEquals(user[2], next.getComponent().getClassName());
            // The stored id is an int, so the string is parsed before comparing; "17010010" fits
            // well within int range.
            assertEquals(Integer.parseInt(user[0]), SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).getUserLoginID());
            // Without this logout, the stored login would carry into the next pass and change
            // where the next login leads.
            SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).logout();
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.editTextUsername)).setText("1701001");
        ((TextView) login.findViewById(R.id.editTextPassword)).setText("wrong");
        login.findViewById(R.id.buttonLogin).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the word "password" is looked for, ignoring case, so any server wording that
        // mentions it passes.
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("password"));
        assertFalse(SharedPrefManager.getInstance(login).isLoggedIn());
    }

    @Test
    public void loggedInUserGoesStraightToHisScreenAndLogoutClearsIt() throws Exception {
        login("1201", "tg@1201");
        LoginActivity again = open(LoginActivity.class);
        // For a stored login, the login screen's first started intent is the employee screen
        // itself.
        assertEquals(EmployeeLoginProfileActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        MainActivity home = open(MainActivity.class);
        home.findViewById(R.id.txtView_logout).performClick();
        assertFalse(SharedPrefManager.getInstance(home).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
