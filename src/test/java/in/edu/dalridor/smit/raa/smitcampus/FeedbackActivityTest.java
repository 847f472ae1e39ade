/*
 * Logs in a student, submits the feedback form empty and then filled, and checks that the server's
 * validation message and then its stored-id reply reach the status view.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

// Feedback.
public class FeedbackActivityTest extends CampusTestCase {

    @Test
    public void emptyFieldsGetTheServersErrorAndAFilledFeedbackIsStored() throws Exception {
        login("1701001", "ravi@123");
        FeedbackActivity screen = open(FeedbackActivity.class);
        assertEquals("1701001", text(screen, R.id.textV_login));
        // Empty fields still send the request; the message checked below comes from the server,
        // not from the form.
        screen.findViewById(R.id.button_submit).performClick();
        waitFor(() -> !text(screen, R.id.TextView_status).isEmpty());
        assertEquals("Subject and feedback are required", text(screen, R.id.TextView_status));

        ((TextView) screen.findViewById(R.id.edttext_subject)).setText("Library hours");
        ((TextView) screen.findViewById(R.id.edttext_feedback)).setText("Please keep the library open till 10 PM.");
        screen.findViewById(R.id.button_submit).performClick();
        // The status already holds the first message, so the wait is for text that no longer
        // starts with 'Subject'.
        waitFor(() -> !text(screen, R.id.TextView_status).startsWith("Subject"));
        assertEquals("Thank you. Your feedback is stored with id 1", text(screen, R.id.TextView_status));
    }
}
