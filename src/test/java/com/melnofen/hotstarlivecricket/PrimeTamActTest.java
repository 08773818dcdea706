/*
 * Robolectric tests for the team image screen opened with the extras the team selection sends: the
 * type is shown in the action bar header and the page title, the image at the given URL is loaded
 * with Picasso while a progress bar shows, and the bar is hidden whether the load succeeds or
 * fails. The header's navigation icon finishes the screen.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melnofen.hotstarlivecricket.Activity.PrimeTamAct;
import com.squareup.picasso.PicassoProvider;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrimeTamActTest {

    /**
     * Started once for the class; the image URLs are served by this backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** Android creates the providers of the (merged) manifest at start; Robolectric does not. */
    @Before
    public void createPicassoProvider() {
        // Runs before every test because Robolectric creates a fresh application, with no
        // providers, for each test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Opens the screen with the extras TeamSelectClickListener sends. */
    private static PrimeTamAct open(String image) {
        // "Image" is the URL to load and "TeamType" the title shown twice on the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrimeTamAct.class)
                .putExtra("Image", image).putExtra("TeamType", "Small League Team");
        return Robolectric.buildActivity(PrimeTamAct.class, intent).setup().get();
    }

    @Test
    public void teamImageShowsTypeLoadsImageAndBackCloses() throws Exception {
        PrimeTamAct activity = open("https://media-api.example/img/lock.png");
        View header = activity.getSupportActionBar().getCustomView();
        assertEquals("Small League Team", ((TextView) header.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals("Small League Team", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());

        // The image loads off the main thread, so the test waits with a time limit for the spinner
        // to go.
        Host.runUntilTimed(() -> activity.progressBar.getVisibility() == View.GONE);
        assertTrue(activity.bannerImage.getDrawable() != null);

        header.findViewById(R.id.imgNavigation).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageThatFailsToLoadAlsoHidesTheSpinner() throws Exception {
        PrimeTamAct activity = open("https://media-api.example/img/missing.png");
        // The spinner shows until the load ends, and a failed load must hide it too.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        Host.runUntilTimed(() -> activity.progressBar.getVisibility() == View.GONE);
    }
}
