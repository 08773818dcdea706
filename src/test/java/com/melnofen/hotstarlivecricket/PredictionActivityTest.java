/*
 * Robolectric tests that drive the prediction screen end to end. openPrediction runs the splash
 * screen until it caches home data in the "HomeData" preferences, then opens the screen through
 * the start menu's button, so most tests start from the same cached data. The tests check the tab
 * titles and the filtered match lists, feed new data through updateHomeData, pull to refresh with
 * synthetic touches, and inspect popups and started intents. Preferences such as "HomePopID" and
 * "IsFromnotification" carry state between steps inside one test, so the order of calls in each
 * test matters.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnofen.hotstarlivecricket.Activity.MatchDetailsAct;
import com.melnofen.hotstarlivecricket.Activity.PredictionActivity;
import com.melnofen.hotstarlivecricket.Activity.SplashActivity;
import com.melnofen.hotstarlivecricket.Activity.StartActivity;
import com.melnofen.hotstarlivecricket.Activity.WebAct;
import com.melnofen.hotstarlivecricket.model.Category;
import com.melnofen.hotstarlivecricket.model.Response;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.DialogHelper;
import app.home.MatchAdapter;

/**
 * The tall screen qualifier makes the list lay out every row at once, so getChildAt reaches index
 * 6; on a shorter screen RecyclerView would not create the rows below the fold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PredictionActivityTest {

    /**
     * Application context shared by the helpers for reading preferences and the package manager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, because the splash fetch and every pull depend on the backend
        // answering.
        BackendStub.start();
        // Picasso.get() needs its provider, which the AAR's manifest declares and Robolectric does not create
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Splash fetches and caches the home data; Start's Prediction button opens the screen. */
    private PredictionActivity openPrediction() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waiting for this key means the splash fetch has finished and stored its answer before
        // the start menu and prediction screen are built.
        Host.runUntil(() -> app.getSharedPreferences("HomeData", 0).contains("HomeData"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.prediction).performClick();
        // The click only records the intent, so the test builds the prediction activity from it to
        // keep any extras the button adds.
        Intent next = shadowOf(start).getNextStartedActivity();
        PredictionActivity activity = Robolectric.buildActivity(PredictionActivity.class, next).setup().get();
        // Moves the clock 300 ms so work the screen delays, such as filling the tabs and lists,
        // has run before the checks.
        Host.advance(300);
        return activity;
    }

    /**
     * Returns the adapter's category ids in order, with null for the null entries the adapter
     * keeps as ad slots, as the placeholder check at index 3 shows.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Category c : ((MatchAdapter) list.getAdapter()).categories)
            ids.add(c == null ? null : c.getId());
        return ids;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Response response(String json) {
        return new Gson().fromJson(json, Response.class);
    }

    /**
     * Simulates a drag down the refresh layout and leaves it refreshing, so the refresh listener
     * runs once per call.
     */
    private static void pull(PredictionActivity activity) throws Exception {
        long t = SystemClock.uptimeMillis();
        ViewGroup layout = activity.swipeRefreshLayout;
        // All events share one timestamp, and the drag starts near the top at y = 10 so the layout
        // treats it as a pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves y from 60 to 610 in steps of 50, which is 12 move events and 600 px of drag in
        // all.
        for (int y = 60; y <= 610; y += 50)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 610, 0));
        Host.advance(500);
        // Robolectric runs the spinner's settle animation but never calls View.onAnimationEnd, after
        // which the layout calls its refresh listener: end it as a drawn frame would
        assertTrue(activity.swipeRefreshLayout.isRefreshing());
        // Touches the spinner by index, so this breaks if the layout's child order changes.
        View spinner = layout.getChildAt(1); // child 0 is the pager
        // onAnimationEnd is protected, so reflection is needed to call it.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
    }

    @Test
    public void predictionHomeShowsTabsAndMatchRowsAndBackCloses() throws Exception {
        PredictionActivity activity = openPrediction();

        // The titles keep their surrounding spaces exactly as the screen sets them.
        String[] titles = {" All ", " Cricket ", " football "};
        assertEquals(3, activity.tabLayout.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], activity.tabLayout.getTabAt(i).getText());
            ViewGroup tab = activity.tabLayout.getTabAt(i).view;
            for (int j = 0; j < tab.getChildCount(); j++)
                if (tab.getChildAt(j) instanceof TextView)
                    assertEquals("font/Medium.ttf", shadowOf(((TextView) tab.getChildAt(j)).getTypeface()).getFontDescription().getFamilyName());
        }

        // upcoming in the server's order, then the started ones newest first; an ad slot before every third
        RecyclerView list = activity.allHomeFrag.rcList;
        // Seven entries: the six matches the splash test counts in the full list plus one null ad
        // slot at index 3, after the three upcoming matches.
        assertEquals(Arrays.asList("101", "102", "105", null, "106", "104", "103"), ids(list));
        View csk = list.getChildAt(0);
        assertEquals("CSK", text(csk, R.id.txtTeam1Name));
        assertEquals("MI", text(csk, R.id.txtTeam2Name));
        assertEquals("IPL 2021", text(csk, R.id.txtSerisName));
        assertEquals("12.4K", text(csk, R.id.txtViewCount));
        // The first row's date cell is a countdown in HH:MM:SS form whose hour part reads 02.
        assertTrue(text(csk, R.id.txtDate).matches("02:\\d\\d:\\d\\d"));
        TextView note = csk.findViewById(R.id.txtNote);
        assertEquals("Lineups out soon", note.getText().toString());
        // The note takes the colour supplied with the match; the next test shows an unparsable
        // colour leaves it unchanged.
        assertEquals(0xFFE53935, note.getCurrentTextColor());
        assertEquals("Grand league team ready", text(csk, R.id.txtNote2));
        View rcb = list.getChildAt(1);
        // A match further away shows a day count instead of a countdown, and its empty note is
        // hidden.
        assertEquals("03 days left", text(rcb, R.id.txtDate));
        assertEquals(View.GONE, rcb.findViewById(R.id.txtNote).getVisibility());
        assertEquals(R.id.fl_adplaceholder, list.getChildAt(3).getId());
        // The last row, a started match, shows a month abbreviation, day, a bar and a 12-hour
        // time.
        assertTrue(text(list.getChildAt(6), R.id.txtDate).matches("[A-Z][a-z]{2} \\d\\d \\| \\d\\d:\\d\\d [AP]M"));
        // Images load through Picasso off the main thread, so the test waits with a time limit for
        // both team logos.
        Host.runUntilTimed(() -> ((ImageView) csk.findViewById(R.id.imgTeam1)).getDrawable() != null
                && ((ImageView) csk.findViewById(R.id.imgTeam2)).getDrawable() != null);

        // Each tab click switches the pager; advancing 300 ms lets the tab's fragment build its
        // list.
        activity.tabLayout.getTabAt(1).view.performClick();
        Host.advance(300);
        // Only cricket matches: three before the ad slot at index 3, then the fourth after it.
        assertEquals(Arrays.asList("101", "102", "104", null, "103"), ids(activity.cricketHomeFrag.rcList));
        activity.tabLayout.getTabAt(2).view.performClick();
        Host.advance(300);
        // With just two football matches no ad slot is inserted.
        assertEquals(Arrays.asList("105", "106"), ids(activity.footballHomeFrag.rcList));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badNoteColourKeepsTheOldOneNoSecondNoteHidesItAndEmptyListSaysNoMatches() throws Exception {
        PredictionActivity activity = openPrediction();

        // Both matches have already started, so they are sorted newest first: 201 at 10:00 comes
        // before 202 at 09:00, putting the row with the notes at index 0.
        activity.updateHomeData(activity, response("{status:'1',allList:[{id:'202',team1Name:'C',team2Name:'D',"
                + "startDate:'2020-01-01 09:00:00'},{id:'201',team1Name:'A',team2Name:'B',"
                + "startDate:'2020-01-01 10:00:00',note:'Watch',noteColor:'not-a-colour',note2:'Later'}]}"), "Main");
        Host.advance(100);
        RecyclerView list = activity.allHomeFrag.rcList;
        View row = list.getChildAt(0);
        TextView note = row.findViewById(R.id.txtNote);
        assertEquals("Watch", note.getText().toString());
        // With an unparsable colour the note keeps its default colour, which matches the second
        // note's unchanged colour.
        assertEquals(((TextView) row.findViewById(R.id.txtNote2)).getCurrentTextColor(), note.getCurrentTextColor());
        // the row's holder, bound again to the match without a second note, hides it
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), 1);
        assertEquals(View.GONE, row.findViewById(R.id.txtNote2).getVisibility());

        // An empty list swaps the RecyclerView for the no-data message.
        activity.updateHomeData(activity, response("{status:'1',allList:[]}"), "Main");
        Host.advance(100);
        assertEquals(View.GONE, activity.allHomeFrag.rcList.getVisibility());
        assertEquals(View.VISIBLE, activity.allHomeFrag.txtNoData.getVisibility());
        assertEquals("Oops! No Matches Live As Of Now!", activity.allHomeFrag.txtNoData.getText().toString());
    }

    @Test
    public void pullToRefreshFetchesAgainAndAllowsAnotherPull() throws Exception {
        PredictionActivity activity = openPrediction();
        // Kept so the test can show the refresh installs a new adapter rather than updating this
        // one.
        RecyclerView.Adapter<?> before = activity.allHomeFrag.rcList.getAdapter();

        pull(activity);
        // loading is set as soon as the refresh listener fires, before the answer arrives.
        assertTrue(activity.loading);
        Host.runUntil(() -> !activity.loading);
        // Once loading clears, the spinner must also stop, or the next pull would not start a new
        // refresh.
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        Host.advance(100);
        RecyclerView.Adapter<?> after = activity.allHomeFrag.rcList.getAdapter();
        assertNotSame(before, after);
        // The refetched data again gives six matches plus one ad slot.
        assertEquals(7, after.getItemCount());

        // A second pull proves the first refresh fully reset the layout and the loading flag.
        pull(activity);
        assertTrue(activity.loading);
        Host.runUntil(() -> !activity.loading);
        Host.advance(100);
        assertNotSame(after, activity.allHomeFrag.rcList.getAdapter());
    }

    @Test
    public void pullWithOnlyTheAllTabRefreshesIt() throws Exception {
        // Seeds the cache with cricket and football turned off and no matches, so the screen opens
        // with only the All tab.
        app.getSharedPreferences("HomeData", 0).edit()
                .putString("HomeData", "{status:'1',isCricket:'0',isFootbal:'0',allList:[]}").commit();
        // Built directly, without the splash screen, so the screen starts from the seeded cache
        // alone.
        PredictionActivity activity = Robolectric.buildActivity(PredictionActivity.class).setup().get();
        Host.advance(300);
        assertEquals(1, activity.tabLayout.getTabCount());

        pull(activity);
        Host.runUntil(() -> !activity.loading);
        Host.advance(100);
        // The pull fetches the full data, and the single tab's list grows from empty to seven
        // entries.
        assertEquals(7, activity.allHomeFrag.rcList.getAdapter().getItemCount());
    }

    @Test
    public void homePopupShowsOnceAndSubmitOpensItsPage() throws Exception {
        PredictionActivity activity = openPrediction();

        // The home data includes a popup, which the screen shows on first open.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        View shown = popup.getWindow().getDecorView();
        assertEquals("Welcome", text(shown, R.id.txtTitle));
        assertEquals("Predictions and team previews for today's matches.", text(shown, R.id.txtMessage));
        assertEquals("Open", text(shown, R.id.btnSubmit));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.btnCancel).getVisibility());
        // The shown popup's id is stored, which is what stops it showing again.
        assertEquals("9001", app.getSharedPreferences("HomePopID", 0).getString("HomePopID", ""));

        // Submit closes the popup and opens its page in WebAct, with the popup's title and URL as
        // extras.
        popup.findViewById(R.id.btnSubmit).performClick();
        assertFalse(popup.isShowing());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebAct.class.getName(), web.getComponent().getClassName());
        assertEquals("Welcome", web.getStringExtra("title"));
        assertEquals("https://media-api.example/media/welcome.html", web.getStringExtra("url"));

        // same id again: no popup
        Robolectric.buildActivity(PredictionActivity.class).setup();
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void homePopupEveryTimeForcedAndInstalledPackage() throws Exception {
        PredictionActivity activity = openPrediction();
        // Baseline count, since the first open already showed the home popup.
        int shown = ShadowDialog.getShownDialogs().size();

        // Id 9001 is already stored, but isShowEverytime '1' shows it anyway, and isForce '1'
        // hides the cancel button.
        Response everyTime = response("{homeDiloage:{id:'9001',isShowEverytime:'1',isForce:'1',title:'T',btnName:'Go'}}");
        activity.updateHomeData(activity, everyTime, "Main");
        activity.updateHomeData(activity, everyTime, "Main");
        // Each of the two calls adds one shown dialog.
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.btnCancel).getVisibility());
        assertEquals("Go", text(forced.getWindow().getDecorView(), R.id.btnSubmit));

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(app.getPackageManager()).installPackage(installed);
        // A popup naming an installed package is skipped entirely: no dialog and the stored id
        // stays 9001.
        activity.updateHomeData(activity, response("{homeDiloage:{id:'9002',packagename:'com.example.installed'}}"), "Main");
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        assertEquals("9001", app.getSharedPreferences("HomePopID", 0).getString("HomePopID", ""));

        // The same popup naming a package that is not installed is shown, and its id 9003 replaces
        // the stored one.
        activity.updateHomeData(activity, response("{homeDiloage:{id:'9003',packagename:'com.example.absent'}}"), "Main");
        Dialog other = ShadowDialog.getLatestDialog();
        assertTrue(other.isShowing());
        assertEquals("9003", app.getSharedPreferences("HomePopID", 0).getString("HomePopID", ""));
        // Cancel only closes the dialog and starts nothing.
        other.findViewById(R.id.btnCancel).performClick();
        assertFalse(other.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notificationOpensItsMatchOnceAndClearsTheFlag() throws Exception {
        // Marks the launch as coming from a notification, whose data in the default preferences
        // asks for screen 2 with a match id.
        app.getSharedPreferences("IsFromnotification", 0).edit().putBoolean("IsFromnotification", true).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("NDATA", "{screenNo:'2',matchId:'M101'}").commit();

        PredictionActivity activity = openPrediction();
        // Screen 2 opens the match details with the notification's match id and empty team names.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals("M101", details.getStringExtra("matchID"));
        assertEquals("", details.getStringExtra("team1Name"));
        assertEquals("", details.getStringExtra("team2Name"));
        // Reading with a default of true proves the screen wrote false, not just removed nothing.
        assertFalse(app.getSharedPreferences("IsFromnotification", 0).getBoolean("IsFromnotification", true));

        // With the flag cleared, a second screen opens no details.
        PredictionActivity again = Robolectric.buildActivity(PredictionActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void categoryScreenFourSendsAViewIntentAndOthersDoNothing() throws Exception {
        PredictionActivity activity = openPrediction();

        // Screen number 4 makes the popup's submit send an ACTION_VIEW intent for the URL.
        DialogHelper.showHomePopup(activity, new Gson().fromJson("{screenNo:'4',url:'https://media-api.example/media/welcome.html'}", Category.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://media-api.example/media/welcome.html", view.getDataString());

        // An empty screen number and an unhandled one both just close the popup without starting
        // anything.
        for (String screen : new String[] {"", "7"}) {
            DialogHelper.showHomePopup(activity, new Gson().fromJson("{screenNo:'" + screen + "',url:'https://x.example'}", Category.class));
            Dialog popup = ShadowDialog.getLatestDialog();
            popup.findViewById(R.id.btnSubmit).performClick();
            assertFalse(popup.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void matchTapOpensDetailsOrSaysItOpensSoon() throws Exception {
        PredictionActivity activity = openPrediction();
        RecyclerView list = activity.allHomeFrag.rcList;

        // The first row is open, so tapping it starts the details screen with its id and both team
        // names.
        list.getChildAt(0).findViewById(R.id.loutMain).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("matchID"));
        assertEquals("CSK", details.getStringExtra("team1Name"));
        assertEquals("MI", details.getStringExtra("team2Name"));

        // The second row, days away, starts nothing and shows a notice dialog instead.
        list.getChildAt(1).findViewById(R.id.loutMain).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("This match will open soon. stay tuned!", text(notice.getWindow().getDecorView(), R.id.txtMessage));
    }
}
