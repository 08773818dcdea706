/*
 * Opens each of the eight team squad screens, walks every adapter position of its player list and
 * checks the rows. Each position is scrolled to and laid out first, because RecyclerView only
 * creates holders for laid-out rows. Ad slots are recognised by position and must be empty frames;
 * player rows must carry strictly increasing numbers and the team logo. After the walk, one
 * instance is closed by the back view and a second by the back key.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.hotstarlivecricket.Activity.PlayerChannai;
import com.melnofen.hotstarlivecricket.Activity.PlayerDelhi;
import com.melnofen.hotstarlivecricket.Activity.PlayerHaydrabad;
import com.melnofen.hotstarlivecricket.Activity.PlayerKolkata;
import com.melnofen.hotstarlivecricket.Activity.PlayerMumbai;
import com.melnofen.hotstarlivecricket.Activity.PlayerPanjab;
import com.melnofen.hotstarlivecricket.Activity.PlayerRCB;
import com.melnofen.hotstarlivecricket.Activity.PlayerRoyal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The eight team squad screens that SquadsActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSquadTest {

    @Test
    public void eachTeamListsItsPlayersInOrderWithAdSlotsAndBackCloses() {
        // Each row holds: screen class, first name, last name, number of player rows, logo
        // drawable. The count can differ from the last number: Delhi ends at 23 with 22 rows, and
        // Mumbai ends at 25 with 24.
        Object[][] teams = {
                {PlayerChannai.class, "1) MS Dhoni(C & WK)", "24) Karn Sharma", 24, R.drawable.csk},
                {PlayerMumbai.class, "1) Rohit Sharma(C)", "25) Aditya Tare", 24, R.drawable.mi},
                {PlayerRCB.class, "1) Virat Kohli(C)", "21) Shahbaz Ahamad", 21, R.drawable.rcb},
                {PlayerPanjab.class, "1) KL Rahul(C & WK)", "25) Prabhsimran Singh", 25, R.drawable.kxip},
                {PlayerRoyal.class, "1) Steve Smith(C)", "25) Anuj Rawat", 25, R.drawable.rr},
                {PlayerDelhi.class, "1) Shreyas Iyer(C)", "23) Jason Roy", 22, R.drawable.dc},
                {PlayerKolkata.class, "1) Dinesh Karthik(C & WK)", "20) Chris Green", 20, R.drawable.kkr},
                {PlayerHaydrabad.class, "1) David Warner(C)", "25) Basil Thampi", 25, R.drawable.srh},
        };
        for (Object[] team : teams) {
            Class<? extends Activity> screen = ((Class<?>) team[0]).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            RecyclerView list = activity.findViewById(R.id.rvplayer);
            int players = 0, lastNumber = 0;
            String first = null, last = null;
            for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
                list.scrollToPosition(pos);
                shadowOf(Looper.getMainLooper()).idle();
                View row = list.findViewHolderForAdapterPosition(pos).itemView;
                // Positions 3, 7, 11 and so on are ad slots, so the ninth player, for example,
                // sits at position 11 + 1 = 12.
                if (pos % 4 == 3) {
                    // ad slot before every third player after the first; the stand-in never fills it
                    assertEquals(screen + " row " + pos, R.id.fl_adplaceholder, row.getId());
                    // The slot's frame has no children.
                    assertEquals(0, ((FrameLayout) row).getChildCount());
                    continue;
                }
                String name = ((TextView) row.findViewById(R.id.khiladiname)).getText().toString();
                // The number is the text before ')', so "24) Karn Sharma" gives 24.
                int number = Integer.parseInt(name.substring(0, name.indexOf(')')));
                // Strictly increasing, although numbers may be skipped.
                assertTrue(screen + " " + name, number > lastNumber);
                lastNumber = number;
                ImageView logo = row.findViewById(R.id.logo);
                assertEquals(team[4], shadowOf(logo.getDrawable()).getCreatedFromResId());
                if (first == null)
                    first = name;
                last = name;
                players++;
            }
            assertEquals(team[1], first);
            assertEquals(team[2], last);
            // Boxed int compared with the table's Integer, so counts must match exactly.
            assertEquals(team[3], players);

            activity.findViewById(R.id.back).performClick();
            assertTrue(activity.isFinishing());

            // A fresh instance is needed because the first is already finishing.
            Activity other = Robolectric.buildActivity(screen).setup().get();
            assertFalse(other.isFinishing());
            // The back key is sent as a down then an up event, as hardware sends it.
            other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(other.isFinishing());
        }
    }
}
