/*
 * Shows highlight items fetched from the backend. Creation builds the request URL from the package
 * name and a fixed serial name, shows a progress bar, and sends a GET. The reply goes to
 * HighlightListCallback with this activity and the bar, and failures go to EmptyHighlightCallback.
 * The list view and the empty highlights list are set before the request is queued, so they exist
 * whenever the reply arrives. Back, from the toolbar button or the system key, runs
 * ExitHelper.exit and then finishes.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.HighLight;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.ads.AdHelper;
import app.ads.AdConfig;
import app.listeners.HighlightListCallback;
import app.listeners.EmptyHighlightCallback;

import java.util.ArrayList;
import java.util.List;

public class HighlightActivity extends AppCompatActivity
{
    /**
     * Static, so the value is shared across instances and rewritten on every onCreate.
     */
    public static String highlightUrl = "";
    public RecyclerView highlightList;
    public List<HighLight> highlights;

    @Override
    public void onBackPressed() {
        ExitHelper.exit(this);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_highlight);

        highlightUrl = "http://apps-backend.example/api/get_tvserial_data.php?appid=" + getPackageName() + "&SerialName=IPL%202021";

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HighlightActivity.this.onBackPressed();
            }
        });

        highlightList = findViewById(R.id.rvhighlight);

        highlights = new ArrayList<>();

        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);



        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                highlightUrl,
                new HighlightListCallback(this, progressBar),
                new EmptyHighlightCallback(this));

        Volley.newRequestQueue(HighlightActivity.this).add(stringRequest);

    }

    @Override
    public void onResume() {
        super.onResume();
        AdHelper.getInstance(HighlightActivity.this).loadInterstitial(HighlightActivity.this, AdConfig.primaryAdId, AdConfig.secondaryAdId, false);
    }
}
