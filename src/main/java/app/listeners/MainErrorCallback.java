package app.listeners;

import com.melnofen.hotstarlivecricket.Activity.MainActivity;

import d.a.c.t;

/**
 * Closes the main screen on any request error, the same outcome as a parse failure.
 */
public class MainErrorCallback implements d.a.c.p.a_2 {

    public final MainActivity mainActivity;

    public MainErrorCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(t error) {
        mainActivity.finish();
    }
}
