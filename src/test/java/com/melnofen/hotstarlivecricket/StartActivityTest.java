/*
 * Robolectric tests for the start menu: each of its four buttons starts its screen, and the static
 * settings in AdConfig hide buttons when the menu is created. The flags string hides the
 * prediction button when it contains StopPrediction, and turning live off hides the watch and
 * highlight buttons. Those fields are static and outlive a test, so the test that changes them
 * restores the defaults in finally.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.melnofen.hotstarlivecricket.Activity.HighlightActivity;
import com.melnofen.hotstarlivecricket.Activity.PredictionActivity;
import com.melnofen.hotstarlivecricket.Activity.SquadsActivity;
import com.melnofen.hotstarlivecricket.Activity.StartActivity;
import com.melnofen.hotstarlivecricket.Activity.WatchCrickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the start menu with the intent the dashboard sends. */
    private StartActivity open() {
        return Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup().get();
    }

    /**
     * Reads the started intent from the application's shadow, which records starts from any
     * context, so one menu can be clicked several times in a row.
     */
    private void assertOpens(StartActivity menu, int button, Class<?> screen) {
        menu.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        StartActivity menu = open();
        assertOpens(menu, R.id.watchcrick, WatchCrickActivity.class);
        assertOpens(menu, R.id.Squads, SquadsActivity.class);
        assertOpens(menu, R.id.highlight, HighlightActivity.class);
        assertOpens(menu, R.id.prediction, PredictionActivity.class);
    }

    @Test
    public void settingsHidePredictionAndLiveButtons() {
        try {
            // Flags are joined with "&&"; this one carries StopPrediction, which hides only the
            // prediction button.
            AdConfig.featureFlags = "Other&&StopPrediction";
            StartActivity menu = open();
            assertEquals(View.GONE, menu.findViewById(R.id.prediction).getVisibility());
            assertEquals(View.VISIBLE, menu.findViewById(R.id.watchcrick).getVisibility());
            assertEquals(View.VISIBLE, menu.findViewById(R.id.highlight).getVisibility());

            AdConfig.featureFlags = "";
            AdConfig.liveEnabled = false;
            // A fresh menu is needed because the buttons are hidden only when the menu is created.
            menu = open();
            assertEquals(View.GONE, menu.findViewById(R.id.watchcrick).getVisibility());
            assertEquals(View.GONE, menu.findViewById(R.id.highlight).getVisibility());
            assertEquals(View.VISIBLE, menu.findViewById(R.id.prediction).getVisibility());
        } finally {
            // Restores the defaults so later tests in the same run see every button.
            AdConfig.featureFlags = "";
            AdConfig.liveEnabled = true;
        }
    }
}
