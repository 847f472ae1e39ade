/*
 * Displays a web page whose address arrives in the launching intent's "url" extra, inside a
 * WebView with JavaScript, built-in zoom and fit-to-width layout enabled. startWebView configures
 * the view and shows a loading dialog. It also installs a client that keeps link navigation inside
 * the WebView, dismisses the dialog when a page finishes, and shows a toast for load errors.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class WebsiteActivity extends AppCompatActivity {
    private WebView webview_any;
    private ProgressDialog progressDialog;
    private String URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website);

        // Null if the intent carries no "url" extra; the value is passed unchanged to loadUrl.
        URL = getIntent().getStringExtra("url");

        webview_any = (WebView)findViewById(R.id.webview_any);

        startWebView(URL);

    }

    private void startWebView(String url) {

        WebSettings webSettings = webview_any.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webview_any.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview_any.getSettings().setBuiltInZoomControls(true);
        // Wide viewport plus overview mode let the page lay out at its own width and then zoom out
        // to fit the screen.
        webview_any.getSettings().setUseWideViewPort(true);
        webview_any.getSettings().setLoadWithOverviewMode(true);

        // Create new webview Client to show progress dialog
        // When opening a url or click on link

        progressDialog = new ProgressDialog(WebsiteActivity.this);
        progressDialog.setMessage("Loading...");
        // Shown before the first load starts; onPageFinished is the only place that dismisses it.
        progressDialog.show();

        webview_any.setWebViewClient(new WebViewClient() {



            // Check webview and load url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading the URL in this same view and returning true keeps clicked links inside
                // the activity instead of handing them to an external browser.
                view.loadUrl(url);
                return true;

            }

            // Hide progress dialog after loading the web page
            @Override
            public void onPageFinished(WebView view, String url) {
                // The check is needed because onPageFinished runs again after redirects and later
                // link clicks, when the dialog is already gone.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // Display error message if any
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The toast shows the WebView's description text; the progress dialog is left as
                // it is.
                Toast.makeText(WebsiteActivity.this, "Error:" + description,Toast.LENGTH_SHORT).show();
            }


        });

        // Load the webpage
        webview_any.loadUrl(url);
        webview_any.getSettings().setJavaScriptEnabled(true);


    }


}
