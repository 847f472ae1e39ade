package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class UnderConstructionActivityTest extends CampusTestCase {

    @Test
    public void eachLinkOpensItsSite() throws Exception {
        UnderConstructionActivity links = open(UnderConstructionActivity.class);
        Object[][] sites = {
                {R.id.button_smit_link, "https://college.example/home.html"},
                {R.id.button_ecm_link, "https://content.example/portal/"},
                {R.id.button_tnp_link, "https://college.example/placements.html"},
                {R.id.button_dspace_link, "https://repository.example/jspui/"},
                {R.id.button_nptel_link, "https://lectures.example/courses"},
                {R.id.button_hostel_leave_link, "https://leave.example/"},
                {R.id.button_erp_link, "https://records.example/common/default.aspx"},
                {R.id.button_smit_others_link, "https://misc.example/"}};
        for (Object[] site : sites) {
            links.findViewById((Integer) site[0]).performClick();
            Intent web = shadowOf(links).getNextStartedActivity();
            assertEquals(WebsiteActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(site[1], web.getStringExtra("url"));
        }
    }
}
