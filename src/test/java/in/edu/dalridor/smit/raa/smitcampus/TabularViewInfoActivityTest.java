package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;

public class TabularViewInfoActivityTest extends CampusTestCase {

    @Test
    public void keysAndValuesAreShownRowByRow() throws Exception {
        TabularViewInfoActivity table = open(TabularViewInfoActivity.class, "PageTitle", "Fee and Due [1701001]",
                "strKey", "RegNo: #Name: #Amount Due#", "strValue", "1701001#Ravi Kumar#15000#");
        assertEquals("Fee and Due [1701001]", text(table, R.id.txtVTitleHeading));
        TableLayout rows = table.findViewById(R.id.mytable);
        String[][] expected = {{"RegNo: ", "1701001"}, {"Name: ", "Ravi Kumar"}, {"Amount Due", "15000"}};
        // the trailing '#' makes no empty row
        assertEquals(expected.length, rows.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            TableRow row = (TableRow) rows.getChildAt(i);
            assertEquals(2, row.getChildCount());
            assertEquals(expected[i][0], ((TextView) row.getChildAt(0)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void anEmptyLastValueLeavesItsCellEmpty() throws Exception {
        TabularViewInfoActivity table = open(TabularViewInfoActivity.class,
                "strKey", "RegNo: #Name: #Phone: ", "strValue", "1701001#Ravi Kumar#");
        TableRow last = (TableRow) ((TableLayout) table.findViewById(R.id.mytable)).getChildAt(2);
        assertEquals("Phone: ", ((TextView) last.getChildAt(0)).getText().toString());
        assertEquals("", ((TextView) last.getChildAt(1)).getText().toString());
    }
}
