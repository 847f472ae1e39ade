/*
 * Takes free text from a search box and builds a student-search URL from it plus an API key. It
 * passes that URL to RecyclerViewTestActivity and closes this screen.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Student_data extends AppCompatActivity {
    private String TAG = "stdata";
    private EditText editText_anyString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_data);


        //   find anyString button and set click listener
        Button button_get_anyString = (Button)findViewById(R.id.button_get_anyString);
        button_get_anyString.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //  find name and get name from editText
                editText_anyString = (EditText)findViewById(R.id.editText_anyString);

                //  Pass anyString to url
                String url = new Constants().getSmuerpDB()+"student_search_as_web.php?anyString="+Uri.encode(editText_anyString.getText().toString())+"&api="+new Constants().getApiKey();

                Intent intent = new Intent(Student_data.this, RecyclerViewTestActivity.class);
                intent.putExtra("URL",url);
                // The title shows the raw, unencoded text.
                intent.putExtra("PageTitle", "Search Results for " +editText_anyString.getText());
                startActivity(intent);
                // Finishing here removes the search screen, so Back from the results skips it.
                finish();



            }
        });


        TextView txtView_Home = (TextView)findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home screen and closes this one.
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();
            }
        });


    }
}
