/*
 * Plays a live stream whose details come from the backend. onCreate queues a GET for the live
 * match link, handled by MainLiveDataCallback and MainErrorCallback, and initPlayer builds the
 * player for a given URL. Playback pauses and resumes in onPause/onResume up to API 23 and in
 * onStop/onStart above it. Each restartPlayback resumes the player, requests an interstitial,
 * reloads the native ad under a 30 second timer and starts a 1 or 2 minute stream timer. When that
 * timer ends, showConnectionError pauses playback and shows a dialog whose button goes through
 * showInterstitial before restarting.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.LiveData;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.listeners.MainCountdownTicker;
import app.listeners.MainCountdownTimer;
import app.listeners.MainErrorCallback;
import app.listeners.MainLiveDataCallback;
import app.ads.AdHelper;
import app.ads.AdConfig;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {


    public String matchUrl = "";
    public StyledPlayerView playerView;
    public SimpleExoPlayer player;
    public HlsMediaSource hlsSource;
    public List<LiveData> liveMatches;
    public StringRequest liveMatchRequest = null;
    /**
     * Read from the position extra, defaulting to 0 when the intent has none; this class only logs
     * it.
     */
    public int startPosition;
    public CountDownTimer streamTimer, adTimer;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    /**
     * Zero means no duration has been chosen yet, and startStreamTimer keeps the value it picks
     * for later timers.
     */
    public int randomMinutes = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        playerView = findViewById(R.id.video_view);
        liveMatches = new ArrayList<>();
        dialogBuilder = new AlertDialog.Builder(this);
        startPosition = getIntent().getIntExtra("position", 0);
        Log.e("TAG", "pos: " + startPosition);

        try {
            matchUrl = "http://apps-backend.example/api/live_match_link.php?appid=" + getPackageName();
            liveMatchRequest = new StringRequest(
                    Request.Method.GET, matchUrl,
                    new MainLiveDataCallback(this),
                    new MainErrorCallback(this));
        } catch (Exception e) {
            finish();
        }

        Volley.newRequestQueue(MainActivity.this).add(liveMatchRequest);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released and nulled first, and the catch ignores any exception from the
        // later steps.
        try {
            if (player != null) {
                player.release();
                player = null;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            streamTimer.cancel();
            adTimer.cancel();
        } catch (Exception e) {

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Above API 23 an activity can stay visible in multi-window mode while paused, so there
        // the pause waits for onStop.
        if (Util.SDK_INT <= 23) {
            pausePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null player also triggers a restart, but restartPlayback creates no player; it only
        // resets the ads and timers.
        if (Util.SDK_INT <= 23 || player == null) {
            restartPlayback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 playback resumes here, as onStop paused it.
        if (Util.SDK_INT > 23 && player != null) {
            restartPlayback();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            pausePlayer();
        }
    }


    public void initPlayer(String url) {
        try {
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);

            player = builder.build();

            if (url.contains("")) {
                player.setMediaItems(Collections.singletonList(MediaItem.fromUri(url)), true);
            } else if (url.contains("")) {
                HlsMediaSource.Factory hlsMediaSource = new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory());
                hlsMediaSource.setAllowChunklessPreparation(true);
                MediaItem item = MediaItem.fromUri(url);
                hlsSource = hlsMediaSource.createMediaSource(item);
                player.setMediaSources(Collections.singletonList(hlsSource), true);
            }

            player.prepare();
            player.addListener(new Player.Listener() {
                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    Object manifest = player.getCurrentManifest();
                    if (manifest != null) {
                        HlsManifest matchManifest = (HlsManifest) manifest;

                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                }
            });

            playerView.setPlayer(player);
            player.setPlayWhenReady(true);

        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Pausing first keeps the stream from playing behind the dialog.
     */
    public void showConnectionError() {
        pausePlayer();
        dialogBuilder.setTitle("Poor Internet Connection");
        dialogBuilder.setCancelable(true);
        // The button dismisses the dialog and resumes only from the showInterstitial callback,
        // which restarts both timers through restartPlayback.
        dialogBuilder.setPositiveButton("Connect again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AdHelper.getInstance(MainActivity.this).showInterstitial(MainActivity.this, MainActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall(boolean check) {
                        restartPlayback();
                    }
                });
            }
        });
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        // The builder is reused across calls, so its title and button are set again each time
        // before a fresh dialog is created and stored for onDestroy to dismiss.
        dialog = dialogBuilder.create();
        // This overrides the builder's true, so the back key and outside taps cannot close the
        // dialog; only its button can.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void startStreamTimer() {
        try {
            // picked once: 1 or 2 minutes
            while (randomMinutes == 0) {
                randomMinutes = new Random().nextInt(3);
            }

            if (streamTimer != null) streamTimer.cancel();

            // The duration is randomMinutes*60*1000 ms, so 2 gives 120000 ms with a tick every
            // second; onTick only writes a log line.
            streamTimer = new CountDownTimer(randomMinutes * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String hms = String.format("", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    Log.e("TAG", "onTick: " + hms);
                }

                @Override
                public void onFinish() {
                    // This dialog is driven only by the timer ending; no network state is checked
                    // before it is shown.
                    showConnectionError();
                }
            }.start();
        } catch (Exception e) {
            // If building the timer throws, a fixed 60000 ms timer with the same end action
            // replaces it.
            if (streamTimer != null) streamTimer.cancel();

            streamTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String hms = String.format("", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    Log.e("TAG", "onTick: " + hms);
                }

                @Override
                public void onFinish() {
                    showConnectionError();
                }
            }.start();
        }
    }

    public void loadAd() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        ((ViewGroup) findViewById(R.id.native_container)).removeAllViews();
        AdHelper.getInstance(MainActivity.this).showNative(findViewById(R.id.native_container), height);
        try {
            if (adTimer != null) adTimer.cancel();

            // A 30000 ms countdown with one-second ticks is given this activity; if its
            // construction throws, MainCountdownTicker with the same timings is used instead.
            adTimer = new MainCountdownTimer(MainActivity.this, 30000, 1000).start();

        } catch (Exception e) {
            if (adTimer != null) adTimer.cancel();

            adTimer = new MainCountdownTicker(MainActivity.this, 30000, 1000).start();
        }
    }

    /**
     * Both timers are cancelled before loadAd and startStreamTimer create new ones, so a restart
     * leaves no earlier countdown running. Any exception silently stops the remaining steps.
     */
    public final void restartPlayback() {
        try {
            if (player != null) {
                player.setPlayWhenReady(true);

                player.getPlaybackState();
            }
            AdHelper.getInstance(MainActivity.this).loadInterstitial(MainActivity.this, AdConfig.primaryAdId, AdConfig.secondaryAdId, false);
            if (streamTimer != null) streamTimer.cancel();
            if (adTimer != null) adTimer.cancel();
            loadAd();
            startStreamTimer();
        } catch (Exception e) {

        }
    }

    /**
     * Only playWhenReady is cleared, so the player and its buffer stay for restartPlayback to
     * resume. The stream and ad timers keep running while paused.
     */
    public final void pausePlayer() {
        try {
            if (player != null) {
                player.setPlayWhenReady(false);

                player.getPlaybackState();
            }
        } catch (Exception e) {

        }
    }
}
