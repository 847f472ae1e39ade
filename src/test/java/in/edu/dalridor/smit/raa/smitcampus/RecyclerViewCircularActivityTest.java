/*
 * Opens the circulars list against the canned server answers and checks three things: the row
 * order, the text of a row, and the document a row click opens. A second test checks the toast
 * shown when the answer is empty or is not JSON.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RecyclerViewCircularActivityTest extends CampusTestCase {

    @Test
    public void circularsListedNewestFirstAndARowOpensItsDocument() throws Exception {
        RecyclerViewCircularActivity circulars = open(RecyclerViewCircularActivity.class);
        List<View> rows = rows(circulars, R.id.RecyclerViewCircularList);
        assertEquals(3, rows.size());
        // Row 0 holds circular 3 and row 2 holds circular 1, so the list runs from the highest id
        // down.
        assertEquals("Circular ID: 3\nRef No.: SMIT/CIR/2019/03\nCategory: Hostel\nDate: 2019-02-18\n"
                + "Subject: Hostel night attendance rules\nIssued by: 1202", text(rows.get(0), R.id.textView_item));
        assertTrue(text(rows.get(2), R.id.textView_item).startsWith("Circular ID: 1\n"));

        // Clicking the middle row must fire an ACTION_VIEW whose data is the root URL plus that
        // circular's upload path.
        rows.get(1).findViewById(R.id.textView_item).performClick();
        Intent view = shadowOf(circulars).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(new Constants().getRootURL() + "uploads/circulars/sessional_guidelines.pdf", view.getDataString());
    }

    @Test
    public void anEmptyOrNonJsonAnswerSaysNoRecord() throws Exception {
        for (String body : new String[]{"", "Server error"}) {
            answerWith(body);
            // The toast count is taken before opening, so the wait ends only on a toast from this
            // pass and not on one left by the previous body.
            int shown = ShadowToast.shownToastCount();
            open(RecyclerViewCircularActivity.class);
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            // The body is the assertion message, so a failure names which of the two answers
            // broke.
            assertEquals(body, "No record found.", ShadowToast.getTextOfLatestToast());
        }
    }
}
