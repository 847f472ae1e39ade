/*
 * Changes a login id's password through the change-password screen and checks the status text the
 * server sends back. It then checks that a login with the old password is refused with a toast and
 * leaves no stored session, while the new password reaches the employee profile screen.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

// Change password.
public class ChangePasswordActivityTest extends CampusTestCase {

    /**
     * Opens the screen for login id 1203, fills both password fields, submits, and waits until the
     * status view holds the answer; it returns the screen so callers can read that status.
     */
    private static ChangePasswordActivity change(String oldPassword, String newPassword) throws Exception {
        ChangePasswordActivity screen = open(ChangePasswordActivity.class, "login_id", "1203");
        assertEquals("1203", text(screen, R.id.textView_LoginID));
        ((TextView) screen.findViewById(R.id.editText_OldPassword)).setText(oldPassword);
        ((TextView) screen.findViewById(R.id.editText_NewPassword)).setText(newPassword);
        screen.findViewById(R.id.button_submit).performClick();
        // The status starts empty, so any text means the answer has arrived.
        waitFor(() -> !text(screen, R.id.TextView_status).isEmpty());
        return screen;
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        assertEquals("Password changed for login id 1203", text(change("faculty@1203", "karma#2019"), R.id.TextView_status));

        LoginActivity old = open(LoginActivity.class);
        ((TextView) old.findViewById(R.id.editTextUsername)).setText("1203");
        ((TextView) old.findViewById(R.id.editTextPassword)).setText("faculty@1203");
        // Counting toasts first lets the wait below detect the new one even if toasts were shown
        // before.
        int toasts = ShadowToast.shownToastCount();
        old.findViewById(R.id.buttonLogin).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Invalid password"));
        // A refused login must leave the shared preferences without a logged-in user.
        assertFalse(SharedPrefManager.getInstance(old).isLoggedIn());

        assertEquals(EmployeeLoginProfileActivity.class.getName(), login("1203", "karma#2019").getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordShowsTheError() throws Exception {
        assertEquals("Error: Old password is wrong", text(change("guess", "karma#2019"), R.id.TextView_status));
    }
}
