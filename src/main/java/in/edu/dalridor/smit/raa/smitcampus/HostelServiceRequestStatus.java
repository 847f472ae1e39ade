/*
 * Serves as a hub for one user's hostel service requests. onCreate takes the login id from the
 * intent, falling back to "0" when it is missing. It shows that id and an avatar fetched by Glide
 * from the server's images folder, named after the id. Three buttons each build a lookup URL for
 * HostelService.php with a different "fun" value: pending, last, or closed requests for that login
 * id. Each button opens RecyclerViewHostelServiceList with that URL, a page title and the login
 * id. A fourth button opens the new-request form, and the Home link returns to MainActivity and
 * closes this screen.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class HostelServiceRequestStatus extends AppCompatActivity {
    private static final String TAG = "HostelServiceRequestSta";
    private TextView txtView_LoginID;
    /**
     * Login id whose requests are shown. It is set once in onCreate, and "0" when no extra was
     * passed.
     */
    private String Requesting_login_id;

    private Button button_PndingRequest;
    private Button button_ClosedRequests;
    private Button button_ApplyNewRequest;
    private Button button_LastRequest;
    /**
     * Scratch field that each list button overwrites just before use. No state is shared between
     * clicks.
     */
    private String URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_service_request_status);

        // The id must be read before the avatar URL and the lookup URLs are built, because all of
        // them embed it.
        Requesting_login_id = getIncomingIntent();


        CircleImageView CircleImageAvatar = (CircleImageView) findViewById(R.id.CircleImageAvatar);
        Constants constants = new Constants();
        // The avatar file is named after the login id, so with no extra Glide asks for "0.jpg".
        String img_url = constants.getRootURL() + "images/" + Requesting_login_id + ".jpg";
        Glide.with(CircleImageAvatar.getContext()).load(img_url).into(CircleImageAvatar);

        txtView_LoginID = (TextView) findViewById(R.id.txtView_LoginID);
        txtView_LoginID.setText("Login ID: " + Requesting_login_id);
        button_PndingRequest = (Button) findViewById(R.id.button_PndingRequest);
        button_LastRequest = (Button)findViewById(R.id.button_LastRequest);
        button_ClosedRequests = (Button) findViewById(R.id.button_ClosedRequests);
        button_ApplyNewRequest = (Button) findViewById(R.id.button_ApplyNewRequest);
        button_ApplyNewRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new-request form is started without any extras, so this screen's login id is
                // not passed to it.
                startActivity(new Intent(HostelServiceRequestStatus.this, HostelServiceRequestActivity.class));

            }
        });

        button_PndingRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants constants = new Constants();
                // The pending list uses getHSRequestsByLogin. The three list buttons differ only
                // in this function name and the page title.
                URL = constants.getRootURL() + "DB/HostelService.php?"
                        + "fun=getHSRequestsByLogin&login_id="
                        + Requesting_login_id;

                Intent intent = new Intent(HostelServiceRequestStatus.this, RecyclerViewHostelServiceList.class);
                intent.putExtra("URL", URL);
                intent.putExtra("PageTitle", "Hostel Service Request (Pendings)");
                // The login id also goes along separately from the URL, so the list screen can use
                // it directly.
                intent.putExtra("login_id", Requesting_login_id);
                HostelServiceRequestStatus.this.startActivity(intent);

            }
        });


        button_LastRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants constants = new Constants();
                // For example, login id 1024 gives a query ending in
                // "fun=getLastHSRequestsByLogin&login_id=1024".
                URL = constants.getRootURL() + "DB/HostelService.php?"
                        + "fun=getLastHSRequestsByLogin&login_id="
                        + Requesting_login_id;

                Intent intent = new Intent(HostelServiceRequestStatus.this, RecyclerViewHostelServiceList.class);
                intent.putExtra("URL", URL);
                intent.putExtra("PageTitle", "Last Hostel Service Request");
                intent.putExtra("login_id", Requesting_login_id);
                HostelServiceRequestStatus.this.startActivity(intent);
            }
        });


        button_ClosedRequests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants constants = new Constants();
                // Same pattern, using getClosedHSRequestsByLogin for requests already marked
                // closed.
                URL = constants.getRootURL() + "DB/HostelService.php?"
                        + "fun=getClosedHSRequestsByLogin&login_id="
                        + Requesting_login_id;

                Intent intent = new Intent(HostelServiceRequestStatus.this, RecyclerViewHostelServiceList.class);
                intent.putExtra("URL", URL);
                intent.putExtra("PageTitle", "Closed Hostel Service Requests");
                intent.putExtra("login_id", Requesting_login_id);
                HostelServiceRequestStatus.this.startActivity(intent);
            }
        });

        TextView txtView_Home = (TextView) findViewById(R.id.txtView_Home);
        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Home Link
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Finishing after starting MainActivity drops this screen from the back stack.
                HostelServiceRequestStatus.this.finish();
            }
        });
    }

    /**
     * Returns the "login_id" string extra if present; otherwise it logs that it is missing and
     * returns "0".
     */
    private String getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent(): started");
        String local_login_id="0";
        if (getIntent().hasExtra("login_id")) {
            Log.d(TAG, "login_id found in intent extras: "+getIntent().getStringExtra("login_id"));

            local_login_id = getIntent().getStringExtra("login_id");

        } else {
            Log.d(TAG, "Requesting_login_id was not found in intent extras");
        }
        return local_login_id;
    }

}
