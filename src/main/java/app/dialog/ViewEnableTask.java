/*
 * TimerTask that re-enables a view: timer tasks run on a background thread, so setEnabled(true) is
 * posted to the activity's UI thread, which alone may touch views.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import java.util.TimerTask;

public class ViewEnableTask extends TimerTask {
    public final Activity activity;
    public final View view;

    public ViewEnableTask(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                view.setEnabled(true);
            }
        });
    }
}
