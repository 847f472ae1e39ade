/*
 * Logs in as a hostel service admin and, for each list button, checks the list screen it starts:
 * the function named in its URL, its login id extra, and the request ids it shows, read with
 * shownIds from the hostel list test. It then searches for a request id and checks that the reply
 * screen is started with that id.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static in.edu.dalridor.smit.raa.smitcampus.RecyclerViewHostelServiceListTest.shownIds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class HostelServiceAdminActivityTest extends CampusTestCase {

    @Test
    public void eachListButtonOpensItsRowsAndSearchOpensTheReplyScreen() throws Exception {
        login("1301", "hostel@1301");
        HostelServiceAdminActivity admin = open(HostelServiceAdminActivity.class);
        assertEquals("Dawa Sherpa [1301]", text(admin, R.id.txtView_LoginID));
        // Each row holds a button, the fun value the URL must end with, and the request ids
        // expected on screen in order; an empty list means the server has no matching request.
        Object[][] buttons = {
                {R.id.button_PndingRequest, "getAllPendingHSRequests", Arrays.asList("1", "3")},
                {R.id.button_RoomCleaningRequest, "getAllPendingRoomCleaning", Collections.singletonList("3")},
                {R.id.button_WaterProblem, "getAllPendingWaterProblem", Collections.singletonList("1")},
                {R.id.button_ElectricProblem, "getAllPendingElectricityProblem", Collections.emptyList()},
                {R.id.button_AnyOtherProblem, "getAllPendingOthers", Collections.emptyList()},
                {R.id.button_ClosedRequests, "getClosedHSRequests", Collections.emptyList()},
                {R.id.button_LastRequest, "getLastHSRequests", Arrays.asList("3", "1")}};
        for (Object[] b : buttons) {
            admin.findViewById((Integer) b[0]).performClick();
            // getNextStartedActivity removes the Intent, so each round sees only the Intent of its
            // own click.
            Intent list = shadowOf(admin).getNextStartedActivity();
            assertEquals(RecyclerViewHostelServiceList.class.getName(), list.getComponent().getClassName());
            // endsWith leaves the root URL open; only the path and function name are fixed.
            assertTrue(list.getStringExtra("URL").endsWith("DB/HostelService.php?fun=" + b[1]));
            assertEquals("1301", list.getStringExtra("login_id"));
            // Order matters: the last-requests list shows 3 before 1, while the pending list shows
            // 1 then 3.
            assertEquals(b[2], shownIds(list));
        }

        admin.findViewById(R.id.button_SearchRequest).performClick();
        HostelServiceSearchActivity search = start(shadowOf(admin).getNextStartedActivity(), HostelServiceSearchActivity.class);
        ((TextView) search.findViewById(R.id.editText_req_id)).setText("3");
        search.findViewById(R.id.textView_Search).performClick();
        // The search is a tap on a text view, and no wait is used, so the reply screen must
        // already be started with the typed id as its 'id' extra.
        Intent reply = shadowOf(search).getNextStartedActivity();
        assertEquals(HostelServiceRequestReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("3", reply.getStringExtra("id"));
    }
}
