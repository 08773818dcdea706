/*
 * Shows a web page in a WebView under a custom action bar. The page address and title come from
 * the intent extras "url" and "title". The bar is inflated from R.layout.actionbar, with the title
 * text and a back image that finishes the activity through WebClickListener. JavaScript is on, and
 * page events go to WebPageClient.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.hotstarlivecricket.R;

import app.listeners.WebClickListener;
import app.listeners.WebPageClient;
import app.listeners.WebLongClickListener;

public class WebAct extends AppCompatActivity {

    public Toolbar toolbar;
    public ProgressBar loadingBar;
    public WebView webView;
    public String title = "";
    public String url = "";

    /**
     * Takes a View so it has the signature a layout onClick attribute needs; it only closes the
     * screen.
     */
    public void onHeaderBackClicked(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // getStringExtra returns null when an extra is absent, which replaces the "" defaults.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference only because setSupportActionBar ran first and installed the toolbar
        // as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Inflated without a parent, then installed through setCustomView below.
        View customView = LayoutInflater.from(WebAct.this).inflate(R.layout.actionbar, null);

        TextView textView = customView.findViewById(R.id.action_bar_title);
        textView.setText(title);

        final ImageView imgHeaderBack = customView.findViewById(R.id.imgNavigation);
        imgHeaderBack.setImageResource(R.drawable.ic_back);

        getSupportActionBar().setCustomView(customView);

        imgHeaderBack.setOnClickListener(new WebClickListener(this));

        loadingBar = findViewById(R.id.probrMain);
        loadingBar.setVisibility(View.VISIBLE);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebPageClient(WebAct.this) );
        webView.loadUrl(url);
        // Order matters: setOnLongClickListener makes a view long-clickable, so
        // setLongClickable(false) must come afterwards for long presses to stay disabled.
        webView.setOnLongClickListener(new WebLongClickListener(this));
        webView.setLongClickable(false);

    }
}
