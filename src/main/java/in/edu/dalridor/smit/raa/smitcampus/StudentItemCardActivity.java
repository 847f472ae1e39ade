/*
 * Shows the student item card screen by inflating its layout when the activity is created, with no
 * other setup in onCreate.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class StudentItemCardActivity extends AppCompatActivity {

    private static final String TAG ="SICA" ;
    private ImageView imageStudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_item_card);
    }
}
