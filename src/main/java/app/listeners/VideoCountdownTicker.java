/*
 * Countdown timer for the video player screen that logs hh:mm:ss remaining on each tick and calls
 * the activity's refreshAds when the countdown ends.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.util.Log;

import com.melnofen.hotstarlivecricket.Activity.VideoplayActivity;

import java.util.concurrent.TimeUnit;

public class VideoCountdownTicker extends CountDownTimer {

    public final VideoplayActivity videoplayActivity;

    public VideoCountdownTicker(VideoplayActivity videoplayActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.videoplayActivity = videoplayActivity;
    }

    @Override
    public void onTick(long l) {
        // Each field is what is left after the larger units are removed: 90,061,000 ms gives 25
        // hours, 1501-1500=1 minute and 90061-90060=1 second, logged as 25:01:01, because hours
        // don't wrap at a day.
        Log.e("TAG", "onTick: " + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(l),
                TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))
        ));
    }

    @Override
    public void onFinish() {
        // Called once when the countdown reaches zero.
        videoplayActivity.refreshAds();

    }
}
