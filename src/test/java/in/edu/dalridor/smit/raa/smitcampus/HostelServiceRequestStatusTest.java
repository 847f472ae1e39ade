/*
 * Checks the request-status screen of a student login. Each of the three list buttons must start
 * the recycler list with the matching server function and this login in its URL extra, and that
 * list must show exactly one id. The data comes from two posts sent to the server's insert and
 * add-response endpoints before login. The apply button must open the request form.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static in.edu.dalridor.smit.raa.smitcampus.RecyclerViewHostelServiceListTest.shownIds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Collections;

import org.junit.Test;

public class HostelServiceRequestStatusTest extends CampusTestCase {

    @Test
    public void pendingLastAndClosedListsOfThatLoginAndApplyOpensTheForm() throws Exception {
        // 1701001 gets a second request (4) and his first one (1) is closed; 1702003's request 3 stays pending.
        serverPost("/v4/ecm_www/web/HostelServiceInsert_App.php", "login_id=1701001&category=Wi-Fi&hostel_no=BH-2&room_no=214&name=Ravi"
                + "&service_request=No+signal&preference=2.0");
        // Posted as staff login 1301 with ref_id 1, so the status change is made to request 1.
        serverPost("/v4/ecm_www/web/HostelServiceAddResponse_App.php", "login_id=1301&status=Solved+and+closed&name=Dawa&remark=Fixed&ref_id=1");
        login("1701001", "ravi@123");
        HostelServiceRequestStatus status = open(HostelServiceRequestStatus.class, "login_id", "1701001");
        assertEquals("Login ID: 1701001", text(status, R.id.txtView_LoginID));
        // Each row holds the button id, the server function its URL must name, and the single id
        // the list must show.
        Object[][] buttons = {
                {R.id.button_PndingRequest, "getHSRequestsByLogin", "4"},
                {R.id.button_LastRequest, "getLastHSRequestsByLogin", "4"},
                {R.id.button_ClosedRequests, "getClosedHSRequestsByLogin", "1"}};
        for (Object[] b : buttons) {
            status.findViewById((Integer) b[0]).performClick();
            // getNextStartedActivity takes the oldest unread started intent off Robolectric's
            // record, so each pass reads the intent from its own click.
            Intent list = shadowOf(status).getNextStartedActivity();
            assertEquals(RecyclerViewHostelServiceList.class.getName(), list.getComponent().getClassName());
            // Only the query tail is compared, so the server's base address does not affect the
            // check.
            assertTrue(list.getStringExtra("URL").endsWith("fun=" + b[1] + "&login_id=1701001"));
            assertEquals(Collections.singletonList(b[2]), shownIds(list));
        }
        status.findViewById(R.id.button_ApplyNewRequest).performClick();
        assertEquals(HostelServiceRequestActivity.class.getName(),
                shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }
}
