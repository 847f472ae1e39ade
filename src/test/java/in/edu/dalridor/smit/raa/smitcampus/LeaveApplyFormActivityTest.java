/*
 * Checks the leave form opened with a student's profile JSON. The header names the student and the
 * warden, the date fields default to tomorrow and the day after, and submitting with a reason
 * shows the server's confirmation both in the status line and as a toast. A student with no warden
 * gets a disabled "Not Allowed" button and an explanation instead.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LeaveApplyFormActivityTest extends CampusTestCase {

    @Test
    public void submitSendsTheDefaultDatesToTheWardenAndShowsTheAnswer() throws Exception {
        LeaveApplyFormActivity form = open(LeaveApplyFormActivity.class, "studentJson", StudentProfileMainActivityTest.studentJson("1701001"));
        assertEquals("Ravi Kumar [1701001]\nApplication for New Leave\nWarden EmpID: 1202", text(form, R.id.txtViewStudent_id));
        // The expected dates are built with the same month-day-year pattern from today's calendar.
        // Calendar.add rolls over month and year ends, so a run on the 31st still gives the right
        // next day.
        SimpleDateFormat f = new SimpleDateFormat("MMM-dd-yyyy");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        String from = f.format(day.getTime());
        day.add(Calendar.DATE, 1);
        String to = f.format(day.getTime());
        assertEquals(from, text(form, R.id.txtViewDateFromSelect));
        assertEquals(to, text(form, R.id.txtViewDateToSelect));

        ((TextView) form.findViewById(R.id.editTextReason)).setText("Sister's wedding");
        form.findViewById(R.id.btn_Submit).performClick();
        // The status stays empty until the answer arrives, so any text ends the wait.
        waitFor(() -> !text(form, R.id.txtViewStatus).isEmpty());
        // The confirmation carries the new application id 1, the two default dates, and this
        // student's warden with id.
        String stored = "Leave application 1 (" + from + " to " + to + ") is sent to warden Sonam Lepcha [1202].";
        assertEquals(stored, text(form, R.id.txtViewStatus));
        assertEquals(stored, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studentWithoutWardenIsNotAllowed() throws Exception {
        // This profile has no warden assigned, so the form must refuse before any request is made.
        LeaveApplyFormActivity form = open(LeaveApplyFormActivity.class, "studentJson", StudentProfileMainActivityTest.studentJson("1701002"));
        Button submit = form.findViewById(R.id.btn_Submit);
        assertEquals("Not Allowed", submit.getText().toString());
        assertFalse(submit.isEnabled());
        assertEquals("Warden is not assigned.\nYou are not allowed to apply leave.", text(form, R.id.txtViewStatus));
    }
}
