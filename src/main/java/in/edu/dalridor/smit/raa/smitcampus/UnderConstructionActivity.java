/*
 * Menu of external web pages, with a Home link back to MainActivity. Each of the eight buttons
 * opens WebsiteActivity with a fixed address under the "url" extra. The link buttons leave this
 * screen on the back stack, so Back from a page returns here; only Home closes it.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class UnderConstructionActivity extends AppCompatActivity {
    /**
     * Each field is assigned once in onCreate, just before its own click listener is attached.
     */
    private Button button_smit_link, button_ecm_link,button_tnp_link, button_dspace_link, button_nptel_link, button_hostel_leave_link, button_erp_link, button_smit_others_link;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_construction);

        // find reference and set Click listener to Button
        button_smit_link = (Button)findViewById(R.id.button_smit_link);
        // Each listener builds a fresh Intent per click, so nothing carries over between clicks.
        button_smit_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;


                String url = "https://college.example/home.html";
                intent = new Intent(UnderConstructionActivity.this, WebsiteActivity.class);
                // The key is lowercase "url", unlike the "URL" key used for the list screens, and
                // it has to match the key WebsiteActivity reads.
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });


        button_ecm_link = (Button)findViewById(R.id.button_ecm_link);
        button_ecm_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Same pattern as above, with only the address differing. A new link needs its own
                // button id, lookup and listener like this one.
                String url = "https://content.example/portal/";

                Intent intent = new Intent(UnderConstructionActivity.this, WebsiteActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });


        button_tnp_link = (Button)findViewById(R.id.button_tnp_link);
        button_tnp_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String url = "https://college.example/placements.html";

                Intent intent = new Intent(UnderConstructionActivity.this, WebsiteActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        // The address is a literal inside this listener, so changing it touches only this handler.
        button_dspace_link = (Button)findViewById(R.id.button_dspace_link);
        button_dspace_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String url = "https://repository.example/jspui/";

                Intent intent = new Intent(UnderConstructionActivity.this, WebsiteActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        button_nptel_link = (Button)findViewById(R.id.button_nptel_link);
        button_nptel_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String url = "https://lectures.example/courses";
                Intent intent = new Intent(UnderConstructionActivity.this, WebsiteActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });



        button_hostel_leave_link = (Button)findViewById(R.id.button_hostel_leave_link);
        button_hostel_leave_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String url = "https://leave.example/";
                Intent intent = new Intent(UnderConstructionActivity.this, WebsiteActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });



        button_erp_link = (Button)findViewById(R.id.button_erp_link);
        // Differs from the other link buttons only in its view id and address.
        button_erp_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String url = "https://records.example/common/default.aspx";
                Intent intent = new Intent(UnderConstructionActivity.this, WebsiteActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });


        button_smit_others_link = (Button)findViewById(R.id.button_smit_others_link);
        button_smit_others_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String url = "https://misc.example/";
                Intent intent = new Intent(UnderConstructionActivity.this, WebsiteActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });




        //  click on Home
        TextView txtView_Home = (TextView)findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish() only marks this activity to close after the current callback returns,
                // so the startActivity call on the next line still runs and home opens.
                finish();
                startActivity(new Intent(getApplicationContext(),MainActivity.class));

            }
        });


    }
}
