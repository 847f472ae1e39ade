/*
 * Checks the hostel staff screen. After a staff login, its header shows the staff name, the avatar
 * loads, and its buttons start the password change (with the login id) and the service admin
 * screen. Without a stored login the screen finishes itself and starts the login screen.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;

public class HostelStaffLoginActivityTest extends CampusTestCase {

    @Test
    public void showsNameAvatarAndOpensChangePasswordAndServiceAdmin() throws Exception {
        // login returns the intent of the screen the login led to, and start opens that screen
        // from it so its extras reach the activity.
        Intent next = login("1301", "hostel@1301");
        HostelStaffLoginActivity staff = start(next, HostelStaffLoginActivity.class);
        assertEquals("Dawa Sherpa", text(staff, R.id.Emp_LoginDetails));
        ImageView avatar = staff.findViewById(R.id.CirImViewEmplProfilePic);
        // The avatar is set asynchronously, so the test polls until a drawable is present.
        waitFor(() -> avatar.getDrawable() != null);

        staff.findViewById(R.id.button_ChangePassword).performClick();
        Intent change = shadowOf(staff).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("1301", change.getStringExtra("login_id"));
        staff.findViewById(R.id.button_HostelServiceAdmin).performClick();
        assertEquals(HostelServiceAdminActivity.class.getName(), shadowOf(staff).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutLoginItSendsToLogin() throws Exception {
        HostelStaffLoginActivity staff = open(HostelStaffLoginActivity.class);
        // isFinishing shows the screen called finish while being created.
        assertTrue(staff.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(staff).getNextStartedActivity().getComponent().getClassName());
    }
}
