/*
 * Opens an employee profile the way the employee list does, by tapping its first row, and checks
 * the profile table. The edit link must show only on the logged-in employee's own profile. Each
 * ward button must open a student list titled with the employee's name and id and holding the
 * expected registration numbers.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EmployeeProfileCommonActivityTest extends CampusTestCase {

    // The profile as the employee list opens it for that employee.
    private EmployeeProfileCommonActivity profileOf(String empid) throws Exception {
        // The list loads the tg.php answer for one employee id, so its first row is that employee.
        RecyclerViewEmployeeActivity list = open(RecyclerViewEmployeeActivity.class,
                "URL", new Constants().getRootURL() + "DB/tg.php?empid=" + empid);
        rows(list, R.id.RecyclerViewEmployeeList).get(0).performClick();
        // start checks that the Intent names the profile screen before launching it with the same
        // extras.
        return start(shadowOf(list).getNextStartedActivity(), EmployeeProfileCommonActivity.class);
    }

    private static List<String> students(RecyclerViewTestActivity list) throws Exception {
        List<String> shown = new ArrayList<>();
        for (View row : rows(list, R.id.RecyclerViewStudentList)) {
            // Only the second space-separated word of each row's text is kept; the assertions
            // compare it with registration numbers.
            shown.add(text(row, R.id.txtViewStudent).split(" ")[1]);
        }
        return shown;
    }

    @Test
    public void ownProfileShowsTableEditAndTgWards() throws Exception {
        login("1201", "tg@1201");
        EmployeeProfileCommonActivity profile = profileOf("1201");
        TableLayout table = profile.findViewById(R.id.mytable);
        // The table has 11 rows; row 1 must hold the name and row 7 the office room, and the other
        // rows are not checked.
        assertEquals(11, table.getChildCount());
        assertEquals("Name: Dr. Meera Pradhan", rowText(table, 1));
        assertEquals("Office RN: C-204", rowText(table, 7));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.txtView_Edit).getVisibility());
        profile.findViewById(R.id.txtView_Edit).performClick();
        assertEquals(EditEmployeeInfoActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        profile.findViewById(R.id.button_tgward).performClick();
        RecyclerViewTestActivity wards = start(shadowOf(profile).getNextStartedActivity(), RecyclerViewTestActivity.class);
        assertEquals("TG Ward List of [Dr. Meera Pradhan:1201]", text(wards, R.id.txtVTitleHeading));
        List<String> shown = students(wards);
        // Size and contains are checked instead of a fixed list, so the wards may come in any
        // order.
        assertEquals(2, shown.size());
        assertTrue(shown.contains("1701001") && shown.contains("1701002"));
    }

    @Test
    public void anotherEmployeesProfileHidesEditAndListsFloorWards() throws Exception {
        login("1201", "tg@1201");
        EmployeeProfileCommonActivity profile = profileOf("1202");
        // On another employee's profile the edit link is GONE, so it takes no space, not just
        // INVISIBLE.
        assertEquals(View.GONE, profile.findViewById(R.id.txtView_Edit).getVisibility());
        profile.findViewById(R.id.button_floor).performClick();
        RecyclerViewTestActivity wards = start(shadowOf(profile).getNextStartedActivity(), RecyclerViewTestActivity.class);
        assertEquals("Floor Ward List of [Sonam Lepcha:1202]", text(wards, R.id.txtVTitleHeading));
        List<String> shown = students(wards);
        assertEquals(2, shown.size());
        assertTrue(shown.contains("1701001") && shown.contains("1702003"));
    }

    /**
     * Joins a row's first two cells with nothing between, so the label cell must end in ': '
     * itself, as 'Office RN: ' plus 'C-204'.
     */
    private static String rowText(TableLayout table, int row) {
        ViewGroup r = (ViewGroup) table.getChildAt(row);
        return ((TextView) r.getChildAt(0)).getText() + "" + ((TextView) r.getChildAt(1)).getText();
    }
}
