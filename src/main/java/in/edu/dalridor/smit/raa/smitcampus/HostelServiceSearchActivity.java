/*
 * Takes a request id typed by the user and opens HostelServiceRequestReplyActivity for it. The id
 * is passed as "id" and also built into the page title. The text is passed as typed, with no
 * check, so an empty field opens the reply screen with an empty id.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class HostelServiceSearchActivity extends AppCompatActivity {
    private EditText editText_req_id;
    private TextView textView_Search;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_service_search);

        editText_req_id = (EditText)findViewById(R.id.editText_req_id);

        textView_Search = (TextView)findViewById(R.id.textView_Search);
        textView_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HostelServiceSearchActivity.this, HostelServiceRequestReplyActivity.class);
                intent.putExtra("id", editText_req_id.getText().toString());
                // The title repeats the same typed text. For example, typing 57 gives "Hostel
                // Service Request ID: 57".
                intent.putExtra("PageTitle", "Hostel Service Request ID: " + editText_req_id.getText().toString());
                HostelServiceSearchActivity.this.startActivity(intent);
            }
        });
    }
}
