package com.melnofen.hotstarlivecricket.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import b.b.c.g_2;
import b.b.c.j;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.HighLight;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import d.a.c.w.i;
import app.listeners.VideoplayResponseCallback;
import app.listeners.VideoplayErrorCallback;
import app.listeners.VideoCountdownTimer;
import app.listeners.VideoCountdownTicker;
import app.common.base.ads.AdHelper;
import d.g.b.a.d2;
import d.g.b.a.f2;
import d.g.b.a.g1;
import d.g.b.a.h1;
import d.g.b.a.o1;
import d.g.b.a.q1;
import d.g.b.a.r1;
import d.g.b.a.r2.v0;
import d.g.b.a.s1;
import d.g.b.a.t1;
import d.g.b.a.v2.t;
import d.g.b.a.w0;
import d.g.b.a.w2.i0;
import d.g.b.a.x2.c0;
import d.g.b.a.x2.y;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoplayActivity extends j {

    public i serialRequest = null;
    public String videoUrl="";

    public d2 player;
    public HlsMediaSource hlsSource;
    public StyledPlayerView playerView;

    public List<HighLight> highlights;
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

        playerView = (StyledPlayerView) findViewById(R.id.video_view);
        highlights = new ArrayList<>();

        final g_2.a_2 builder = new g_2.a_2(this);
        position = getIntent().getIntExtra("position", 0);
        Log.e("TAG", "pos: " + position);

        try {

            videoUrl = "http://media-api.example/apps/get_tvserial_data.php?appid=" + getPackageName() + "&SerialName=IPL%202021";

            serialRequest = new i(0, videoUrl,

                    new VideoplayResponseCallback(VideoplayActivity.this),

                    new VideoplayErrorCallback(VideoplayActivity.this) );
        } catch (Exception e) {
            finish();
        }

        // Adds the request to the request queue
        b.p.g0.a_2.t(this).a(serialRequest);

    }



    public void playVideo(String videoUrl){
        try {

            d2.b_2 playerBuilder = new d2.b_2(this);
            d.g.b.a.n2.k.q(!playerBuilder.s);
            playerBuilder.s = true;
            player = new d2(playerBuilder);

            if (videoUrl.contains(".mp4")){

                player.m0(Collections.singletonList(g1.b(videoUrl)), true);

            }else if (videoUrl.contains(".m3u")){
                t.b_2 httpDataSourceFactory = new t.b_2();
                HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(httpDataSourceFactory);
                hlsMediaSourceFactory.h = true;
                hlsSource = hlsMediaSourceFactory.a(g1.b(videoUrl));
                player.q0();
                w0 innerPlayer = player.e;
                innerPlayer.q0(Collections.singletonList(hlsSource), true);
            }

            player.e();

            player.k(new r1.e_2() {
                @Override
                public void f0(r1 player, r1.d_2 events) {
                    t1.e(this, player, events);
                }

                @Override
                public void a() {
                    t1.r(this);
                }

                @Override
                public void y(o1 playbackParameters) {

                }

                @Override
                public void s(int state) {
                    t1.s(this, state);
                }

                @Override
                public void O(boolean playWhenReady, int reason) {
                    t1.k(this, playWhenReady, reason);
                }

                @Override
                public void f(int shuffleModeEnabled) {
                    t1.n(this, shuffleModeEnabled);
                }

                @Override
                public void m0(boolean shuffleModeEnabled) {
                    t1.g(this, shuffleModeEnabled);
                }

                @Override
                public void N(int error) {
                    t1.m(this, error);
                }

                @Override
                public void X(q1 isLoading) {
                    t1.l(this, isLoading);
                }

                @Override
                public void v(boolean reason) {
                    t1.f(this, reason);
                }

                @Override
                public void b() {
                    s1.o(this);
                }

                @Override
                public void z(r1.b_2 events) {
                    t1.a(this, events);
                }

                @Override
                public void e(r1.f_2 timeline, r1.f_2 manifest, int reason) {
                    t1.q(this, timeline, manifest, reason);
                }

                @Override
                public void H(f2 newPos, int oldPos) {
                    Object getManifestObject = VideoplayActivity.this.player.c();
                    if (getManifestObject != null) {
                        d.g.b.a.r2.a1.l manifest = (d.g.b.a.r2.a1.l) getManifestObject;
                    }
                }

                @Override
                public void S(h1 selections) {
                    t1.i(this, selections);
                }

                @Override
                public void x(g1 error, int loading) {
                    t1.h(this, error, loading);
                }

                @Override
                public void W(int mediaItem, int reason) {
                    t1.v(this, mediaItem, reason);
                }

                @Override
                public void d(c0 metadata) {
                    t1.y(this, metadata);
                }

                @Override
                public void g(boolean playWhenReady, int playbackState) {
                    s1.k(this, playWhenReady, playbackState);
                }

                @Override
                public void i(boolean value) {
                    s1.d(this, value);
                }

                @Override
                public void j(int trackGroups) {
                    s1.l(this, trackGroups);
                }

                @Override
                public void p(List positionMs) {
                    s1.q(this, positionMs);
                }

                @Override
                public void l0(int i, boolean isPlaying) {
                    t1.d(this, i, isPlaying);
                }

                @Override
                public void B(List trackSelectionParameters) {
                    t1.b(this, trackSelectionParameters);
                }

                @Override
                public void o(int width, int height, int rotation, float ratio) {
                    y.a(this, width, height, rotation, ratio);
                }

                @Override
                public void V(boolean serial) {
                    t1.t(this, serial);
                }

                @Override
                public void Y(d.g.b.a.p2.a_2 error) {
                    t1.j(this, error);
                }

                @Override
                public void Q(v0 trackGroups, d.g.b.a.t2.l trackSelections) {
                    t1.x(this, trackGroups, trackSelections);
                }

                @Override
                public void k0(d.g.b.a.l2.a_2 isPlaying) {
                    t1.c(this, isPlaying);
                }

                @Override
                public void h0(o1 playbackParameters) {
                    t1.p(this, playbackParameters);
                }

            });

            playerView.setPlayer(player);
            player.g(true);

        } catch (Exception e) {
            finish();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (i0.a <= 23 || player == null) {
                if (player != null) {
                    player.g(true);
                    player.q();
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
            if (i0.a <= 23) {
                if (player != null) {
                    player.g(false);
                    player.q();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            if (i0.a > 23) {
                if (player != null) {
                    player.g(false);
                    player.q();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        try {
            if (player != null) {
                player.j0();
                player = null;
            }
        } catch (Exception e) {

        }
    }


    public void refreshAds() {
        // load Native Ad
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        ((ViewGroup) findViewById(R.id.native_container)).removeAllViews();
        AdHelper.getInstance(VideoplayActivity.this).showNative((ViewGroup) findViewById(R.id.native_container), height);

        try {
            adTimer = new VideoCountdownTimer(this, 20000L, 1000L).start();
        } catch (Exception e) {
            adTimer = new VideoCountdownTicker(this, 30000L, 1000L).start();
        }
    }
}
