/*
 * Test screen that reuses the main layout and, on creation, posts a low-priority notification with
 * id 2 on channel2. sendOnChannel1, whose View parameter fits the android:onClick form, posts a
 * high-priority message notification with id 1 on channel1. Neither channel is created in this
 * class, and on Android 8.0 and later a notification is shown only if its channel exists.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.app.Notification;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class PushNotification extends AppCompatActivity {

    private NotificationManagerCompat notificationManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This must be assigned before sendOnChannel2 runs in onCreate.
        notificationManager = NotificationManagerCompat.from(this);

        sendOnChannel2();
    }
    public void sendOnChannel1(View v){
        Notification notification = new NotificationCompat.Builder(this, "channel1")
                .setSmallIcon(R.drawable.ic_one)
                .setContentTitle("Test")
                .setContentText("It is for testing")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .build();
        // NotificationHelper also uses id 1, so each replaces the other's notification.
        notificationManager.notify(1, notification);
    }

    public void sendOnChannel2(){
        Notification notification = new NotificationCompat.Builder(this, "channel2")
                .setSmallIcon(R.drawable.ic_two)
                .setContentTitle("Test")
                .setContentText("It is for testing")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        // Id 2 differs from sendOnChannel1's id 1, so both notifications can be visible at once.
        notificationManager.notify(2, notification);
    }
}
