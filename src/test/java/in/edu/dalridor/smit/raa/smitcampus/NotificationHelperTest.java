/*
 * Calls displayNotification on the application context, then reads notification 1 from
 * Robolectric's shadow of the notification manager and checks its channel, title, text, and the
 * intent its tap fires.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A push message becomes a notification on the app's channel; tapping it opens MainActivity.
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void displayNotificationPostsOnChannelSMIT() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationHelper.displayNotification(app, "Holiday", "Institute closed on 5 March for Losar.");
        // The test reads id 1, so the helper must post under that id; any other id yields null
        // here and the next line throws.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("SMIT", n.getChannelId());
        assertEquals("Holiday", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Institute closed on 5 March for Losar.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The shadow of the content PendingIntent exposes the intent it wraps, whose target must
        // be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
