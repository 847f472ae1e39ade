/*
 * Loads a page in a WebView. The page is the "url" extra when it is present, and otherwise a fixed
 * home page address.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class SMITWebsiteActivity extends AppCompatActivity {
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smitwebsite);
        webView=(WebView)findViewById(R.id.webview_smit);
        String url="https://www.campus.example/home.html";
        // A caller-supplied "url" replaces the default; a call without the extra loads the default
        // page.
        if(getIntent().hasExtra("url")){
            url=getIntent().getStringExtra("url");
        }
        webView.loadUrl(url);
    }
}
