/*
 * Inflates the activity_testing layout when created and does nothing else: it looks up no views,
 * sets no listeners and reads no intent extras.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.json.JSONObject;

public class TestingActivity extends AppCompatActivity {

    private TextView tv,tv1;
    private JSONObject JSONResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);
    }
}
