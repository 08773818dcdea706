/*
 * Countdown timer for the video player that logs the remaining time at each interval and triggers
 * the activity's ad refresh when time runs out.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.util.Log;

import com.melnofen.hotstarlivecricket.Activity.VideoplayActivity;

import java.util.concurrent.TimeUnit;

public class VideoCountdownTimer extends CountDownTimer {

    public final VideoplayActivity videoplayActivity;

    public VideoCountdownTimer(VideoplayActivity videoplayActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.videoplayActivity = videoplayActivity;
    }

    @Override
    public void onTick(long l) {
        // Exact minute boundaries leave no remainder: 600,000 ms gives 0 hours, 10 minutes and
        // 600-600=0 seconds, logged as 00:10:00.
        Log.e("TAG", "onTick: " + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(l),
                TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))
        ));
    }

    @Override
    public void onFinish() {
        // Runs once after the full duration, unless cancel() was called earlier.
        videoplayActivity.refreshAds();

    }
}
