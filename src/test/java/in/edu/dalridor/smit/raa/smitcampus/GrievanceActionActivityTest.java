/*
 * Opens the grievance list screen for different logged-in users or forced server answers and
 * compares the whole status text it builds.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkDispatcher;

import org.junit.Test;

// The user's grievances and their responses.
public class GrievanceActionActivityTest extends CampusTestCase {

    /**
     * Opens a new screen on each call and returns its status once non-empty, so each call sends
     * one more request.
     */
    private static String shown() throws Exception {
        GrievanceActionActivity screen = open(GrievanceActionActivity.class);
        waitFor(() -> !text(screen, R.id.TextView_status).isEmpty());
        return text(screen, R.id.TextView_status);
    }

    @Test
    public void showsTheGrievanceWithItsResponse() throws Exception {
        login("1701001", "ravi@123");
        // The text is one grievance block, opened by a line of '=', then one response block ended
        // by a line of dots; it is compared whole, spelling included.
        assertEquals("\n===========================\nGrv ID: 1\nSubject: Wi-Fi in hostel"
                + "\nDetails: The Wi-Fi in Boys Hostel 2 is down in the evenings.\nDate: 2019-02-14 20:10:00"
                + "\nIs Closed: No\n==========================="
                + "\nResponse ID: 2\nSummary: Forwarded to IT cell"
                + "\nDetails: The access point on floor 2 will be replaced this week.\nResponed by: 1199"
                + "\nForwarded to: IT Cell\nDate: 2019-02-15 11:30:00\n..........................................", shown());
    }

    @Test
    public void noGrievanceShowsTheServersMessage() throws Exception {
        login("1702003", "tenzing@123");
        assertEquals("No grievance found", shown());
    }

    @Test
    public void anEmptyAnswerFindsNothingAndAnErrorPageIsShown() throws Exception {
        // Every request now gets an empty 200 answer, which the screen shows as no record.
        answerWith("");
        assertEquals("No record found.", shown());
        answerWith("<html>Database error</html>");
        // A non-JSON body gives an error text that begins with a fixed prefix; the rest is not
        // checked.
        assertTrue(shown().startsWith("Something wrong. "));
    }

    // The screen's request goes through the app's one queue: opening it again starts no more Volley threads.
    @Test
    public void reopeningStartsNoNewRequestQueue() throws Exception {
        login("1701001", "ravi@123");
        // Counts the live Volley NetworkDispatcher threads after login, when the app's queue
        // already exists.
        long before = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
        shown();
        shown();
        // Two more opens must not add dispatcher threads; a queue per screen would start new ones
        // on each open.
        assertTrue(Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count() <= before);
    }
}
