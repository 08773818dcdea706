/*
 * Countdown timer for the main screen that logs the time left on each tick and asks the activity
 * to load an ad when it ends.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.util.Log;

import com.melnofen.hotstarlivecricket.Activity.MainActivity;

import java.util.concurrent.TimeUnit;

public class MainCountdownTicker extends CountDownTimer {

    public final MainActivity mainActivity;

    public MainCountdownTicker(MainActivity mainActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onTick(long l) {
        // Splits the remaining millis into hh:mm:ss by taking whole hours off the minutes and
        // whole minutes off the seconds: 3,725,000 ms gives 1 hour, 62-60=2 minutes and
        // 3725-3720=5 seconds, logged as 01:02:05.
        Log.e("TAG", "onTick: " + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(l),
                TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))
        ));
    }

    @Override
    public void onFinish() {
        // Runs once after millisInFuture has passed, unless the timer was cancelled first.
        mainActivity.loadAd();
    }
}
