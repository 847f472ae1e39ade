/*
 * Opens the student info screen with a student record passed as JSON and checks the header line
 * and every label and value pair in its table, in order.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BasicInfoStudentActivityTest extends CampusTestCase {

    @Test
    public void showsTheStudentAsATable() throws Exception {
        // The record comes in the studentJson extra, built by
        // StudentProfileMainActivityTest.studentJson for the given registration number.
        BasicInfoStudentActivity info = open(BasicInfoStudentActivity.class, "studentJson", StudentProfileMainActivityTest.studentJson("1702003"));
        assertEquals("Tenzing Bhutia [1702003]", text(info, R.id.txtViewUserDetails2));
        TableLayout table = info.findViewById(R.id.mytable);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            // Each row is read as label, then value; the label cell carries its own trailing space
            // and '= ' is added here, which yields 'Dept = ME'.
            rows.add(((TextView) row.getChildAt(0)).getText() + "= " + ((TextView) row.getChildAt(1)).getText());
        }
        // The list is compared whole, so adding, dropping or reordering a row breaks the test.
        assertEquals("[Dept = ME, Sem = 4, Program = B.Tech, Local Address = Boys Hostel 1, Room 105, Majitar,"
                + " Permanent Address = Upper Tadong, Gangtok, Sikkim, Phone No. = 9800000103, WhatsApp No. = 9800000103,"
                + " Email = tenzing.bhutia@students.example, Date of Birth = 2000-01-05, Guardian Name = Pema Bhutia,"
                + " Guardian Ph = 9800000131, G WhatsApp No. = 9800000131, Guardian Email = pema.bhutia@mail.example,"
                + " TG Emp ID = 0, Warden Emp ID = 1202, Current CGPA = 6.90, Back P (Total) = 2, Due Amount = 42000,"
                + " Last Update = 2019-01-28 15:45:00, Updated by = 1199]", rows.toString());
    }
}
