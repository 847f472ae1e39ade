/*
 * Checks the parent screen. Each button must start the ward's screen with the value the server
 * returned, the device must be registered under the parent's login, and missing or malformed
 * answers must end in toasts with no screen started. parentScreen is the shared setup. It returns
 * only once the ward's name and avatar are on screen, so every click acts on a loaded profile.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ParentLoginProfileActivityTest extends CampusTestCase {

    // The app starts at home (which gets the push token), then the parent logs in.
    private ParentLoginProfileActivity parentScreen() throws Exception {
        open(MainActivity.class);
        // Home stores the token asynchronously, so the test polls until a token at least 50
        // characters long is saved.
        waitFor(() -> SharedPrefDeviceManager.getDeviceToken().length() >= 50);
        Intent next = login("17010010", "parent@1");
        ParentLoginProfileActivity parent = start(next, ParentLoginProfileActivity.class);
        ImageView avatar = parent.findViewById(R.id.CircleImageAvatar);
        // The name and the avatar both come from server answers, so both are polled before the
        // screen is returned.
        waitFor(() -> text(parent, R.id.textViewUsername).equals("Parent Profile of Ravi Kumar") && avatar.getDrawable() != null);
        return parent;
    }

    @Test
    public void buttonsOpenTheWardsScreensWithValuesFromTheServer() throws Exception {
        ParentLoginProfileActivity parent = parentScreen();
        // Each row holds the button id, the class it must start, the extra to read, and the
        // expected text. The loop accepts a value that equals, starts with or ends with that text,
        // so a row may give only the head or tail of a long value.
        Object[][] buttons = {
                {R.id.button_BasicInfo, RecyclerViewItemValueListActivity.class, "strValue",
                        " 1701001 # Ravi Kumar # B.Tech # Computer Science & Engineering # 6, Sec- A # 9800000101, 9800000101 #"},
                {R.id.button_GurdianInfo, RecyclerViewItemValueListActivity.class, "strValue",
                        " 1701001 # Ravi Kumar # Suresh Kumar # 9800000111 # suresh.kumar@mail.example # Lata Kumar #"},
                {R.id.button_MyTG, RecyclerViewEmployeeActivity.class, "URL", "DB/tg.php?empid=1201"},
                {R.id.button_MyFloorWarden, RecyclerViewEmployeeActivity.class, "URL", "DB/tg.php?empid=1202"},
                {R.id.button_Fee_details, RecyclerViewItemValueListActivity.class, "strValue", " 1701001 # Ravi Kumar # 15000"},
                {R.id.button_FeePaidStatement, RecyclerViewItemValueListActivity.class, "strValue", "Rs 65000, Online#Rs 50000, Bank Draft"},
                {R.id.button_LastPayment, RecyclerViewItemValueListActivity.class, "strKey", "Voucher V1187 (2019-01-18): "},
                {R.id.button_MySubjects, RecyclerViewItemValueListActivity.class, "strKey",
                        "CS1601: Compiler Design #CS1602: Computer Networks #CS1671: Networks Lab #"},
                {R.id.button_Attendance, AttendancePieActivity.class, "regno", "1701001"},
                {R.id.button_InternalMarks, InternalMarksLineChart.class, "regno", "1701001"},
                {R.id.button_TimeTable, CommonImageViewActivity.class, "image_url", "image_db/tt_CSE_6.jpg"},
                {R.id.button_TG_Comments, RecyclerViewItemValueListActivity.class, "strValue",
                        "Remark: Irregular in the lab, Advice: Attend all lab sessions"},
                {R.id.button_BackPapers, RecyclerViewItemValueListActivity.class, "strKey", "Last Updated on: 2019-03-01 10:00:00 #Remark #"},
                {R.id.button_Circulars, RecyclerViewNoticesActivityNew.class, "access_to", "student"},
                {R.id.button_ChangePassword, ChangePasswordActivity.class, "login_id", "17010010"}};
        for (Object[] b : buttons) {
            parent.findViewById((Integer) b[0]).performClick();
            // waitForStarted also catches a button that starts its screen only after a server
            // answer.
            Intent started = waitForStarted(parent);
            String value = started.getStringExtra((String) b[2]);
            assertEquals(((Class<?>) b[1]).getName(), started.getComponent().getClassName());
            // The message names the extra and its actual value. A short path such as the time
            // table image passes when the value ends with it.
            assertTrue(b[2] + ": " + value, value.equals(b[3]) || value.startsWith((String) b[3]) || value.endsWith((String) b[3]));
        }
    }

    @Test
    public void deviceIsRegisteredForTheParent() throws Exception {
        parentScreen();
        // Registration is asynchronous; the server gives this device id 1, and the device's login
        // must then be the parent's id.
        waitFor(() -> "1".equals(SharedPrefDeviceManager.getDeviceId()));
        assertEquals("17010010", SharedPrefDeviceManager.getDeviceLoginid());
        // The server's message list for this token is parsed with Gson and only titles are
        // compared. The parent's device gets "Holiday" and "Welcome" but not "New notice", which
        // the student device lists.
        String inbox = serverGet("/fcm/getSMS_JSON.php?device_token=" + SharedPrefDeviceManager.getDeviceToken());
        List<String> titles = new ArrayList<>();
        for (NotificationItem m : new Gson().fromJson(inbox, NotificationItem[].class)) titles.add(m.getSmsTitle());
        assertEquals(Arrays.asList("Holiday", "Welcome"), titles);
    }

    @Test
    public void aWardTheServerDoesNotHoldGetsNoRecordMessages() throws Exception {
        // A parent login is written straight into SharedPrefManager, skipping the login request;
        // the server holds no student for this parent.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication())
                .userLogin(99, 99999990, "Parent", "parent", "", "", 0, 0, 0, 0, 0, 1, 0, 0, 0, 0);
        ParentLoginProfileActivity parent = open(ParentLoginProfileActivity.class);
        // Opening the screen yields two toasts, and the latest must be the no-record one.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("No student record found", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.button_BasicInfo, R.id.button_GurdianInfo, R.id.button_MyTG,
                R.id.button_MyFloorWarden, R.id.button_Fee_details}) {
            // Each click must add exactly one toast, so the message comes from that button and not
            // from opening.
            int shown = ShadowToast.shownToastCount();
            parent.findViewById(id).performClick();
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("No student record found", ShadowToast.getTextOfLatestToast());
        }
        // None of the five buttons may start a screen.
        assertNull(shadowOf(parent).getNextStartedActivity());
    }

    @Test
    public void aFeeAnswerWithoutItsSeparatorSaysNoRecord() throws Exception {
        ParentLoginProfileActivity parent = parentScreen();
        // The server's reply is changed only after setup, so the profile loads normally and only
        // the clicks below receive the empty answer.
        answerWith("");
        for (int id : new int[]{R.id.button_FeePaidStatement, R.id.button_LastPayment}) {
            int shown = ShadowToast.shownToastCount();
            parent.findViewById(id).performClick();
            // These buttons ask the server first, so each click waits for its own toast.
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals("No record found", ShadowToast.getTextOfLatestToast());
        }
        // Neither fee button may start a screen when the answer is unusable.
        assertNull(shadowOf(parent).getNextStartedActivity());
    }
}
