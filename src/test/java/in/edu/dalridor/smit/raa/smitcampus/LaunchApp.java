/*
 * Starts MainActivity under Robolectric against the server named in smit.server, starting a
 * CampusServer on a free port when none is named. It waits up to ten seconds for the notice badge,
 * then prints every visible text on the screen, the badge text and the stored push token. A server
 * this run started is stopped at the end, while one named from outside is left running.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import campus.CampusServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: runs the app's launcher screen under Robolectric against the campus stand-in (or -Dsmit.server)
// and prints what the home screen shows. The host's part, not a test.
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        HttpServer server = null;
        if (System.getProperty("smit.server") == null) {
            // Port 0 lets the system pick a free port, which is read back to build the address.
            server = CampusServer.start(0);
            System.setProperty("smit.server", "http://127.0.0.1:" + server.getAddress().getPort());
        }
        System.out.println("SMIT Campus against " + System.getProperty("smit.server"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        long end = System.currentTimeMillis() + 10000;
        // Each turn sleeps briefly so answers can arrive, then idles the main looper so their
        // callbacks run. A badge that never appears ends the loop at the deadline and is printed
        // as hidden.
        while (home.badgeCounter == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(home.findViewById(android.R.id.content));
        System.out.println("Notice badge: " + (home.badgeCounter == null ? "hidden" : home.badgeCounter.getText()));
        System.out.println("Push token: " + SharedPrefDeviceManager.getDeviceToken());
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Walks the view tree depth-first and prints the text of each visible text view. A hidden text
     * view is skipped, but the children of a hidden group are still visited.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
