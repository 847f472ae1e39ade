/*
 * Opens the notices list once for each access_to value and compares the subject lines shown with
 * the notices that audience should get. It also checks the document link of the first row, and the
 * toast shown for an empty or non-JSON answer.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RecyclerViewNoticesActivityNewTest extends CampusTestCase {

    /**
     * Collects the second line of each row, the Subject: line, in list order.
     */
    private static List<String> subjects(List<View> rows) {
        List<String> subjects = new ArrayList<>();
        for (View row : rows) {
            // split("\n")[1] needs at least two lines per row, or it throws.
            subjects.add(text(row, R.id.textView_item).split("\n")[1]);
        }
        return subjects;
    }

    @Test
    public void eachAudienceGetsItsNoticesAndARowOpensItsDocument() throws Exception {
        // Each entry is an audience followed by its expected subjects in order: all gets four
        // notices, staff lose the hostel fee notice, and students lose the faculty meeting.
        String[][] audiences = {
                {"all", "Holiday on account of Losar", "Hostel fee payment", "Faculty meeting", "Mid semester examination schedule"},
                {"staff", "Holiday on account of Losar", "Faculty meeting", "Mid semester examination schedule"},
                {"student", "Holiday on account of Losar", "Hostel fee payment", "Mid semester examination schedule"}};
        for (String[] audience : audiences) {
            RecyclerViewNoticesActivityNew notices = open(RecyclerViewNoticesActivityNew.class, "access_to", audience[0]);
            List<View> rows = rows(notices, R.id.RecyclerViewCircularList);
            List<String> expected = new ArrayList<>();
            for (int i = 1; i < audience.length; i++) {
                expected.add("Subject: " + audience[i]);
            }
            // The audience is the message, so a failure names the filter that broke; comparing
            // whole lists checks the order as well as which notices are present.
            assertEquals(audience[0], expected, subjects(rows));

            rows.get(0).findViewById(R.id.textView_item).performClick();
            Intent view = shadowOf(notices).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The holiday notice is first for every audience, so one URL is expected on every
            // pass: the root URL plus ../notices/Uploaded/.
            assertEquals(new Constants().getRootURL() + "../notices/Uploaded/losar_holiday.pdf", view.getDataString());
        }
    }

    @Test
    public void anEmptyOrNonJsonAnswerSaysNoRecord() throws Exception {
        for (String body : new String[]{"", "Server error"}) {
            answerWith(body);
            // The count is taken before opening, so only a toast from this pass ends the wait.
            int shown = ShadowToast.shownToastCount();
            open(RecyclerViewNoticesActivityNew.class);
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals(body, "No record found.", ShadowToast.getTextOfLatestToast());
        }
    }
}
