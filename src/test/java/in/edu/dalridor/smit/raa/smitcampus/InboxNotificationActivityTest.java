/*
 * Two cases on a logged-in student. Opening the inbox from home must pass the page title and bring
 * the server's pending count for this login from 4 to 0. The inbox screen must list the messages
 * for this device, and a notice row must lead to the notice list.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;

// The home's Inbox button and the inbox screen.
public class InboxNotificationActivityTest extends CampusTestCase {

    @Test
    public void inboxButtonOpensTheInboxAndResetsTheCount() throws Exception {
        login("1701001", "ravi@123");
        MainActivity home = open(MainActivity.class);
        // The count is read from the server before the click, so the later drop to 0 is the
        // click's doing.
        assertEquals("4", NoticeBadgeTest.pending("1701001"));
        home.findViewById(R.id.button_Inbox).performClick();
        Intent inbox = waitForStarted(home);
        assertEquals(InboxNotificationActivity.class.getName(), inbox.getComponent().getClassName());
        assertEquals("Inbox Notifications", inbox.getStringExtra("pageTitle"));
        // The reset is a network call, so the test polls the server until it reads 0.
        waitFor(() -> NoticeBadgeTest.pending("1701001").equals("0"));
    }

    @Test
    public void inboxListsTheDevicesMessagesAndANoticeOpensTheNotices() throws Exception {
        login("1701001", "ravi@123");
        open(MainActivity.class);
        // The inbox lists messages by device, so home must first receive a device id from the
        // server.
        waitFor(() -> SharedPrefDeviceManager.getDeviceId() != null);

        InboxNotificationActivity inbox = open(InboxNotificationActivity.class);
        List<View> rows = rows(inbox, R.id.recyclerView_Inbox);
        String[] titles = {"Holiday", "New notice", "Welcome"};   // for students and for all, newest first
        assertEquals(titles.length, rows.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(rows.get(i), R.id.textView_title));
        }
        // The second row's message is the body followed by a "Category:" line.
        assertEquals("Hostel fee payment notice is out.\nCategory: notice", text(rows.get(1), R.id.textView_message));
        rows.get(1).performClick();
        assertEquals(RecyclerViewNoticesActivityNew.class.getName(),
                shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
    }
}
