/*
 * Checks the profile screen that receives a student as JSON in the studentJson extra. It covers
 * the titles, keys and values of the list buttons, and which buttons are enabled with no login, a
 * student login and a staff login. It also covers the TG and floor warden lookups, including
 * students who lack one. studentJson builds that extra from the server's own record, so the screen
 * sees the same fields the server holds.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StudentProfileMainActivityTest extends CampusTestCase {

    // The student as activity_profile keeps him: element 0 of DB/Student.php, back to JSON with Gson.
    static String studentJson(String regno) throws Exception {
        Gson gson = new Gson();
        // Only element 0 is used; an empty array would make this throw.
        return gson.toJson(gson.fromJson(serverGet("/v4/ecm_www/DB/Student.php?regno=" + regno), Student[].class)[0]);
    }

    /**
     * Reads the next started Intent at once, so it is null when the click only shows a toast.
     */
    private static Intent click(StudentProfileMainActivity profile, int button) {
        profile.findViewById(button).performClick();
        return shadowOf(profile).getNextStartedActivity();
    }

    @Test
    public void staffSeesTheStudentsInfoLists() throws Exception {
        login("1201", "tg@1201");
        StudentProfileMainActivity profile = open(StudentProfileMainActivity.class, "studentJson", studentJson("1701001"));
        // The header joins the name and regno from the passed JSON.
        assertEquals("Ravi Kumar [1701001]", text(profile, R.id.txtViewStudent_id));
        // Each row holds a button id written as text, the page title, the keys and the values; the
        // id is parsed back below, so the whole table fits one String array.
        String[][] lists = {
                {"" + R.id.button_BasicInfo, "Basic Info [1701001]", "RegNo: #Name: #Department: #Sem No.: #Phone: #Email: ",
                        " 1701001 # Ravi Kumar # CSE # 6 # 9800000101 # ravi.kumar@students.example"},
                {"" + R.id.button_Fee_details, "Fee and Due [1701001]", "RegNo: #Name: #Amount Due", " 1701001 # Ravi Kumar # 15000"},
                {"" + R.id.button_ExamResults, "CGPA and Backlogs [1701001]", "RegNo: #Name: #Semester No: #Current CGPA: #No. of Backlogs: ",
                        " 1701001# Ravi Kumar# 6# 8.12# 0"},
                {"" + R.id.button_GurdianInfo, "Guardian Information", "Ward Reg. No: #Ward Name: #Name: #Ph No: #Email: ",
                        " 1701001 # Ravi Kumar # Suresh Kumar # 9800000111 # suresh.kumar@mail.example"}};
        // Spacing is compared exactly: the CGPA values put '#' straight after each value, while
        // the other lists use " # ".
        for (String[] list : lists) {
            Intent next = click(profile, Integer.parseInt(list[0]));
            assertEquals(RecyclerViewItemValueListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(list[1], next.getStringExtra("PageTitle"));
            assertEquals(list[2], next.getStringExtra("strKey"));
            assertEquals(list[3], next.getStringExtra("strValue"));
        }
    }

    @Test
    public void marksFeeAndAttendanceButtonsAreForStaffOnly() throws Exception {
        String json = studentJson("1701001");
        int[] buttons = {R.id.button_Fee_details, R.id.button_ExamResults, R.id.button_InternalMarks, R.id.button_Attendance};
        // Each user row holds a login id, a password and the expected enabled state; a null id
        // means nobody logs in.
        String[][] users = {{null, null, "false"}, {"1701001", "ravi@123", "false"}, {"1201", "tg@1201", "true"}};
        for (String[] user : users) {
            if (user[0] != null) login(user[0], user[1]);
            StudentProfileMainActivity profile = open(StudentProfileMainActivity.class, "studentJson", json);
            for (int button : buttons) {
                // The message names the user and the button id, so a failure points at the pair.
                assertEquals(user[0] + " " + button, Boolean.parseBoolean(user[2]), profile.findViewById(button).isEnabled());
            }
            // BasicInfo stays enabled for every user, including the pass with no login.
            assertTrue(profile.findViewById(R.id.button_BasicInfo).isEnabled());
            // Logging out after each pass keeps the next user from inheriting this login.
            SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).logout();
        }
    }

    @Test
    public void tgAndWardenAreLookedUpOrReportedMissing() throws Exception {
        // Student 1701001 has both a TG (1201) and a floor warden (1202).
        StudentProfileMainActivity ravi = open(StudentProfileMainActivity.class, "studentJson", studentJson("1701001"));
        String[][] lookups = {{"" + R.id.button_MyTG, "Teacher Gurdian Details [1201]", "Dr. Meera Pradhan"},
                {"" + R.id.button_MyFloorWarden, "Floor Warden Details [1202]", "Sonam Lepcha"}};
        for (String[] lookup : lookups) {
            Intent next = click(ravi, Integer.parseInt(lookup[0]));
            // Each lookup Intent is started to prove it loads exactly one employee with the
            // expected name.
            RecyclerViewEmployeeActivity list = start(next, RecyclerViewEmployeeActivity.class);
            assertEquals(lookup[1], text(list, R.id.txtVTitleHeading));
            List<View> rows = rows(list, R.id.RecyclerViewEmployeeList);
            assertEquals(1, rows.size());
            String shown = text(rows.get(0), R.id.textViewEmploeeItem);
            assertTrue(shown, shown.contains("Name: " + lookup[2]));
        }

        StudentProfileMainActivity tenzing = open(StudentProfileMainActivity.class, "studentJson", studentJson("1702003"));
        // 1702003 has no TG, so the button only toasts and click returns null.
        assertNull(click(tenzing, R.id.button_MyTG));
        assertEquals("No TG assigned.", ShadowToast.getTextOfLatestToast());
        // 1701002 has no floor warden, which is reported the same way.
        StudentProfileMainActivity priya = open(StudentProfileMainActivity.class, "studentJson", studentJson("1701002"));
        assertNull(click(priya, R.id.button_MyFloorWarden));
        assertEquals("No Floor Warden assigned.", ShadowToast.getTextOfLatestToast());
    }
}
