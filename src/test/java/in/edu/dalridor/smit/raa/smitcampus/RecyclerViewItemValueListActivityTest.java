/*
 * Opens the key/value list with two '#'-separated strings and checks the title, then checks that
 * each row pairs the nth key with the nth value.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.List;

import org.junit.Test;

public class RecyclerViewItemValueListActivityTest extends CampusTestCase {

    @Test
    public void keysAndValuesAreShownRowByRow() throws Exception {
        // Item i of strKey is shown beside item i of strValue, split at each '#'.
        RecyclerViewItemValueListActivity list = open(RecyclerViewItemValueListActivity.class, "PageTitle", "Attendance [1701001]",
                "strKey", "CS1601: Compiler Design #CS1602: Computer Networks #",
                "strValue", "Present: 34, Avg%: 85.00 #Present: 27, Avg%: 75.00 #");
        assertEquals("Attendance [1701001]", text(list, R.id.txtVTitleHeading));
        List<View> shown = rows(list, R.id.RecyclerViewItemValueList);
        // the trailing '#' makes no empty row: 2 items, 2 bound rows (rows() checks the two counts agree)
        assertEquals(2, shown.size());
        // Each piece keeps the space that stood before its '#', so every expected string ends in a
        // space.
        String[][] rows = {{"CS1601: Compiler Design ", "Present: 34, Avg%: 85.00 "}, {"CS1602: Computer Networks ", "Present: 27, Avg%: 75.00 "}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(shown.get(i), R.id.txtView_Item));
            assertEquals(rows[i][1], text(shown.get(i), R.id.txtView_Value));
        }
    }
}
