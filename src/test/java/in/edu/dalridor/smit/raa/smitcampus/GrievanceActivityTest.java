/*
 * Logs in a student, submits an empty grievance to get the server's error, then a filled one, and
 * checks that the id it returns heads the new entry on the responses screen.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

// Grievance; what is stored shows in the responses screen.
public class GrievanceActivityTest extends CampusTestCase {

    @Test
    public void emptyFieldsGetTheErrorAndAStoredGrievanceShowsInTheResponses() throws Exception {
        login("1701002", "priya@123");
        GrievanceActivity screen = open(GrievanceActivity.class);
        screen.findViewById(R.id.button_submit).performClick();
        waitFor(() -> !text(screen, R.id.TextView_status).isEmpty());
        assertEquals("Error: Subject and grievance details are required", text(screen, R.id.TextView_status));

        ((TextView) screen.findViewById(R.id.edttext_subject)).setText("Lab fan");
        ((TextView) screen.findViewById(R.id.edttext_feedback)).setText("The fan in the DSP lab does not work.");
        screen.findViewById(R.id.button_submit).performClick();
        // The wait ends once the status no longer starts with 'Error', that is, when the second
        // answer has replaced the first.
        waitFor(() -> !text(screen, R.id.TextView_status).startsWith("Error"));
        assertEquals("Your grievance is registered with id 3", text(screen, R.id.TextView_status));

        GrievanceActionActivity responses = open(GrievanceActionActivity.class);
        waitFor(() -> !text(responses, R.id.TextView_status).isEmpty());
        // Only the start is compared, because the date that follows is set when the grievance is
        // stored.
        assertTrue(text(responses, R.id.TextView_status).startsWith(
                "\n===========================\nGrv ID: 3\nSubject: Lab fan\nDetails: The fan in the DSP lab does not work.\nDate: "));
    }
}
