/*
 * Three badge cases on a logged-in student, plus pending, which reads the server's count for a
 * login directly. The badge shows 4, and opening the notices by button or by badge sets the server
 * count to 0. A home opened after the reset leaves the badge and its action view empty, and an
 * empty count answer leaves the badge unset. When the badge is expected to stay unset there is
 * nothing to poll for, so those tests wait on a request-finished listener of the shared request
 * queue.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

// The action-bar badge shows the server's pending-notice count; Notices button or badge resets it.
public class NoticeBadgeTest extends CampusTestCase {

    @Test
    public void badgeShowsThePendingCountAndNoticesButtonResetsItAndOpensTheNotices() throws Exception {
        login("1701001", "ravi@123");
        MainActivity home = open(MainActivity.class);
        // badgeCounter is set only after the count answer, so the test polls for it.
        waitFor(() -> home.badgeCounter != null);
        assertEquals("4", home.badgeCounter.getText().toString());
        home.findViewById(R.id.button_Notices).performClick();
        Intent next = waitForStarted(home);
        assertEquals(RecyclerViewNoticesActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("Circulars", next.getStringExtra("pageTitle"));
        // The reset is confirmed on the server itself, read through pending.
        assertEquals("0", pending("1701001"));
    }

    @Test
    public void afterTheBadgeResetsTheCountHomeHidesIt() throws Exception {
        login("1701001", "ravi@123");
        MainActivity home = open(MainActivity.class);
        waitFor(() -> home.badgeCounter != null);
        home.badgeCounter.performClick();
        assertEquals(RecyclerViewNoticesActivityNew.class.getName(), waitForStarted(home).getComponent().getClassName());

        // A one-element array lets the lambda set a flag. The |= keeps it true once any count
        // request has finished, whatever finishes later.
        boolean[] answered = {false};
        MySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().addRequestFinishedListener(
                r -> answered[0] |= r.getUrl().contains("pending_notice_alert"));
        MainActivity again = open(MainActivity.class);
        waitFor(() -> answered[0]);
        // After a count of 0 is handled, the badge must stay unset and the menu item must carry no
        // action view.
        assertNull(again.badgeCounter);
        assertNull(again.menuItem_badge.getActionView());
    }

    @Test
    public void anEmptyCountAnswerLeavesTheBadgeHidden() throws Exception {
        answerWith("");
        boolean[] answered = {false};
        MySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().addRequestFinishedListener(
                r -> answered[0] |= r.getUrl().contains("pending_notice_alert"));
        MainActivity home = open(MainActivity.class);
        waitFor(() -> answered[0]);
        // An empty count must not create the badge.
        assertNull(home.badgeCounter);
    }

    /**
     * Returns the raw body of the count endpoint for a login, such as "4" before a reset and "0"
     * after.
     */
    static String pending(String loginId) throws Exception {
        return serverGet("/v4/notices/pending_notice_alert.php?login_id=" + loginId);
    }
}
