/*
 * Loads whatever address the pdf_url extra holds into a WebView, with JavaScript enabled.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class PdfCommonViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_common_view);

        String pdf_url = getIntent().getStringExtra("pdf_url");
        WebView webView = findViewById(R.id.webview_pdf);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(pdf_url);
    }
}
