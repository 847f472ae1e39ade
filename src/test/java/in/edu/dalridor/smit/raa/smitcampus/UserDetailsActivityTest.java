package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserDetailsActivityTest extends CampusTestCase {

    private String details() throws Exception {
        UserDetailsActivity details = open(UserDetailsActivity.class);
        waitFor(() -> !text(details, R.id.txtViewUserDetails1).isEmpty());
        return text(details, R.id.txtViewUserDetails1);
    }

    @Test
    public void showsTheLoggedInStaffOrStudentsDetails() throws Exception {
        login("1201", "tg@1201");
        assertEquals("\nID: 8\nEmp ID: 1201\nName: Dr. Meera Pradhan\nEmail: meera.pradhan@smit.example\nPhone No: 9800001201", details());
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).logout();
        login("1701002", "priya@123");
        assertEquals("\nID: 2\nReg. No: 1701002\nName: Priya Sharma\nEmail: priya.sharma@students.example\nPhone No: 9800000102", details());
    }
}
