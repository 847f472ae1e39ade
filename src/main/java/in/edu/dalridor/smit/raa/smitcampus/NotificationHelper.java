package in.edu.dalridor.smit.raa.smitcampus;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;

public class NotificationHelper {
    private static final String  TAG = "NotificationHelper";

    /**
     * Shows one notification with the given title and body. Tapping it opens MainActivity.
     */
    public static void displayNotification(Context context, String title, String body) {
        Log.d(TAG, "displayNotification: "+body+title);
        Intent intent = new Intent(context, MainActivity.class);
        //flag to clear all of them from the activity stack, just your Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 and FLAG_ONE_SHOT mean each new call replaces the intent, and a tap works
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        //first add badge on the upper right of the home screen icon (launcher icon)
        try {
            // The badge is set to 1, not incremented, so several notices still show 1.
            Badges.setBadge(context, 1);
            Log.d(TAG, "badges added");
        } catch (BadgesNotSupportedException badgesNotSupportedException) {
            Log.d(TAG,badgesNotSupportedException.getMessage());
        }

        //setPriority() tells Android how to behave on versions below 8.0
        //level 7.1 and less
        Notification notification = new NotificationCompat.Builder(context, MainActivity.CHANNEL_ID)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.smit_logo)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // A fixed ID of 1 makes each notification replace the previous one.
        notificationManagerCompat.notify(1, notification);
    }
}
