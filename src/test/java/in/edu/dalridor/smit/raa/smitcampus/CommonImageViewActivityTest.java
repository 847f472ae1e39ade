/*
 * Opens the image screen with an image address under the root URL and a page title, and checks
 * only that the title shown is the one passed in.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonImageViewActivityTest extends CampusTestCase {

    @Test
    public void titleComesFromTheExtras() {
        CommonImageViewActivity image = open(CommonImageViewActivity.class,
                "image_url", new Constants().getRootURL() + "image_db/holidaylist_current.png", "pageTitle", "Holiday List- 2019");
        assertEquals("Holiday List- 2019", text(image, R.id.textViewActivityTitle));
    }
}
