package com.melnofen.hotstarlivecricket.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertController;

import b.b.c.g_2;
import b.b.c.j;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.LiveData;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import d.a.c.w.i;
import cricket.live.core.callbacks.AdCountdownTicker;
import cricket.live.core.callbacks.CountdownTimerAd;
import app.listeners.MainErrorCallback;
import app.listeners.MainLiveDataCallback;
import cricket.live.core.common.AdHelper;
import cricket.live.core.common.AdConfig;
import d.g.b.a.d2;
import d.g.b.a.f2;
import d.g.b.a.g1;
import d.g.b.a.n2.k;
import d.g.b.a.o1;
import d.g.b.a.r1;
import d.g.b.a.v2.t;
import d.g.b.a.w2.i0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainActivity extends j {


    public String matchUrl = "";
    public StyledPlayerView playerView;
    public d2 player;
    public HlsMediaSource hlsSource;
    public List<LiveData> liveMatches;
    public i liveMatchRequest = null;
    public int startPosition;
    public CountDownTimer streamTimer, adTimer;
    public g_2.a_2 dialogBuilder;
    public g_2 dialog;
    public int randomMinutes = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        playerView = (StyledPlayerView) findViewById(R.id.video_view);
        liveMatches = new ArrayList<>();
        dialogBuilder = new g_2.a_2(this);
        startPosition = getIntent().getIntExtra("position", 0);
        Log.e("TAG", "pos: " + startPosition);

        try {
            matchUrl = "http://apps-backend.example/api/live_match_link.php?appid=" + getPackageName();
            // method 0 is GET
            liveMatchRequest = new i(
                    0, matchUrl,
                    new MainLiveDataCallback(this),
                    new MainErrorCallback(this));
        } catch (Exception e) {
            finish();
        }

        b.p.g0.a_2.t(MainActivity.this).a(liveMatchRequest);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (player != null) {
                player.j0();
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
        if (i0.a <= 23) {
            pausePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (i0.a <= 23 || player == null) {
            restartPlayback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (i0.a > 23) {
            pausePlayer();
        }
    }


    public void initPlayer(String url) {
        try {
            d2.b_2 builder = new d2.b_2(this);

            k.q(!builder.s);
            builder.s = true;
            player = new d2(builder);

            if (url.contains("")) {
                player.m0(Collections.singletonList(g1.b(url)), true);
            } else if (url.contains("")) {
                HlsMediaSource.Factory hlsMediaSource = new HlsMediaSource.Factory(new t.b_2());
                hlsMediaSource.h = true;
                g1 item = g1.b(url);
                hlsSource = hlsMediaSource.a(item);
                player.q0();
                player.e.q0(Collections.singletonList(hlsSource), true);
            }

            player.e();
            player.k(new r1.e_2() {
                @Override
                public void H(f2 timeline, int reason) {
                    Object manifest = player.c();
                    if (manifest != null) {
                        d.g.b.a.r2.a1.l matchManifest = (d.g.b.a.r2.a1.l) manifest;

                    }
                }

                @Override
                public void y(o1 error) {
                }
            });

            playerView.setPlayer(player);
            player.g(true);

        } catch (Exception e) {
            finish();
        }
    }

    public void showConnectionError() {
        pausePlayer();
        AlertController.b_2 params = dialogBuilder.setTitle("Poor Internet Connection").a;
        params.m = true;
        params.g = "Connect again";
        params.h = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AdHelper.getInstance(MainActivity.this).showInterstitialAd(MainActivity.this, MainActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall(boolean check) {
                        restartPlayback();
                    }
                });
            }
        };
        params.n = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        };

        dialog = dialogBuilder.create();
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
                    showConnectionError();
                }
            }.start();
        } catch (Exception e) {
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
        AdHelper.getInstance(MainActivity.this).showNativeAd(findViewById(R.id.native_container), height);
        try {
            if (adTimer != null) adTimer.cancel();

            adTimer = new CountdownTimerAd(MainActivity.this, 30000, 1000).start();

        } catch (Exception e) {
            if (adTimer != null) adTimer.cancel();

            adTimer = new AdCountdownTicker(MainActivity.this, 30000, 1000).start();
        }
    }

    public final void restartPlayback() {
        try {
            if (player != null) {
                player.g(true);

                player.q();
            }
            AdHelper.getInstance(MainActivity.this).loadInterstitialAd(MainActivity.this, AdConfig.primaryAdId, AdConfig.secondaryAdId, false);
            streamTimer.cancel();
            adTimer.cancel();
            loadAd();
            startStreamTimer();
        } catch (Exception e) {

        }
    }

    public final void pausePlayer() {
        try {
            if (player != null) {
                player.g(false);

                player.q();
            }
        } catch (Exception e) {

        }
    }
}
