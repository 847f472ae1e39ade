/*
 * Types words into the employee search screen, presses search and starts the Intent it launches as
 * the results list. One test checks the matching rows and the profile a row opens; the other
 * checks that a search with no match ends in a No record found toast.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchEmployeeActivityTest extends CampusTestCase {

    /**
     * Shared by both tests: fills the search box, clicks search and returns the started results
     * screen.
     */
    private RecyclerViewEmployeeActivity search(String words) {
        SearchEmployeeActivity search = open(SearchEmployeeActivity.class);
        ((TextView) search.findViewById(R.id.editText_anyString)).setText(words);
        search.findViewById(R.id.button_get_anyString).performClick();
        // The search screen finishes itself once it has launched the results.
        assertTrue(search.isFinishing());
        return start(shadowOf(search).getNextStartedActivity(), RecyclerViewEmployeeActivity.class);
    }

    @Test
    public void matchingEmployeesAreListedAndAnItemOpensHisProfile() throws Exception {
        RecyclerViewEmployeeActivity list = search("professor");
        // The heading echoes the typed words after a fixed prefix.
        assertEquals("Search Results in Employee for professor", text(list, R.id.txtVTitleHeading));
        List<View> rows = rows(list, R.id.RecyclerViewEmployeeList);
        assertEquals(3, rows.size());
        View warden = row(rows, R.id.textViewEmploeeItem, "EmpID: 1202\nName: Sonam Lepcha\nPh: 9800001202\nDept: ME");
        row(rows, R.id.textViewEmploeeItem, "EmpID: 1201\nName: Dr. Meera Pradhan");
        row(rows, R.id.textViewEmploeeItem, "EmpID: 1203\nName: Dr. Karma Tamang");

        // Clicking employee 1202 opens the common employee profile titled with that id.
        warden.performClick();
        EmployeeProfileCommonActivity profile = start(shadowOf(list).getNextStartedActivity(), EmployeeProfileCommonActivity.class);
        assertEquals("Employee Details [1202]", text(profile, R.id.textViewActivityTitle));
    }

    @Test
    public void noMatchSaysNoRecordFound() throws Exception {
        search("no such person");
        // The toast comes only after the answer arrives, so the test waits for any toast before
        // reading it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No record found.", ShadowToast.getTextOfLatestToast());
    }
}
