package com.melnofen.hotstarlivecricket.Activity;

import android.app.Activity;

/**
 * Back from the squad, prediction and highlight screens closes the screen.
 */
public class ExitHelper {

    public static void exit(Activity activity) {
        activity.finish();
    }
}
