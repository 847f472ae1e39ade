/*
 * Opens the institute info screen, checks the address text, and checks that tapping the logo opens
 * the in-app website screen on the home page.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class SMITActivityTest extends CampusTestCase {

    @Test
    public void showsTheAddressAndTheLogoOpensTheWebsite() throws Exception {
        SMITActivity smit = open(SMITActivity.class);
        assertTrue(text(smit, R.id.TxtVSMITInfo).startsWith("Address\n12 Example Road, Sample Town - 000000, India\n"));
        // The logo starts WebsiteActivity with the page in its url extra, not an ACTION_VIEW
        // browser Intent.
        smit.findViewById(R.id.imageV_smitLogo).performClick();
        Intent web = shadowOf(smit).getNextStartedActivity();
        assertEquals(WebsiteActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.campus.example/home.html", web.getStringExtra("url"));
    }
}
