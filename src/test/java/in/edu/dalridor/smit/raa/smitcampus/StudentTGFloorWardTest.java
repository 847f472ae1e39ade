package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

// getJSONStudentObject fills its JSON from userDetails_GET.php (the object handed back).
public class StudentTGFloorWardTest extends CampusTestCase {

    @Test
    public void getJSONStudentObjectFillsItsJsonFromUserDetails() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        boolean[] answered = {false};
        MySingleton.getInstance(app).getRequestQueue().addRequestFinishedListener(r -> answered[0] = true);
        StudentTGFloorWard ward = new StudentTGFloorWard(1199);
        JSONObject first = ward.getJSONStudentObject(app, "1199");
        waitFor(() -> answered[0]);
        assertEquals("Dr. Anil Rao", first.getString("name"));
        assertFalse(first.has("isEmpty"));
        assertEquals("Dr. Anil Rao", ward.getJSONStudentObject(app, "1199").getString("name"));
    }
}
