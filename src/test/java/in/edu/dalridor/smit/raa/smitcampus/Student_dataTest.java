package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class Student_dataTest extends CampusTestCase {

    private RecyclerViewTestActivity search(String words) {
        Student_data search = open(Student_data.class);
        ((TextView) search.findViewById(R.id.editText_anyString)).setText(words);
        search.findViewById(R.id.button_get_anyString).performClick();
        assertTrue(search.isFinishing());
        return start(shadowOf(search).getNextStartedActivity(), RecyclerViewTestActivity.class);
    }

    @Test
    public void searchListsTheMatchingStudents() throws Exception {
        RecyclerViewTestActivity list = search("Ravi Kumar");
        assertEquals("Search Results for Ravi Kumar", text(list, R.id.txtVTitleHeading));
        List<View> rows = rows(list, R.id.RecyclerViewStudentList);
        assertEquals(1, rows.size());
        assertTrue(text(rows.get(0), R.id.txtViewStudent).startsWith("RN: 1701001 [TG- 1201]\nRavi Kumar\n"));
    }

    @Test
    public void noMatchSaysNoRecordFound() throws Exception {
        search("Priya Kumar");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No record found.", ShadowToast.getTextOfLatestToast());
    }
}
