package in.edu.dalridor.smit.raa.smitcampus;

import static in.edu.dalridor.smit.raa.smitcampus.RecyclerViewHostelServiceListTest.serverIds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Staff reply screen for one request, opened with the request id in the "id" extra.
 */
public class HostelServiceRequestReplyActivityTest extends CampusTestCase {

    @Test
    public void solvedResponseIsStoredClosesTheRequestAndRefreshes() throws Exception {
        login("1301", "hostel@1301");
        HostelServiceRequestReplyActivity reply = open(HostelServiceRequestReplyActivity.class, "id", "1");
        // Response 2 appearing shows that the request and its earlier responses have both loaded.
        waitFor(() -> text(reply, R.id.txtView_Request_posted).contains("Service Response ID: 2"));
        String shown = text(reply, R.id.txtView_Request_posted);
        assertTrue(shown.contains("Service Rquest ID: 1") && shown.contains("Status: Not Solved"));
        assertTrue(shown.contains("Remark: Plumber assigned, will visit today."));

        ((TextView) reply.findViewById(R.id.editText_status)).setText("Solved");
        ((TextView) reply.findViewById(R.id.editText_remark)).setText("Tap washer replaced");
        reply.findViewById(R.id.textView_Submit).performClick();
        // The list is reloaded after a successful submit, so wait for the new remark to appear in
        // it.
        waitFor(() -> text(reply, R.id.txtView_Request_posted).contains("Remark: Tap washer replaced"));
        assertEquals("Response 4 added to request 1; the request is closed", text(reply, R.id.TextView_status));
        shown = text(reply, R.id.txtView_Request_posted);
        assertTrue(shown.contains("Status: Solved and closed.") && shown.contains("Responded by: 1301 [Dawa Sherpa]"));
        // "Solved" closes the request: 1 moves from pending to closed, and response 4 joins its
        // history.
        assertEquals(Collections.singletonList("3"), serverIds("fun=getAllPendingHSRequests"));
        assertEquals(Collections.singletonList("1"), serverIds("fun=getClosedHSRequests"));
        assertEquals(Arrays.asList("1", "2", "4"), serverIds("fun=getHSResponsesByID&id=1"));
    }

    @Test
    public void otherStatusKeepsTheRequestOpenAndEmptyRemarkIsRefused() throws Exception {
        login("1301", "hostel@1301");
        HostelServiceRequestReplyActivity reply = open(HostelServiceRequestReplyActivity.class, "id", "3");
        waitFor(() -> text(reply, R.id.txtView_Request_posted).contains("Service Rquest ID: 3"));
        ((TextView) reply.findViewById(R.id.editText_status)).setText("Forwarded");
        reply.findViewById(R.id.textView_Submit).performClick();
        // The first submit has no remark, so it is answered with an error and adds no response.
        waitFor(() -> !text(reply, R.id.TextView_status).isEmpty());
        assertEquals("Error: Remark is required", text(reply, R.id.TextView_status));

        ((TextView) reply.findViewById(R.id.editText_remark)).setText("Sent to housekeeping");
        reply.findViewById(R.id.textView_Submit).performClick();
        waitFor(() -> text(reply, R.id.txtView_Request_posted).contains("Remark: Sent to housekeeping"));
        assertTrue(text(reply, R.id.txtView_Request_posted).contains("Status: Not Solved"));
        // After a status that does not solve it, request 3 is still pending next to 1.
        assertEquals(Arrays.asList("1", "3"), serverIds("fun=getAllPendingHSRequests"));
    }

    @Test
    public void unknownIdSaysNoRecordAndDisablesSubmit() throws Exception {
        // No login here. An unknown id alone must give the "0 record" text and a disabled submit.
        HostelServiceRequestReplyActivity reply = open(HostelServiceRequestReplyActivity.class, "id", "99");
        waitFor(() -> !text(reply, R.id.txtView_Request_posted).isEmpty());
        assertEquals("0 record found for Request ID: 99", text(reply, R.id.txtView_Request_posted));
        assertFalse(reply.findViewById(R.id.textView_Submit).isEnabled());
    }

    @Test
    public void anErrorAnswerSaysSomethingWrong() throws Exception {
        // Every server answer is replaced by this error body, so loading the request ends in the
        // toast.
        answerWith("{\"error\":true,\"message\":\"Database error\"}");
        open(HostelServiceRequestReplyActivity.class, "id", "1");
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Something wrong", ShadowToast.getTextOfLatestToast());
    }
}
