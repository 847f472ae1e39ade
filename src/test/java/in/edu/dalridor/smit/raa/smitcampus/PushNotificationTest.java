/*
 * Builds the PushNotification activity under Robolectric and reads the shadow NotificationManager
 * to check which notifications are posted and on which channel each one sits.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

// The test screen posts its test notifications.
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void postsItsTestNotifications() {
        PushNotification screen = Robolectric.buildActivity(PushNotification.class).setup().get();
        ShadowNotificationManager nm = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE));
        // Setup alone has already posted id 2 on channel2, before any handler is called.
        assertEquals("channel2", nm.getNotification(2).getChannelId());
        // The handler is called directly with a null View; afterwards ids 1 and 2 are both
        // present, so the total is 2.
        screen.sendOnChannel1(null);
        assertEquals("channel1", nm.getNotification(1).getChannelId());
        assertEquals(2, nm.size());
    }
}
