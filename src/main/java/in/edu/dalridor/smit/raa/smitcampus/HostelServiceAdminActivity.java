/*
 * Admin menu for hostel service requests. onCreate sends the user to LoginActivity when
 * SharedPrefManager reports no login. Otherwise it shows the user's name, login ID and profile
 * picture. Most buttons open RecyclerViewHostelServiceList with three extras: a HostelService.php
 * URL whose fun query value picks the server-side query, a page title, and the login ID. The Home
 * label returns to MainActivity, and Search opens HostelServiceSearchActivity without extras.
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

public class HostelServiceAdminActivity extends AppCompatActivity {

    private static final String TAG = "HostelServiceAdminActiv";
    /**
     * These buttons are only assigned in onCreate; each one's listener decides which request list
     * the shared list screen loads.
     */
    Button button_PndingRequest, button_LastRequest, button_ClosedRequests;
    Button button_ElectricProblem, button_RoomCleaningRequest, button_AnyOtherProblem,button_WaterProblem;
    /**
     * The login ID as a string, set once in onCreate and passed as the "login_id" extra by every
     * list button.
     */
    private String LOGIN_ID;
    private TextView txtView_LoginID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_service_admin);

        // finish() closes this screen and the intent opens the login screen in its place.
        if(!SharedPrefManager.getInstance(this).isLoggedIn()){
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }

        LOGIN_ID =Integer.toString(SharedPrefManager.getInstance(this).getUserLoginID());

        txtView_LoginID = (TextView)findViewById(R.id.txtView_LoginID);
        // The label reads as the name followed by the ID in brackets, for example "Ravi [1024]".
        txtView_LoginID.setText(SharedPrefManager.getInstance(this).getUsername() + " [" + LOGIN_ID + "]");

        button_PndingRequest = (Button)findViewById(R.id.button_PndingRequest);
        button_PndingRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rootUrl = new Constants().getRootURL();
                // The fun parameter selects the server query; here it selects all pending requests
                // of every category.
                String hsRequestUrl = rootUrl + "DB/HostelService.php?fun=getAllPendingHSRequests";
                Intent intent = new Intent(HostelServiceAdminActivity.this, RecyclerViewHostelServiceList.class);
                // RecyclerViewHostelServiceList reads these exact extra keys, so they must stay
                // the same across all the buttons below.
                intent.putExtra("URL", hsRequestUrl);
                intent.putExtra("PageTitle", "Pending Hostel Service Request");
                intent.putExtra("login_id", LOGIN_ID);
                startActivity(intent);
            }
        });

        CircleImageView CirImageView_profile = (CircleImageView)findViewById(R.id.CirImViewEmplProfilePic);
        String rootUrl = new Constants().getRootURL();
        // The picture is looked up by login ID under the images folder, for example 1024 becomes
        // images/1024.jpg.
        String imgUrl = rootUrl +"images/" + SharedPrefManager.getInstance(this).getUserLoginID() + ".jpg";
        Log.d(TAG, imgUrl);
        // Glide loads the image asynchronously into the circular view, so onCreate does not wait
        // on the network.
        Glide.with(CirImageView_profile.getContext()).load(imgUrl).into(CirImageView_profile);

        /* Button: Pending Room Cleaning request*/
        button_RoomCleaningRequest = (Button)findViewById(R.id.button_RoomCleaningRequest);
        button_RoomCleaningRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rootUrl = new Constants().getRootURL();
                // Same pattern as the pending button, but the server filters to room-cleaning
                // requests.
                String hsRequestUrl = rootUrl + "DB/HostelService.php?fun=getAllPendingRoomCleaning";
                Intent intent = new Intent(HostelServiceAdminActivity.this, RecyclerViewHostelServiceList.class);
                intent.putExtra("URL", hsRequestUrl);
                intent.putExtra("PageTitle", "Room Cleaning Service Requests");
                intent.putExtra("login_id", LOGIN_ID);
                startActivity(intent);
            }
        });

        /* Button: Pending Water Problems*/
        button_WaterProblem = (Button)findViewById(R.id.button_WaterProblem);
        button_WaterProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rootUrl = new Constants().getRootURL();
                // Filters to water-problem requests.
                String hsRequestUrl = rootUrl + "DB/HostelService.php?fun=getAllPendingWaterProblem";
                Intent intent = new Intent(HostelServiceAdminActivity.this, RecyclerViewHostelServiceList.class);
                intent.putExtra("URL", hsRequestUrl);
                intent.putExtra("PageTitle", "Water Related Service Requests");
                intent.putExtra("login_id", LOGIN_ID);
                startActivity(intent);
            }
        });

        /* Button: Pending Electric Problems*/
        button_ElectricProblem = (Button)findViewById(R.id.button_ElectricProblem);
        button_ElectricProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rootUrl = new Constants().getRootURL();
                // Filters to electricity-problem requests.
                String hsRequestUrl = rootUrl + "DB/HostelService.php?fun=getAllPendingElectricityProblem";
                Intent intent = new Intent(HostelServiceAdminActivity.this, RecyclerViewHostelServiceList.class);
                intent.putExtra("URL", hsRequestUrl);
                intent.putExtra("PageTitle", "Electricity Related Service Requests");
                intent.putExtra("login_id", LOGIN_ID);
                startActivity(intent);
            }
        });

        /* Button: Pending Other Problems*/
        button_AnyOtherProblem = (Button)findViewById(R.id.button_AnyOtherProblem);
        button_AnyOtherProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rootUrl = new Constants().getRootURL();
                // The server's "Others" query also backs the Wi-Fi entry, as the page title says.
                String hsRequestUrl = rootUrl + "DB/HostelService.php?fun=getAllPendingOthers";
                Intent intent = new Intent(HostelServiceAdminActivity.this, RecyclerViewHostelServiceList.class);
                intent.putExtra("URL", hsRequestUrl);
                intent.putExtra("PageTitle", "Wi-Fi and other Service Requests");
                intent.putExtra("login_id", LOGIN_ID);
                startActivity(intent);
            }
        });

        /* Button: Closed Service Requests */
        button_ClosedRequests = (Button)findViewById(R.id.button_ClosedRequests);
        button_ClosedRequests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rootUrl = new Constants().getRootURL();
                // Lists closed requests rather than pending ones.
                String hsRequestUrl = rootUrl + "DB/HostelService.php?fun=getClosedHSRequests";
                Intent intent = new Intent(HostelServiceAdminActivity.this, RecyclerViewHostelServiceList.class);
                intent.putExtra("URL", hsRequestUrl);
                intent.putExtra("PageTitle", "All Closed Service Requests");
                intent.putExtra("login_id", LOGIN_ID);
                startActivity(intent);
            }
        });

        /* Button: Latest Service Requests */
        button_LastRequest = (Button)findViewById(R.id.button_LastRequest);
        button_LastRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rootUrl = new Constants().getRootURL();
                // Lists the most recent requests without a category filter.
                String hsRequestUrl = rootUrl + "DB/HostelService.php?fun=getLastHSRequests";
                Intent intent = new Intent(HostelServiceAdminActivity.this, RecyclerViewHostelServiceList.class);
                intent.putExtra("URL", hsRequestUrl);
                intent.putExtra("PageTitle", "Latest Service Requests");
                intent.putExtra("login_id", LOGIN_ID);
                startActivity(intent);
            }
        });

        /* Textview: Home*/
        TextView txtView_Home = (TextView)findViewById(R.id.txtView_Home);

        txtView_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list opens MainActivity first, then finish() removes this screen so Back
                // does not return to it.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });

        /* Button: Search Request*/
        Button button_SearchRequest = (Button)findViewById(R.id.button_SearchRequest);
        button_SearchRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No URL or login extras are passed, unlike the list buttons.
                Intent intent = new Intent(HostelServiceAdminActivity.this, HostelServiceSearchActivity.class);
                startActivity(intent);
            }
        });
    }
}
