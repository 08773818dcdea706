/*
 * Shows one team's banner screen. The TeamType extra becomes the title, both in a custom action
 * bar and in txtTitle, and the Image extra is the URL Picasso loads into imgBanner, with a
 * PrimeTamLoadCallback built from this activity. The progress bar and banner are made visible
 * before the load starts, and nothing in this class hides the progress bar again.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.hotstarlivecricket.R;

import app.listeners.PrimeTamLoadCallback;
import com.squareup.picasso.Picasso;

public class PrimeTamAct extends AppCompatActivity {
    public ProgressBar progressBar;
    public TextView titleText;
    /**
     * Both start empty but are overwritten in onCreate by getStringExtra, which returns null when
     * an extra is missing.
     */
    public String imageUrl="",teamType="";
    public ImageView bannerImage;

    /**
     * The header back icon ends the activity directly through finish.
     */
    public void onHeaderBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_tam);
        imageUrl = getIntent().getStringExtra("Image");
        teamType = getIntent().getStringExtra("TeamType");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        String title;
        title = teamType;
        @SuppressLint("InflateParams") View actionBarView = LayoutInflater.from(PrimeTamAct.this).inflate(R.layout.actionbar, null);
        TextView textView = actionBarView.findViewById(R.id.action_bar_title);
        textView.setText(title);
        ImageView imgNavigation;
        imgNavigation = actionBarView.findViewById(R.id.imgNavigation);
        // The shared actionbar layout's navigation icon is turned into a back arrow and wired to
        // onHeaderBackClick a few lines below.
        imgNavigation.setImageResource(R.drawable.ic_back);

        getSupportActionBar().setCustomView(actionBarView);
        imgNavigation.setOnClickListener(view -> onHeaderBackClick(view));

        titleText = findViewById(R.id.txtTitle);
        titleText.setText(teamType);
        progressBar = findViewById(R.id.probr);

        bannerImage = findViewById(R.id.imgBanner);
        bannerImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // load the banner image from imageUrl, notifying the callback when done
        Picasso.get().load(imageUrl).into(bannerImage, new PrimeTamLoadCallback(this));
    }
}
