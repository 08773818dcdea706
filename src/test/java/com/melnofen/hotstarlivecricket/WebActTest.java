/*
 * Robolectric tests for the in-app web page screen, opened with the intent that DialogHelper
 * builds for the home popup category fetched through the Retrofit client. Before each test, the
 * setup starts the back end, fetches the home data, lets DialogHelper start the screen from a
 * plain Activity, and keeps the WebView and its loading bar. The tests call the WebViewClient
 * callbacks directly, because Robolectric's WebView does not fire them itself. They check the
 * title, the loading bar's visibility, the error toast, how links are handled and the long press.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melnofen.hotstarlivecricket.Activity.WebAct;
import com.melnofen.hotstarlivecricket.Utils.ApiClient_;
import com.melnofen.hotstarlivecricket.Utils.ApiInterface_;
import com.melnofen.hotstarlivecricket.model.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.DialogHelper;

@RunWith(RobolectricTestRunner.class)
public class WebActTest {

    /**
     * The URL that the popup's category points at; both tests compare against it and pass it to
     * the client callbacks.
     */
    private static final String PAGE = "https://media-api.example/media/welcome.html";

    private WebAct web;
    private WebView webView;
    private View loadingBar;

    /** Opens the home popup's category ("3": web page) the way DialogHelper routes it. */
    @Before
    public void openPopupPage() throws Exception {
        BackendStub.start();
        // Posts "{}" as the details and runs the call synchronously with execute(); body() is null
        // on an HTTP error, so a failed request ends here with a NullPointerException.
        Category popup = ApiClient_.getClient().create(ApiInterface_.class).getHomeData("{}").execute().body().getHomeDiloage();
        // A bare Activity serves only as the context DialogHelper starts from; its shadow then
        // holds the started intent.
        Activity before = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.openCategoryScreen(before, popup);
        Intent intent = shadowOf(before).getNextStartedActivity();
        web = Robolectric.buildActivity(WebAct.class, intent).setup().get();
        webView = web.findViewById(R.id.webView);
        loadingBar = web.findViewById(R.id.probrMain);
    }

    @Test
    public void showsTitleLoadsUrlWithJavaScriptAndHeaderBackCloses() {
        View header = web.getSupportActionBar().getCustomView();
        assertEquals("Welcome", ((TextView) header.findViewById(R.id.action_bar_title)).getText().toString());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // The loading bar stays visible until onPageFinished is called by hand below.
        assertEquals(View.VISIBLE, loadingBar.getVisibility());

        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        assertEquals(View.GONE, loadingBar.getVisibility());

        header.findViewById(R.id.imgNavigation).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void errorShowsBarAndToastLinksStayInsideLongPressConsumed() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The page is marked finished first, which hides the bar, so the VISIBLE check after the
        // error proves that the error path showed it again.
        client.onPageFinished(webView, PAGE);

        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        assertEquals(View.VISIBLE, loadingBar.getVisibility());
        assertEquals("Error:net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());

        String link = "https://media-api.example/media/clip.mp4";
        // true means the client handled the link itself, and the last loaded URL shows that it
        // opened in the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());

        // Robolectric's WebView has no engine to pass performLongClick() on to the view's listener
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
    }
}
