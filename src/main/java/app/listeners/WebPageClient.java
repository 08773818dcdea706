/*
 * WebViewClient that keeps link navigation inside the WebView and drives the activity's loading
 * bar. The bar is shown when a link starts loading or an error is reported, and hidden when a page
 * finishes.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melnofen.hotstarlivecricket.Activity.WebAct;

public class WebPageClient extends WebViewClient {

    public final WebAct webActivity;

    public WebPageClient(WebAct webActivity) {
        super();
        this.webActivity = webActivity;
    }


    @Override
    public void onPageFinished(WebView webView, String url) {
        webActivity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        webActivity.loadingBar.setVisibility(View.VISIBLE);
        // The error description from the WebView is shown as is, after the "Error:" prefix.
        Toast.makeText(webActivity, "Error:" + description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webActivity.loadingBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        // Returning true tells the WebView the URL is handled here; the loadUrl call above then
        // loads it in this same view.
        return true;
    }
}
