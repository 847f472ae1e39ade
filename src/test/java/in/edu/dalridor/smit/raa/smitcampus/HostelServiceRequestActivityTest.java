/*
 * Checks the hostel service request form end to end. A logged-in student fills in and submits the
 * form, the test waits for the status line to move past its "Submitted" text, then reads the
 * stored row back through the list query of the recycler-list test. The second case submits
 * without a room number and checks that the server's error is shown and the pending list still
 * holds only 1 and 3.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static in.edu.dalridor.smit.raa.smitcampus.RecyclerViewHostelServiceListTest.serverIds;
import static in.edu.dalridor.smit.raa.smitcampus.RecyclerViewHostelServiceListTest.serverList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;

public class HostelServiceRequestActivityTest extends CampusTestCase {

    @Test
    public void requestIsStoredOnTheServerAndItsMessageShown() throws Exception {
        login("1701001", "ravi@123");
        HostelServiceRequestActivity form = open(HostelServiceRequestActivity.class);
        assertEquals("Ravi Kumar Ph- 9800000101", text(form, R.id.edttext_Name));
        ((Spinner) form.findViewById(R.id.spinner_Service_Category)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.edttext_hostelNo)).setText("BH-2");
        ((TextView) form.findViewById(R.id.edttext_RoomNo)).setText("214");
        ((TextView) form.findViewById(R.id.edttext_Message)).setText("Fan not working");
        ((RatingBar) form.findViewById(R.id.ratingbar_pref)).setRating(5);
        form.findViewById(R.id.button_submit).performClick();
        // waitFor polls until the status no longer begins with "Submitted", so either an answer or
        // an error ends the wait.
        waitFor(() -> !text(form, R.id.TextView_status).startsWith("Submitted"));
        assertEquals("Your hostel service request is registered with id 4", text(form, R.id.TextView_status));

        // The newest request of this login is element 0 of the server's answer. This checks what
        // was stored, not only what was shown.
        HostelService stored = serverList("fun=getLastHSRequestsByLogin&login_id=1701001")[0];
        assertEquals("4 Electricity BH-2 214 5.0 Ravi Kumar Ph- 9800000101", stored.getId() + " " + stored.getCategory() + " " + stored.getHostelNo()
                + " " + stored.getRoomNo() + " " + stored.getPreference() + " " + stored.getName());
        // The request text is the preferred-time line as the app spells it, a newline, then the
        // message. The time part is matched as any non-empty text, and the assertion message shows
        // the actual value.
        assertTrue(stored.getServiceRequest(), stored.getServiceRequest().matches("Preffered Time: .+\nFan not working"));
    }

    @Test
    public void emptyHostelOrRoomShowsTheServersError() throws Exception {
        login("1701001", "ravi@123");
        HostelServiceRequestActivity form = open(HostelServiceRequestActivity.class);
        ((TextView) form.findViewById(R.id.edttext_hostelNo)).setText("BH-2");
        // Only the hostel number is set, so the room number is sent empty.
        form.findViewById(R.id.button_submit).performClick();
        waitFor(() -> !text(form, R.id.TextView_status).startsWith("Submitted"));
        assertEquals("Error: Hostel no and room no are required", text(form, R.id.TextView_status));
        assertEquals(Arrays.asList("1", "3"), serverIds("fun=getAllPendingHSRequests"));
    }
}
