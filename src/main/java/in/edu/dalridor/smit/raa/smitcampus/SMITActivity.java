/*
 * Shows the institute's contact and website details as a fixed block of text. Tapping the logo
 * opens WebsiteActivity with a fixed site address passed in the "url" extra.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SMITActivity extends AppCompatActivity {

    /**
     * Held as a field so the click listener can be attached after the layout is set.
     */
    private ImageView imageV_smitLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smit);

        TextView txtVSMITInfo=(TextView)findViewById(R.id.TxtVSMITInfo);
        // The whole contact block is one literal string; the "\n" sequences give the line breaks
        // and the "\n\n" sequences separate the sections.
        txtVSMITInfo.setText("Address\n12 Example Road, Sample Town - 000000, India\n" +
                "E-mail: admissions@campus.example  \n" +
                "Phone No. : 00000 - 000000\n" +
                "Mobile No:+91-0000000001, +91-0000000002\n" +
                "+91-0000000003, +91-0000000004, +91-0000000005, +91-0000000006\n\n" +
                "Check us out on Facbook\n" +
                " https://www.facebook.com/ExampleCampusPage/\n\n" +
                "Website\n"+
                "https://www.campus.example/home.html/\n" +
                "https://www.portal.example/\n\n"+
                "App Developer\n"+
                "Jane Doe\n" +
                "developer@campus.example");

        imageV_smitLogo=(ImageView)findViewById(R.id.imageV_smitLogo);
        imageV_smitLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra key "url" must match the key that WebsiteActivity reads.
                Intent intent=new Intent(SMITActivity.this,WebsiteActivity.class);
                intent.putExtra("url","https://www.campus.example/home.html");
                startActivity(intent);
            }
        });
    }
}
