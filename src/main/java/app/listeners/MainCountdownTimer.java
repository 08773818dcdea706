/*
 * Countdown timer for the main screen that logs the remaining time each interval and calls the
 * activity's loadAd once the countdown completes.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.util.Log;

import com.melnofen.hotstarlivecricket.Activity.MainActivity;

import java.util.concurrent.TimeUnit;

public class MainCountdownTimer extends CountDownTimer {

    public final MainActivity mainActivity;

    public MainCountdownTimer(MainActivity mainActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onTick(long l) {
        // Each unit is truncated, not rounded: 59,999 ms gives 0 hours, 0 minutes and 59 seconds,
        // logged as 00:00:59.
        Log.e("TAG", "onTick: " + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(l),
                TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))
        ));
    }

    @Override
    public void onFinish() {
        // Fires a single time when the countdown reaches zero, and not at all after cancel().
        mainActivity.loadAd();
    }
}
