/*
 * Robolectric tests of the dashboard, run against the back-end stub process that the class starts
 * once before any test. Each test first calls AdConfig.initAds on a throwaway activity, then opens
 * a fresh dashboard, clicks its views and reads the intents that the shadow application records in
 * order. Several tests change static AdConfig fields or the "RateShow" preference, and restore the
 * statics in finally blocks so later tests see the values they expect. The rating and promotion
 * dialogs are found through ShadowDialog and ShadowAlertDialog, which keep the latest dialog shown
 * across every dashboard opened in a test.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.melnofen.hotstarlivecricket.Activity.DashBoardActivity;
import com.melnofen.hotstarlivecricket.Activity.StartActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    /**
     * Must equal the application's package, since the store and web URIs asserted below are built
     * from it.
     */
    private static final String PACKAGE = "com.melnofen.hotstarlivecricket";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records every activity start; each getNextStartedActivity call takes the oldest intent not
     * yet taken, so the assertions must follow the click order.
     */
    private final ShadowApplication host = shadowOf(app);

    @BeforeClass
    public static void backend() throws Exception {
        // BackendStub.start returns at once if the process already runs, so every test class can
        // call it.
        BackendStub.start();
    }

    /** What the splash sets before it opens the dashboard. */
    @Before
    public void initAds() {
        // The callback ignores whether ads connected; only the AdConfig statics that initAds sets
        // matter here.
        AdConfig.initAds(Robolectric.buildActivity(Activity.class).setup().get(), connected -> {});
    }

    /** Opens the dashboard with the intent the splash sends. */
    private DashBoardActivity open() {
        return Robolectric.buildActivity(DashBoardActivity.class, new Intent(app, DashBoardActivity.class)).setup().get();
    }

    /** Opens dashboards until the rating dialog (1 time in 4) shows. */
    private RatingDialog ratingDialog() {
        // If the dialog shows one time in four, all 200 opens miss it with probability (3/4)^200,
        // about 1e-25.
        for (int i = 0; i < 200; i++) {
            open();
            if (ShadowDialog.getLatestDialog() instanceof RatingDialog)
                return (RatingDialog) ShadowDialog.getLatestDialog();
        }
        throw new AssertionError("no rating dialog");
    }

    @Test
    public void startOpensStartMenu() {
        // A static shared by all tests, so finally turns it back on even when an assertion fails.
        AdConfig.dialogsEnabled = false;
        try {
            open().findViewById(R.id.start).performClick();
            assertEquals(StartActivity.class.getName(), host.getNextStartedActivity().getComponent().getClassName());
        } finally {
            AdConfig.dialogsEnabled = true;
        }
    }

    @Test
    public void rateShareMoreAppsAndPolicySendTheirIntents() {
        AdConfig.dialogsEnabled = false;
        try {
            DashBoardActivity dashboard = open();
            dashboard.findViewById(R.id.rate).performClick();
            // Robolectric does not check at this point that an intent resolves, so the market URI
            // is started as is.
            assertEquals(Uri.parse("market://details?id=" + PACKAGE), host.getNextStartedActivity().getData());

            dashboard.findViewById(R.id.share).performClick();
            Intent chooser = host.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the real share intent in EXTRA_INTENT.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(app.getString(R.string.share_app_message) + "\nhttps://play.google.com/store/apps/details?id=" + PACKAGE,
                    share.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals("Live Cricket", share.getStringExtra(Intent.EXTRA_SUBJECT));

            dashboard.findViewById(R.id.moreapps).performClick();
            assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=" + AdConfig.developerName),
                    host.getNextStartedActivity().getData());
            // The same click also shows a toast holding the developer name.
            assertEquals(AdConfig.developerName, ShadowToast.getTextOfLatestToast());

            dashboard.findViewById(R.id.policy).performClick();
            Intent policy = host.getNextStartedActivity();
            assertEquals(Uri.parse(AdConfig.privacyPolicyUrl), policy.getData());
            assertTrue(policy.hasCategory(Intent.CATEGORY_BROWSABLE));

            // Without a store app, Rate opens the store's web address
            String web = "http://play.google.com/store/apps/details?id=" + PACKAGE;
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            // Only the web URI gets a resolving activity; the market URI still has none.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
            // From now on an intent with no resolving activity fails, so Rate's market intent
            // cannot start and the dashboard falls back to the web address.
            host.checkActivities(true);
            dashboard.findViewById(R.id.rate).performClick();
            assertEquals(Uri.parse(web), host.getNextStartedActivity().getData());
        } finally {
            AdConfig.dialogsEnabled = true;
        }
    }

    @Test
    public void fiveStarRatingOpensStoreAndDialogDoesNotReturn() {
        // Changed for this test only; finally puts back "Start".
        AdConfig.promotionStatus = "Stop";
        try {
            RatingDialog dialog = ratingDialog();
            dialog.getRatingBarView().setRating(5);
            // A five-star rating stores RateShow = 1.
            assertEquals(1, AdConfig.preferences.getInt("RateShow", 0));
            assertEquals(Uri.parse("market://details?id=" + PACKAGE), host.getNextStartedActivity().getData());
            assertFalse(dialog.isShowing());
            // If a new rating dialog could still appear one time in four, eight opens would show
            // one with probability 1 - (3/4)^8, about 90%; the latest dialog staying the same
            // object shows that none appeared.
            for (int i = 0; i < 8; i++) {
                open();
                assertSame(dialog, ShadowDialog.getLatestDialog());
            }
        } finally {
            AdConfig.promotionStatus = "Start";
        }
    }

    @Test
    public void promotionAppsAreFetchedThenShown() throws Exception {
        // RateShow = 1 is what a five-star rating leaves behind, so this dashboard opens as if the
        // app had already been rated.
        AdConfig.preferences.edit().putInt("RateShow", 1).apply();
        try {
            open();
            // The list is fetched from the back end on another thread; runUntil runs the main
            // looper for up to ten seconds until the dialog appears.
            Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog apps = ShadowAlertDialog.getLatestAlertDialog();
            assertArrayEquals(new CharSequence[] {"Football Fixtures", "Team Maker", "Score Widget"}, shadowOf(apps).getItems());
            // Item 1 is "Team Maker", whose package comes from the same back-end answer.
            shadowOf(apps).clickOnItem(1);
            assertEquals(Uri.parse("market://details?id=com.example.teammaker"), host.getNextStartedActivity().getData());

            // Once loaded, the next dashboard shows them without asking again
            ShadowAlertDialog.reset();
            open();
            assertEquals(3, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        } finally {
            // Empties the static promotion cache, so other tests fetch it again.
            AdConfig.promotionLoaded = false;
            AdConfig.promotionNames.clear();
            AdConfig.promotionPackages.clear();
        }
    }
}
