/*
 * Plays a single video whose address is fetched over the network. onCreate builds a GET
 * StringRequest whose success and error handlers, VideoplayResponseCallback and
 * VideoplayErrorCallback, each receive this activity, and queues it with Volley. playVideo is
 * public and takes the URL, then builds an ExoPlayer with either a progressive or an HLS source.
 * Pausing and resuming are split by API level: above 23 in onStart/onStop, at 23 or below in
 * onResume/onPause. onDestroy releases the player and cancels the ad timer. Each onResume also
 * calls refreshAds, which rebuilds the native ad and restarts the countdown timer.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.HighLight;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.listeners.VideoplayResponseCallback;
import app.listeners.VideoplayErrorCallback;
import app.listeners.VideoCountdownTimer;
import app.listeners.VideoCountdownTicker;
import app.ads.AdHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoplayActivity extends AppCompatActivity {

    public StringRequest serialRequest = null;
    public String videoUrl="";

    public SimpleExoPlayer player;
    public HlsMediaSource hlsSource;
    public StyledPlayerView playerView;

    public List<HighLight> highlights;
    /**
     * Taken from the "position" intent extra; it falls back to 0 when the extra is absent.
     */
    public int position;

    public CountDownTimer adTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        playerView = findViewById(R.id.video_view);
        highlights = new ArrayList<>();

        position = getIntent().getIntExtra("position", 0);
        Log.e("TAG", "pos: " + position);

        try {

            // The query carries this app's package name as appid, so the server side can tell
            // which app is asking.
            videoUrl = "http://media-api.example/apps/get_tvserial_data.php?appid=" + getPackageName() + "&SerialName=IPL%202021";

            serialRequest = new StringRequest(Request.Method.GET, videoUrl,

                    new VideoplayResponseCallback(VideoplayActivity.this),

                    new VideoplayErrorCallback(VideoplayActivity.this) );
        } catch (Exception e) {
            finish();
        }

        // Adds the request to the request queue
        Volley.newRequestQueue(this).add(serialRequest);

    }



    /**
     * Any failure while building or preparing the player is caught, and the screen is closed.
     */
    public void playVideo(String videoUrl){
        try {

            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(this);
            player = playerBuilder.build();

            // These are plain substring tests, and ".mp4" is checked first. For example,
            // "x/clip.m3u8" fails the first test and matches ".m3u"; a URL containing both would
            // take the progressive path. The true argument resets the start position.
            if (videoUrl.contains(".mp4")){

                player.setMediaItems(Collections.singletonList(MediaItem.fromUri(videoUrl)), true);

            }else if (videoUrl.contains(".m3u")){
                DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
                HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(httpDataSourceFactory);
                // Chunkless preparation lets HLS prepare from the playlist alone when it declares
                // its formats, without first downloading media segments.
                hlsMediaSourceFactory.setAllowChunklessPreparation(true);
                hlsSource = hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(videoUrl));
                player.setMediaSources(Collections.singletonList(hlsSource), true);
            }

            player.prepare();

            player.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    Object manifestObject = VideoplayActivity.this.player.getCurrentManifest();
                    if (manifestObject != null) {
                        HlsManifest manifest = (HlsManifest) manifestObject;
                    }
                }

            });

            // The view is attached before setPlayWhenReady(true), so playback begins on screen as
            // soon as the prepared source is ready.
            playerView.setPlayer(player);
            player.setPlayWhenReady(true);

        } catch (Exception e) {
            finish();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 playback resumes here, as onStop paused it.
        if (Util.SDK_INT > 23 && player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The outer test passes when the player is null, but the inner null check then skips
            // the body. In effect, this runs only on API 23 or lower with a player present.
            if (Util.SDK_INT <= 23 || player == null) {
                if (player != null) {
                    player.setPlayWhenReady(true);
                    player.getPlaybackState();
                }
            }
        } catch (Exception e) {

        }


        // refresh Ads
        refreshAds();
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // Pairs with onResume: on API 23 or lower, playback stops when the activity loses the
            // foreground.
            if (Util.SDK_INT <= 23) {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.getPlaybackState();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            // Pairs with onStart: above API 23, playback pauses only when the activity is fully
            // hidden.
            if (Util.SDK_INT > 23) {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.getPlaybackState();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        try {
            // Nulling after release makes the other lifecycle methods see no player and skip their
            // playback calls.
            if (player != null) {
                player.release();
                player = null;
            }
            // Cancelling stops further ticks from reaching this activity once it is destroyed.
            if (adTimer != null) adTimer.cancel();
        } catch (Exception e) {

        }
    }


    /**
     * Called on every resume. It must rebuild the ad and reset the timer without piling up
     * duplicates.
     */
    public void refreshAds() {
        // load Native Ad
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        ((ViewGroup) findViewById(R.id.native_container)).removeAllViews();
        AdHelper.getInstance(VideoplayActivity.this).showNative(findViewById(R.id.native_container), height);

        // Only one timer runs at a time; the previous one is cancelled before a new one starts.
        if (adTimer != null) adTimer.cancel();
        try {
            // Runs 20000 ms with 1000 ms ticks, which is 20 ticks. If building or starting it
            // throws, a VideoCountdownTicker of 30000 ms (30 ticks) is used instead.
            adTimer = new VideoCountdownTimer(this, 20000L, 1000L).start();
        } catch (Exception e) {
            adTimer = new VideoCountdownTicker(this, 30000L, 1000L).start();
        }
    }
}
