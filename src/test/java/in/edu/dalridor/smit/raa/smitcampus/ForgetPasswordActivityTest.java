/*
 * Sends a login id through the forgot-password screen, checks the masked-address message the
 * server returns, then queries the login endpoint directly to confirm the old password is refused.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

// Forgot password.
public class ForgetPasswordActivityTest extends CampusTestCase {

    @Test
    public void loginIdGetsTheServersAnswerAndANewPassword() throws Exception {
        ForgetPasswordActivity screen = open(ForgetPasswordActivity.class);
        ((TextView) screen.findViewById(R.id.editText_LoginID)).setText("1701002");
        screen.findViewById(R.id.button_submit).performClick();
        // The status is empty until the answer arrives, so any text means it is done.
        waitFor(() -> !text(screen, R.id.textView_Status).isEmpty());
        assertEquals("A new password for login id 1701002 has been sent to p****@students.example.",
                text(screen, R.id.textView_Status));
        // the server now holds a new password: the old one is refused
        assertTrue(serverGet("/v4/ecm_www/AppData/userLoginNew.php?username=1701002&password=priya%40123").contains("\"error\":true"));
    }
}
