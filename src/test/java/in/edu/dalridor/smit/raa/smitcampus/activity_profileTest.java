package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class activity_profileTest extends CampusTestCase {

    @Test
    public void headerFromTheServerAndEachButtonOpensItsScreen() throws Exception {
        activity_profile nobody = open(activity_profile.class);
        assertTrue(nobody.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(nobody).getNextStartedActivity().getComponent().getClassName());

        activity_profile profile = start(login("1701001", "ravi@123"), activity_profile.class);
        waitFor(() -> !text(profile, R.id.txtViewStudent_id).isEmpty());
        assertEquals("Ravi Kumar [1701001]", text(profile, R.id.txtViewStudent_id));
        Object[][] buttons = {  // button, screen, extra (null: none), its value
                {R.id.button_MyProfile, StudentProfileMainActivity.class, "studentJson", "1701001"},
                {R.id.button_BasicInfo, BasicInfoStudentActivity.class, "studentJson", "1701001"},
                {R.id.button_Leave, LeaveMSActivity.class, "studentJson", "1701001"},
                {R.id.button_HostelService, HostelServiceRequestStatus.class, "login_id", "1701001"},
                {R.id.button_ChangePassword, ChangePasswordActivity.class, "login_id", "1701001"},
                {R.id.button_Grievance, GrievanceActivity.class, null, null},
                {R.id.button_GrievanceStatus, GrievanceActionActivity.class, null, null},
                {R.id.txtView_Home, MainActivity.class, null, null},
        };
        for (Object[] b : buttons) {
            profile.findViewById((Integer) b[0]).performClick();
            Intent next = shadowOf(profile).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), next.getComponent().getClassName());
            if ("studentJson".equals(b[2])) {
                Student student = new Gson().fromJson(next.getStringExtra("studentJson"), Student.class);
                assertEquals("1701001", student.getRegno());
                assertEquals("1202", student.getWardenEmpid());
            } else if (b[2] != null) {
                assertEquals(b[3], next.getStringExtra((String) b[2]));
            }
        }
        assertTrue(profile.isFinishing());
    }

    @Test
    public void anEmptyOrNonJsonAnswerSaysNoRecord() throws Exception {
        Intent next = login("1701001", "ravi@123");
        for (String body : new String[]{"", "{\"error\":true,\"message\":\"Server error\"}"}) {
            answerWith(body);
            int shown = ShadowToast.shownToastCount();
            activity_profile profile = start(next, activity_profile.class);
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals(body, "No record found.", ShadowToast.getTextOfLatestToast());
            assertEquals("", text(profile, R.id.txtViewStudent_id));
        }
    }
}
