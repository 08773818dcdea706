/*
 * Shows the squads screen: a back button, a banner ad and eight team icons, each of which opens
 * its own player screen. All wiring happens in onCreate, so the icon fields stay null until it has
 * run. Four icons (chennai, rcb, royal, kolkata) first call AdHelper.showInterstitial and start
 * their screen from the callback. The other four (mumbai, panjab, delhi, haydrabad) start their
 * screen straight from the click.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.hotstarlivecricket.R;

import app.ads.AdHelper;

public class SquadsActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from layout ids. If an id were missing from activity_squads,
     * findViewById would return null and the matching setOnClickListener call would throw.
     */
    public ImageView chennaiIcon,mumbaiIcon,rcbIcon,panjabIcon,royalIcon;
    public ImageView delhiIcon, kolkataIcon, haydrabadIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squads);

        // The header back arrow goes through onBackPressed, so it behaves the same as the system
        // back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Load and show banner
        AdHelper.getInstance(this).showBanner(findViewById(R.id.banner_container), this, getWindowManager().getDefaultDisplay() );

        // These lookups must come before the listener setup below, because every listener is
        // attached to one of these fields.
        chennaiIcon = findViewById(R.id.chennai);
        mumbaiIcon = findViewById(R.id.mumbai);
        rcbIcon = findViewById(R.id.rcb);
        panjabIcon = findViewById(R.id.panjab);
        royalIcon = findViewById(R.id.royal);
        delhiIcon = findViewById(R.id.delhi);
        kolkataIcon = findViewById(R.id.kolkata);
        haydrabadIcon = findViewById(R.id.haydrabad);


        chennaiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback ignores isSuccess, so the next screen opens whether or not an ad
                // was actually shown. This icon reaches its target through nextPageCode rather
                // than an inline Intent.
                AdHelper.getInstance(SquadsActivity.this).showInterstitial(SquadsActivity.this, SquadsActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall(boolean isSuccess) {
                        nextPageCode();
                    }
                });
            }
        });


        // No interstitial on this icon; the tap opens PlayerMumbai directly.
        mumbaiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent WatchIntent =new Intent(SquadsActivity.this,PlayerMumbai.class);
                startActivity(WatchIntent);
            }
        });

        rcbIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as chennai: the ad comes first, then PlayerRCB starts from the
                // callback regardless of the result.
                AdHelper.getInstance(SquadsActivity.this).showInterstitial(SquadsActivity.this, SquadsActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall(boolean isSuccess) {
                        Intent WatchIntent =new Intent(SquadsActivity.this,PlayerRCB.class);
                        startActivity(WatchIntent);
                    }
                });
            }
        });

        // Opens PlayerPanjab immediately, with no ad step.
        panjabIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent WatchIntent =new Intent(SquadsActivity.this,PlayerPanjab.class);
                startActivity(WatchIntent);
            }
        });

        royalIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PlayerRoyal starts only once the interstitial call reports back, whatever the
                // outcome.
                AdHelper.getInstance(SquadsActivity.this).showInterstitial(SquadsActivity.this, SquadsActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall(boolean isSuccess) {
                        Intent WatchIntent =new Intent(SquadsActivity.this,PlayerRoyal.class);
                        startActivity(WatchIntent);
                    }
                });
            }
        });

        // Opens PlayerDelhi immediately, with no ad step.
        delhiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent WatchIntent = new Intent(SquadsActivity.this, PlayerDelhi.class);
                startActivity(WatchIntent);
            }
        });

        kolkataIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PlayerKolkata starts only once the interstitial call reports back, whatever the
                // outcome.
                AdHelper.getInstance(SquadsActivity.this).showInterstitial(SquadsActivity.this, SquadsActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall(boolean isSuccess) {
                        Intent WatchIntent =new Intent(SquadsActivity.this, PlayerKolkata.class);
                        startActivity(WatchIntent);
                    }
                });
            }
        });

        // Opens PlayerHaydrabad immediately, with no ad step.
        haydrabadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent WatchIntent =new Intent(SquadsActivity.this, PlayerHaydrabad.class);
                startActivity(WatchIntent);
            }
        });




    }


    /**
     * Reached only from the chennai interstitial callback; it opens PlayerChannai, a class spelled
     * differently from the icon.
     */
    private void nextPageCode() {
        Intent WatchIntent =new Intent(SquadsActivity.this,PlayerChannai.class);
        startActivity(WatchIntent);

    }
}
