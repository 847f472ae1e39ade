package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;

public class WebsiteActivityTest extends CampusTestCase {

    private static String loaded(Activity screen, int webView) {
        return shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void eachWebScreenLoadsItsUrl() throws Exception {
        assertEquals("https://leave-portal.example/",
                loaded(open(WebsiteActivity.class, "url", "https://leave-portal.example/"), R.id.webview_any));
        assertEquals("https://www.campus.example/home.html", loaded(open(SMITWebsiteActivity.class), R.id.webview_smit));
        assertEquals("https://portal.example/", loaded(open(SMITWebsiteActivity.class, "url", "https://portal.example/"), R.id.webview_smit));
        assertEquals("https://hostel-leave.example/", loaded(open(HostelLeaveWebActivity.class), R.id.webview_smit));
        assertEquals("https://docs.example/midsem_schedule_2019.pdf",
                loaded(open(PdfCommonViewActivity.class, "pdf_url", "https://docs.example/midsem_schedule_2019.pdf"), R.id.webview_pdf));
    }
}
