/*
 * Calls the helper's toast on the application context and reads back the text and the LENGTH_LONG
 * duration through Robolectric's toast shadow.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// The helper shows its text as a long toast.
@RunWith(RobolectricTestRunner.class)
public class MyHelperClassRAATest {

    @Test
    public void toastShowsTheTextLong() {
        new MyHelperClassRAA().toast(RuntimeEnvironment.getApplication(), "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
