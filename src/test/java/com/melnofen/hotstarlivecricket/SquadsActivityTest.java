/*
 * A Robolectric test for the squads screen: it is reached through the start menu's Squads button,
 * each of its eight team icons starts that team's player screen, and the back view finishes it.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melnofen.hotstarlivecricket.Activity.PlayerChannai;
import com.melnofen.hotstarlivecricket.Activity.PlayerDelhi;
import com.melnofen.hotstarlivecricket.Activity.PlayerHaydrabad;
import com.melnofen.hotstarlivecricket.Activity.PlayerKolkata;
import com.melnofen.hotstarlivecricket.Activity.PlayerMumbai;
import com.melnofen.hotstarlivecricket.Activity.PlayerPanjab;
import com.melnofen.hotstarlivecricket.Activity.PlayerRCB;
import com.melnofen.hotstarlivecricket.Activity.PlayerRoyal;
import com.melnofen.hotstarlivecricket.Activity.SquadsActivity;
import com.melnofen.hotstarlivecricket.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquadsActivityTest {

    @Test
    public void teamIconsOpenTheirSquadsAndBackCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.Squads).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(SquadsActivity.class.getName(), intent.getComponent().getClassName());

        SquadsActivity squads = Robolectric.buildActivity(SquadsActivity.class, intent).setup().get();
        // The two arrays are parallel, so each icon at an index must open the screen at the same
        // index; adding a team means adding to both.
        int[] icons = {R.id.chennai, R.id.mumbai, R.id.rcb, R.id.panjab, R.id.royal, R.id.delhi, R.id.kolkata, R.id.haydrabad};
        Class<?>[] screens = {PlayerChannai.class, PlayerMumbai.class, PlayerRCB.class, PlayerPanjab.class,
                PlayerRoyal.class, PlayerDelhi.class, PlayerKolkata.class, PlayerHaydrabad.class};
        for (int i = 0; i < icons.length; i++) {
            squads.findViewById(icons[i]).performClick();
            // Runs the main looper so a start the click posts rather than makes at once is
            // recorded before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(squads).getNextStartedActivity().getComponent().getClassName());
        }

        // Back finishes the squads screen itself.
        squads.findViewById(R.id.back).performClick();
        assertTrue(squads.isFinishing());
    }
}
