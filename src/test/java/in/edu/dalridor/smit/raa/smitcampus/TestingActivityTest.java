package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;

public class TestingActivityTest extends CampusTestCase {

    private static int shownLayouts(Class<? extends Activity> screen) {
        Activity a = open(screen);
        assertTrue(screen.getSimpleName(), !a.isFinishing());
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount();
    }

    @Test
    public void layoutOnlyScreensOpen() throws Exception {
        assertEquals(1, shownLayouts(TestingActivity.class));
        assertEquals(1, shownLayouts(RecyclerViewStudentList_New1.class));
        assertEquals(1, shownLayouts(StudentItemCardActivity.class));
        assertNotNull(open(StudentItemCardActivity.class).findViewById(R.id.txtViewStudent));
        assertEquals(0, shownLayouts(ItemStudent.class));
    }
}
