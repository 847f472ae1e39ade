/*
 * Lets the user search employees by free text. Pressing the button builds a request URL with the
 * encoded text under the Constants root, opens RecyclerViewEmployeeActivity with that URL and a
 * page title, and finishes this screen. The Home label returns to MainActivity and also finishes
 * this screen.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class SearchEmployeeActivity extends AppCompatActivity {
    private EditText editText_anyString;
    private String TAG="seaemp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_employee);
        Log.d(TAG,"Oncreate: started");
        Button button_get_anyString=(Button)findViewById(R.id.button_get_anyString);
        button_get_anyString.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is looked up on each click and then read for both the query and the
                // title.
                editText_anyString=(EditText)findViewById(R.id.editText_anyString);
                // Uri.encode percent-escapes the query text, so "lab room" becomes "lab%20room" in
                // the anyString parameter.
                String URL=new Constants().getRootURL()+"DB/tg.php?anyString="+Uri.encode(editText_anyString.getText().toString());
                Intent intent=new Intent(SearchEmployeeActivity.this,RecyclerViewEmployeeActivity.class);
                intent.putExtra("URL",URL);
                // The title uses the raw text the user typed, not the encoded form.
                intent.putExtra("PageTitle","Search Results in Employee for "+editText_anyString.getText());
                startActivity(intent);
                // Finishing removes the search screen, so Back from the results does not return to
                // it.
                finish();
            }
        });
        TextView txtView_Home=(TextView)findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the application context to launch MainActivity, then closes this screen.
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();
            }
        });

    }
}
