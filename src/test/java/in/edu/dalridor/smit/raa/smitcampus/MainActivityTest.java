/*
 * Checks the home screen in three ways. The single launcher activity of the package must be
 * MainActivity with a Login button and the footer. A logged-in home must show Profile, create the
 * notification channel, and store both the push token and the device id the server returned. Each
 * labelled button must start its screen. Buttons are found by their visible label through a
 * recursive search of the content view, so the checks follow labels rather than view ids.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends CampusTestCase {

    @Test
    public void launcherOpensHomeWithButtonsAndFooter() throws Exception {
        // The launcher intent is resolved through the package manager instead of naming
        // MainActivity, so the manifest's launcher entry is what gets tested.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one launcher activity may exist in the package.
        assertEquals(1, found.size());
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, with the launcher intent as
        // its own intent.
        Activity home = Robolectric.buildActivity(cls, launcher).setup().get();
        assertTrue(home instanceof MainActivity);
        assertEquals("Login", ((Button) home.findViewById(R.id.button_login)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.txtView_bottom)).getText().toString().startsWith("©2019"));
    }

    @Test
    public void loggedInHomeMakesTheChannelSavesTheTokenAndTheDeviceIdTheServerGave() throws Exception {
        login("1701001", "ravi@123");
        MainActivity home = open(MainActivity.class);
        assertEquals("Profile", text(home, R.id.button_login));
        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel(MainActivity.CHANNEL_ID));
        // The device id comes from a server answer, so the test polls until it is saved; the
        // server gives this device id "1".
        waitFor(() -> SharedPrefDeviceManager.getDeviceId() != null);
        assertEquals("1", SharedPrefDeviceManager.getDeviceId());
        // The saved token must equal the token Firebase reports for this app instance.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), SharedPrefDeviceManager.getDeviceToken());
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        MainActivity home = open(MainActivity.class);
        // Each row pairs a button label with the screen class a click on it must start.
        Object[][] buttons = {
                {"Login", LoginActivity.class}, {"Apply to SMIT", WebsiteActivity.class},
                {"Important Links", UnderConstructionActivity.class}, {"About SMIT", SMITActivity.class},
                {"Search Employee", SearchEmployeeActivity.class}, {"Feedback", FeedbackActivity.class},
                {"Student Details", Student_data.class}, {"Testing", TestingActivity.class},
                {"SMIT Website", SMITWebsiteActivity.class}, {"All Students", RecyclerViewTestActivity.class}};
        for (Object[] b : buttons) {
            View button = withText(home.findViewById(android.R.id.content), (String) b[0]);
            // The label is used as the failure message, so a missing button is named in the
            // report.
            assertNotNull((String) b[0], button);
            button.performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals((String) b[0], ((Class<?>) b[1]).getName(), next.getComponent().getClassName());
            // Only the apply button is also checked for its url extra.
            if (b[1] == WebsiteActivity.class) {
                assertEquals("https://campus-apply.example", next.getStringExtra("url"));
            }
        }
    }

    /**
     * Returns the first view, depth-first, whose text equals label exactly, or null if none does.
     * contentEquals compares the CharSequence directly without converting it.
     */
    private static View withText(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
