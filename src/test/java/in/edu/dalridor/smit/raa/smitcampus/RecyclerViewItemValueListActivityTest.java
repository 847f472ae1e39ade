package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class RecyclerViewItemValueListActivityTest extends CampusTestCase {

    @Test
    public void keysAndValuesAreShownRowByRow() throws Exception {
        RecyclerViewItemValueListActivity list = open(RecyclerViewItemValueListActivity.class, "PageTitle", "Attendance [1701001]",
                "strKey", "CS1601: Compiler Design #CS1602: Computer Networks #",
                "strValue", "Present: 34, Avg%: 85.00 #Present: 27, Avg%: 75.00 #");
        assertEquals("Attendance [1701001]", text(list, R.id.txtVTitleHeading));
        RecyclerView rv = list.findViewById(R.id.RecyclerViewItemValueList);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        // the trailing '#' makes no empty row
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(2, rv.getChildCount());
        String[][] rows = {{"CS1601: Compiler Design ", "Present: 34, Avg%: 85.00 "}, {"CS1602: Computer Networks ", "Present: 27, Avg%: 75.00 "}};
        for (int i = 0; i < rows.length; i++) {
            View row = rv.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.txtView_Item)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.txtView_Value)).getText().toString());
        }
    }
}
