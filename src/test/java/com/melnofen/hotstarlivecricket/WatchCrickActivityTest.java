/*
 * Robolectric tests for the live-match list, reached the way a user reaches it: a tap on the start
 * screen's watch button, whose started intent is checked and then used to build the list screen.
 * openLiveList waits until the RecyclerView has laid out three rows, and row() reaches the
 * match-name view inside a row by adapter position. The tests tap rows and check the dialog each
 * tap shows: a start-time notice for row 0, or an ads prompt whose OK button starts MainActivity
 * with the row's position. The static ad state in AdHelper and AdConfig is cleared or restored
 * around the taps.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.hotstarlivecricket.Activity.MainActivity;
import com.melnofen.hotstarlivecricket.Activity.StartActivity;
import com.melnofen.hotstarlivecricket.Activity.WatchCrickActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.AdConfig;
import app.ads.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class WatchCrickActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    /** Start → Watch live, as a user reaches it; returns the list once its three rows are laid out. */
    private static WatchCrickActivity openLiveList() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.watchcrick).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so it is read once
        // and then reused to build the list screen.
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(WatchCrickActivity.class.getName(), intent.getComponent().getClassName());
        WatchCrickActivity live = Robolectric.buildActivity(WatchCrickActivity.class, intent).setup().get();
        RecyclerView list = live.findViewById(R.id.listView);
        // Waits for exactly three attached rows; the later row() calls need view holders at
        // positions 0 to 2, since findViewHolderForAdapterPosition gives null for a position that
        // is not laid out.
        Host.runUntil(() -> list.getChildCount() == 3);
        return live;
    }

    private static View row(WatchCrickActivity live, int position) {
        RecyclerView list = live.findViewById(R.id.listView);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvmatchid);
    }

    @Test
    public void liveRowOpensThePlayerAfterTheAds() throws Exception {
        WatchCrickActivity live = openLiveList();
        assertEquals("IND vs AUS", ((TextView) row(live, 0)).getText().toString());
        assertEquals("ENG vs NZ", ((TextView) row(live, 1)).getText().toString());
        assertEquals("CSK vs MI", ((TextView) row(live, 2)).getText().toString());
        // Once the rows are shown, the progress bar is hidden with INVISIBLE, not GONE, so the
        // check is for that exact value.
        assertEquals(View.INVISIBLE, live.findViewById(R.id.progressBar).getVisibility());

        // Cleared first, so the non-null check after OK proves that this tap set it, not an
        // earlier test in the same JVM.
        AdHelper.pendingCallback = null;
        row(live, 2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();

        assertNotNull(AdHelper.pendingCallback);
        assertFalse(dialog.isShowing());
        // The player route goes through MainActivity, with the row's adapter position as the
        // "position" extra: row 2 gives 2, and -1 would mean the extra was missing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", -1));
    }
    @Test
    public void timeDialogCancelOtherAdTypeAndBack() throws Exception {
        WatchCrickActivity live = openLiveList();

        row(live, 0).performClick();
        AlertDialog time = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) time.findViewById(R.id.txt_time)).getText().toString();
        // The pattern allows one or two hour digits and an AM or PM suffix, with no space after
        // "at", as in "Live Match Available at7:05 PM". The text itself is passed as the failure
        // message.
        assertTrue(text, text.matches("Live Match Available at\\d{1,2}:\\d{2} [AP]M"));
        time.findViewById(R.id.ok).performClick();
        assertFalse(time.isShowing());

        row(live, 1).performClick();
        AlertDialog ads = ShadowAlertDialog.getLatestAlertDialog();
        ads.findViewById(R.id.cancel).performClick();
        assertFalse(ads.isShowing());

        // adType is global static state, so its value is saved here and put back in finally, and
        // other tests are not affected.
        int adType = AdConfig.adType;
        try {
            AdConfig.adType = 0;
            row(live, 1).performClick();
            ads = ShadowAlertDialog.getLatestAlertDialog();
            ads.findViewById(R.id.ok).performClick();
            // With adType 0, OK leaves the prompt open, and a null next intent shows that no
            // activity was started since the queue was last read.
            assertTrue(ads.isShowing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            AdConfig.adType = adType;
        }

        live.findViewById(R.id.back).performClick();
        assertTrue(live.isFinishing());
    }
}
