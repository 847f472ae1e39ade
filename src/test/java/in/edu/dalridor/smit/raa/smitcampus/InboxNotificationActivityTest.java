package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

// Job 3: the home's Inbox button and the inbox screen.
public class InboxNotificationActivityTest extends CampusTestCase {

    @Test
    public void inboxButtonOpensTheInboxAndResetsTheCount() throws Exception {
        login("1701001", "ravi@123");
        MainActivity home = open(MainActivity.class);
        assertEquals("4", NoticeBadgeTest.pending("1701001"));
        home.findViewById(R.id.button_Inbox).performClick();
        Intent inbox = waitForStarted(home);
        assertEquals(InboxNotificationActivity.class.getName(), inbox.getComponent().getClassName());
        assertEquals("Inbox Notifications", inbox.getStringExtra("pageTitle"));
        waitFor(() -> NoticeBadgeTest.pending("1701001").equals("0"));
    }

    @Test
    public void inboxListsTheDevicesMessagesAndANoticeOpensTheNotices() throws Exception {
        login("1701001", "ravi@123");
        open(MainActivity.class);
        waitFor(() -> SharedPrefDeviceManager.getDeviceId() != null);

        InboxNotificationActivity inbox = open(InboxNotificationActivity.class);
        RecyclerView list = inbox.findViewById(R.id.recyclerView_Inbox);
        waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        String[] titles = {"Holiday", "New notice", "Welcome"};   // for students and for all, newest first
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) item.findViewById(R.id.textView_title)).getText().toString());
        }
        assertEquals("Hostel fee payment notice is out.\nCategory: notice",
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView_message)).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(RecyclerViewNoticesActivityNew.class.getName(),
                shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
    }
}
