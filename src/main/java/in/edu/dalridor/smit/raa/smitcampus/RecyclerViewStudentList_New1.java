/*
 * Shows the layout activity_recycler_view_student_list__new1 and does nothing else.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class RecyclerViewStudentList_New1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_student_list__new1);
    }
}
