/*
 * Opens a fixed hostel-leave web page inside an in-app WebView.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HostelLeaveWebActivity extends AppCompatActivity {
    private WebView webview_smit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_leave_web);

        webview_smit = (WebView) findViewById(R.id.webview_smit);

        // Without a WebViewClient, links and redirects would open in an external browser instead
        // of staying in this view.
        webview_smit.setWebViewClient(new WebViewClient());
        webview_smit.loadUrl("https://hostel-leave.example/");
    }
}
