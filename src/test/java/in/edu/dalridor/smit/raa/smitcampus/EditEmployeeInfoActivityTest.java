/*
 * Logs in as an employee, loads the edit form from the server, saves one changed field, and checks
 * that a reload shows it next to the untouched fields; it also checks that an empty or error
 * answer ends in a toast.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditEmployeeInfoActivityTest extends CampusTestCase {

    /**
     * The form is filled from a network answer, so the phone field turning non-empty marks the
     * load as done.
     */
    private EditEmployeeInfoActivity loaded() throws Exception {
        EditEmployeeInfoActivity edit = open(EditEmployeeInfoActivity.class);
        waitFor(() -> !text(edit, R.id.editText_PhNo).isEmpty());
        return edit;
    }

    @Test
    public void changedFieldIsStoredAndShownOnReload() throws Exception {
        login("1202", "warden@1202");
        EditEmployeeInfoActivity edit = loaded();
        assertEquals("9800001202", text(edit, R.id.editText_PhNo));
        assertEquals("M-110", text(edit, R.id.editText_OfficeRoomNo));
        ((TextView) edit.findViewById(R.id.editText_OfficeRoomNo)).setText("M-120");
        edit.findViewById(R.id.button_submit).performClick();
        waitFor(() -> !text(edit, R.id.TextView_status).isEmpty());
        assertEquals("Details of Sonam Lepcha [1202] are updated", text(edit, R.id.TextView_status));

        // A fresh screen loads again from the server, so the new room number shows the change was
        // stored and not just kept in the old view.
        EditEmployeeInfoActivity again = loaded();
        assertEquals("M-120", text(again, R.id.editText_OfficeRoomNo));
        assertEquals("9800001202", text(again, R.id.editText_PhNo));
        assertEquals("sonam.lepcha@smit.example", text(again, R.id.editText_Email));
    }

    @Test
    public void anEmptyOrErrorAnswerIsNoRecord() throws Exception {
        login("1202", "warden@1202");
        for (String answer : new String[]{"", "{\"error\":true,\"message\":\"No employee found\"}"}) {
            // answerWith replaces the root context, so every request, including the form's load,
            // gets this body.
            answerWith(answer);
            // Resetting the toasts each round makes the count start at zero, so the wait sees only
            // this screen's toast.
            ShadowToast.reset();
            open(EditEmployeeInfoActivity.class);
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("No record found.", ShadowToast.getTextOfLatestToast());
        }
    }
}
