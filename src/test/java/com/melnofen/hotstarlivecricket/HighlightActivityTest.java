/*
 * Walks from the start menu's highlight button to the highlights screen, waits for its three rows
 * to arrive from the back-end stub, then checks each thumbnail, the player intent for one row and
 * the back button. The started intent taken from StartActivity is reused to build
 * HighlightActivity, so the test follows the same path as the app.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.hotstarlivecricket.Activity.HighlightActivity;
import com.melnofen.hotstarlivecricket.Activity.StartActivity;
import com.melnofen.hotstarlivecricket.Activity.VideoplayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighlightActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void highlightsListThumbnailsAndOpenThePlayer() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.highlight).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(HighlightActivity.class.getName(), intent.getComponent().getClassName());

        HighlightActivity highlights = Robolectric.buildActivity(HighlightActivity.class, intent).setup().get();
        RecyclerView list = highlights.findViewById(R.id.rvhighlight);
        // The rows are filled on the main looper once the back-end answer arrives; runUntil keeps
        // the looper running until three are laid out, and by then the progress bar is hidden.
        Host.runUntil(() -> list.getChildCount() == 3);
        assertEquals(View.INVISIBLE, highlights.findViewById(R.id.progressBar).getVisibility());
        for (int i = 0; i < 3; i++) {
            ImageView thumbnail = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.img);
            // getCreatedFromResId shows that every row got the launcher icon from resources.
            assertEquals(R.mipmap.ic_launcher, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
        }

        // Row 1 is clicked, so the player must get 1, the adapter position, as "position".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
        Intent next = shadowOf(highlights).getNextStartedActivity();
        assertEquals(VideoplayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));

        highlights.findViewById(R.id.back).performClick();
        assertTrue(highlights.isFinishing());
    }
}
