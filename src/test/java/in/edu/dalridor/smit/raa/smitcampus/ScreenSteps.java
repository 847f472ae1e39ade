package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

// Steps the list and navigation tests share: following a started Intent and reading a RecyclerView's rows.
final class ScreenSteps {
    private ScreenSteps() {
    }

    // Starts the screen an Intent names, with that Intent, as Android would, after checking it is the expected one.
    static <T extends Activity> T start(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // Waits for the list's answer, lays the RecyclerView out so its rows get bound, and returns the rows' views.
    static List<View> rows(Activity screen, int listId) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        CampusTestCase.waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // The row whose text view holds the given text.
    static View row(List<View> rows, int textId, String part) {
        for (View row : rows) {
            if (rowText(row, textId).contains(part)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + part);
    }
}
