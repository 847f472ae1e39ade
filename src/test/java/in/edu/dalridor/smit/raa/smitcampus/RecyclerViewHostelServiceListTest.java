/*
 * Drives the hostel service list as a staff member and as a student and checks which rows get the
 * Action link and where that link and a row click lead. The staff test also starts the Intent
 * produced by a row click to prove it reaches a working list. The static helpers read the ids a
 * list screen shows for a given Intent, and the ids the server holds for the same query, so other
 * tests can compare the two.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RecyclerViewHostelServiceListTest extends CampusTestCase {

    @Test
    public void staffSeeRequestWithActionAndResponseWithoutIt() throws Exception {
        login("1301", "hostel@1301");
        // The URL extra chooses what the list loads: here the responses query for request 1, which
        // yields the request row followed by its one response row.
        RecyclerViewHostelServiceList list = open(RecyclerViewHostelServiceList.class, "URL",
                new Constants().getRootURL() + "DB/HostelService.php?fun=getHSResponsesByID&id=1", "PageTitle", "Responses");
        List<View> rows = rows(list, R.id.RecyclerViewHostelServiceRequestList);
        assertEquals(2, rows.size());
        assertTrue(item(rows.get(0)).startsWith("Service Rquest ID: 1\nLogin ID: 1701001\nName: Ravi Kumar"));
        assertTrue(item(rows.get(0)).contains("Category: Water") && item(rows.get(0)).endsWith("Status: Not Solved"));
        assertTrue(item(rows.get(1)).startsWith("Service Response ID: 2\nRequest Ref. ID: 1\nResponded by: 1301 [Dawa Sherpa]"));
        // Logged in as staff 1301, the request row shows its Action link and the response row
        // hides it with GONE, not INVISIBLE.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.txtView_Action).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.txtView_Action).getVisibility());

        // Action opens the reply screen and passes the request id as the string extra id.
        rows.get(0).findViewById(R.id.txtView_Action).performClick();
        Intent reply = shadowOf(list).getNextStartedActivity();
        assertEquals(HostelServiceRequestReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("1", reply.getStringExtra("id"));

        // A click on the text reopens this same list class on the responses query for that
        // request, and starting that Intent yields the same two rows.
        rows.get(0).findViewById(R.id.textView_item).performClick();
        Intent responses = shadowOf(list).getNextStartedActivity();
        assertTrue(responses.getStringExtra("URL").endsWith("fun=getHSResponsesByID&id=1"));
        assertEquals(2, rows(start(responses, RecyclerViewHostelServiceList.class), R.id.RecyclerViewHostelServiceRequestList).size());
    }

    @Test
    public void studentsGetNoActionLink() throws Exception {
        // A student login keeps the link hidden even on a request row.
        login("1701001", "ravi@123");
        RecyclerViewHostelServiceList list = open(RecyclerViewHostelServiceList.class, "URL",
                new Constants().getRootURL() + "DB/HostelService.php?fun=getHSRequestsByLogin&login_id=1701001");
        List<View> rows = rows(list, R.id.RecyclerViewHostelServiceRequestList);
        assertEquals(1, rows.size());
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.txtView_Action).getVisibility());
    }

    // The request ids a list screen shows for the Intent that opened it; none when it says "No record found.".
    static List<String> shownIds(Intent intent) throws Exception {
        // Clearing toasts first stops an earlier No record found from ending the wait at once.
        ShadowToast.reset();
        RecyclerViewHostelServiceList list = start(intent, RecyclerViewHostelServiceList.class);
        RecyclerView rv = list.findViewById(R.id.RecyclerViewHostelServiceRequestList);
        // The wait ends when either the adapter is set or the no-record toast appears; a null
        // adapter after it means the empty case, and the empty list is returned.
        waitFor(() -> rv.getAdapter() != null || "No record found.".equals(ShadowToast.getTextOfLatestToast()));
        List<String> ids = new ArrayList<>();
        if (rv.getAdapter() == null) return ids;
        for (View row : rows(list, R.id.RecyclerViewHostelServiceRequestList)) {
            // Takes the first line of the row and strips every non-digit, so the header line of
            // request 1 reduces to "1".
            ids.add(item(row).split("\n")[0].replaceAll("\\D", ""));
        }
        return ids;
    }

    static String item(View row) {
        return text(row, R.id.textView_item);
    }

    // What the stand-in now holds: a DB/HostelService.php list, read with a plain GET.
    static HostelService[] serverList(String query) throws Exception {
        // Appends the query to the DB/HostelService.php path under /v4/ecm_www and parses the body
        // as a JSON array of HostelService.
        return new Gson().fromJson(serverGet("/v4/ecm_www/DB/HostelService.php?" + query), HostelService[].class);
    }

    /**
     * Gives the ids in the server's order, ready to compare with the digits that shownIds pulls
     * from the screen.
     */
    static List<String> serverIds(String query) throws Exception {
        List<String> ids = new ArrayList<>();
        for (HostelService h : serverList(query)) ids.add(h.getId());
        return ids;
    }
}
