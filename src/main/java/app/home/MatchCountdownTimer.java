/*
 * CountDownTimer that writes the time left before a match into a holder's date view on each tick.
 * On finish it replaces that text with the start date in the form "MMM dd | hh:mm aa". Spans of a
 * day or more show only whole days, and shorter spans show hours, minutes and seconds.
 * MatchAdapter cancels it when the holder is rebound.
 */
package app.home;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.melnofen.hotstarlivecricket.model.Category;

import app.dialog.DialogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MatchCountdownTimer extends CountDownTimer {

    public final Category category;
    public final MatchAdapter.MatchViewHolder holder;

    public MatchCountdownTimer(MatchAdapter matchAdapter, long millisInFuture, long countDownInterval, MatchAdapter.MatchViewHolder holder, Category category) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
        this.category = category;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String text;

        if (millisUntilFinished <= 0) {
            text = "Time's up!!";
        } else {
            // Worked example for 3725000 ms: 3725 s gives 1 hour with 125 s left, which is 2
            // minutes and 5 seconds, shown as "01:02:05". For 90061000 ms: 25 hours becomes 1 day,
            // shown as "01 days left".
            long seconds = millisUntilFinished / 1000;
            int newHours = (int) (seconds / 3600); // remove the minutes and seconds portion
            seconds = seconds % 3600;
            int secondsLeft = (int) (seconds % 60);

            int newDays = 0;
            if (newHours >= 24) {
                newDays = newHours / 24; // remove the hours and seconds portion
                newHours = newHours % 24;
            }
            int newMinutes = (int) (seconds / 60);

            if (newDays > 0) {
                text = String.format(Locale.getDefault(), "%02d days left", newDays);
            } else {
                text = String.format(Locale.getDefault(), "%02d:%02d:%02d", newHours, newMinutes, secondsLeft);
            }
        }
        holder.date.setText(text);
    }

    @Override
    public void onFinish() {
        CharSequence string = "";
        if (!DialogHelper.isBlankText(category.getStartDate())) {
            // Uses the same pattern as parseDateMillis, but with the default locale where
            // parseDateMillis uses English.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd | hh:mm aa", Locale.getDefault());

            Date date = null;
            try {
                date = inputFormat.parse(category.getStartDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String outputDate;

            if (date != null) {
                outputDate = outputFormat.format(date);
            } else {
                outputDate = "";
            }
            string = outputDate;
        }
        // A blank start date or a parse failure leaves the date view empty.
        holder.date.setText(string);
    }
}
