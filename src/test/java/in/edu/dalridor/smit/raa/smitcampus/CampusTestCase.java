package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import campus.CampusServer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Each test gets a fresh campus stand-in on a free port, and the app's singletons start anew.
@RunWith(RobolectricTestRunner.class)
public abstract class CampusTestCase {
    protected HttpServer server;

    @Before
    public void startCampus() throws Exception {
        // These singletons keep a static mInstance, so clearing it stops one test's login, prefs
        // or request queue from carrying into the next.
        for (Class<?> c : new Class<?>[]{SharedPrefManager.class, SharedPrefDeviceManager.class, MySingleton.class}) {
            Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // Port 0 lets the OS choose a free port; smit.server then holds the chosen address, which
        // serverPost builds its URLs from.
        server = CampusServer.start(0);
        System.setProperty("smit.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopCampus() {
        // Stops this test's queue so its dispatcher threads do not outlive the server that is
        // closed next.
        MySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().stop();
        server.stop(0);
    }

    // Has the stand-in answer every request with 200 and this body, as a failing backend may.
    protected void answerWith(String body) {
        // createContext rejects a path that already has a context, so the old root handler is
        // removed first.
        server.removeContext("/");
        answer("/", body);
    }

    // Has the stand-in answer the requests under path (no other context there yet) with 200 and this body.
    protected void answer(String path, String body) {
        server.createContext(path, ex -> {
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, whereas 0 would mean a chunked
            // body of unknown length.
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
    }

    // Runs the main looper until the condition holds (at most 10 s): Volley answers arrive there.
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Idles once before the first check, so answers that are already queued count without any
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            // Fails the test instead of looping forever when the answer never comes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Volley works on its own threads, so real time must pass between idles.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Opens a screen with its extras given as name, value pairs.
    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // extras must have an even length; an odd one throws on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(intent, screen);
    }

    // Starts the screen an Intent names, with that Intent, as Android would, after checking it is the expected one.
    protected static <T extends Activity> T start(Intent intent, Class<T> screen) {
        // Checking the component first catches a screen that navigated somewhere unexpected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, as a real launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // Logs in through LoginActivity as a user does and returns the screen it starts.
    protected static Intent login(String id, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.editTextUsername)).setText(id);
        ((TextView) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        // LoginActivity finishes after handling the login answer, by which time the next screen
        // has been started.
        waitFor(() -> login.isFinishing());
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Polls until the activity has started another screen and returns that Intent.
     */
    protected static Intent waitForStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so the one-element array keeps it
        // for the caller.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // Waits for the list's answer, lays the RecyclerView out so every item is bound, and returns the rows' views.
    protected static List<View> rows(Activity screen, int listId) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        // An exact 1000 by 20000 px size gives room to bind every row at once; the assert below
        // fails if a list outgrows it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        assertEquals("bound rows", list.getAdapter().getItemCount(), list.getChildCount());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    // The row whose text view holds the given text.
    protected static View row(List<View> rows, int textId, String part) {
        for (View row : rows) {
            // Matches by substring and returns the first hit, so part should be unique among the
            // rows.
            if (text(row, textId).contains(part)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + part);
    }

    // The campus stand-in's answer to a plain GET of path (as "/v4/..."), or to a form POST when form is given.
    protected static String serverGet(String path) throws Exception {
        return serverPost(path, null);
    }

    protected static String serverPost(String path, String form) throws Exception {
        URLConnection c = new URL(System.getProperty("smit.server") + path).openConnection();
        // Setting doOutput makes this a POST with the form as its body; without a form the request
        // stays a GET.
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
