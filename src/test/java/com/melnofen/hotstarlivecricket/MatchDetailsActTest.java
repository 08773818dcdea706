/*
 * Tests the match screen against the back-end stub: the title and both tabs, the empty and error
 * states, pull to refresh and the team rows with their lock. loaded() waits for the main progress
 * bar to go, which only happens for a match the back end knows; row() scrolls the team list so a
 * holder exists for a position. Picasso's content provider is set up before each test because team
 * rows load banner images through Picasso. The lock test also reads and writes the "Team" default
 * preference, which holds a JSON array of unlocked entries.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnofen.hotstarlivecricket.Activity.MatchDetailsAct;
import com.melnofen.hotstarlivecricket.Activity.PrimeTamAct;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.home.TeamAdapter;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailsActTest {

    /**
     * The link that both the "Create Team" button and the banner of team row 0 open.
     */
    private static final String PAGE = "https://media-api.example/media/welcome.html";

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** Android creates the providers of the (merged) manifest at start; Robolectric does not. */
    @Before
    public void createPicassoProvider() {
        // Android creates this provider at start and Robolectric does not; without it, Picasso
        // would have no context when the rows load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Opens the screen with the extras MatchClickListener sends. */
    private static MatchDetailsAct open(String id, String team1, String team2) {
        // The extra keys must match those the activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailsAct.class)
                .putExtra("matchID", id).putExtra("team1Name", team1).putExtra("team2Name", team2);
        return Robolectric.buildActivity(MatchDetailsAct.class, intent).setup().get();
    }

    private static MatchDetailsAct loaded(String id, String team1, String team2) throws Exception {
        MatchDetailsAct activity = open(id, team1, team2);
        // probrMain is the loading bar; it stays visible on the error notice, so loaded() only
        // suits matches the back end returns.
        Host.runUntil(() -> activity.findViewById(R.id.probrMain).getVisibility() == View.GONE);
        return activity;
    }

    private static TeamAdapter.TeamViewHolder row(MatchDetailsAct activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rcTeamList);
        // A RecyclerView only creates holders for laid-out rows; scrolling and idling the looper
        // lays out the row, otherwise findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (TeamAdapter.TeamViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void matchDetailsShowsBothTabsFromTheAnswerAndBackCloses() throws Exception {
        // Empty team names: the title "CSK vs MI" must come from the answer, not from the extras.
        MatchDetailsAct activity = loaded("101", "", "");

        assertEquals("CSK vs MI", activity.actionBarTitle.getText().toString());
        assertEquals("Match Details", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Expert Team", activity.tabLayout.getTabAt(1).getText().toString());
        TextView details = activity.matchDetailFragment.getView().findViewById(R.id.txtDetails);
        assertTrue(details.getText().toString().startsWith("IPL 2021\nCSK vs MI\nVenue: MA Chidambaram"));

        activity.tabLayout.getTabAt(1).select();
        RecyclerView list = activity.findViewById(R.id.rcTeamList);
        // The Expert Team list for match 101 has three teams.
        assertEquals(3, list.getAdapter().getItemCount());

        ((View) activity.actionBarTitle.getParent()).findViewById(R.id.imgNavigation).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noDetailsAndEmptyTeamListShowToBeUpdated() throws Exception {
        // Match 102 has neither details nor teams in the back-end data, so both tabs show the
        // empty text.
        MatchDetailsAct activity = loaded("102", "RCB", "KKR");
        View details = activity.matchDetailFragment.getView();
        assertEquals(View.GONE, details.findViewById(R.id.txtDetails).getVisibility());
        assertEquals("To Be Updated!", ((TextView) details.findViewById(R.id.txtNoData)).getText().toString());
        activity.tabLayout.getTabAt(1).select();
        View page = activity.teamPreviewFragment.getView();
        assertEquals(View.GONE, page.findViewById(R.id.rcTeamList).getVisibility());
        TextView noData = page.findViewById(R.id.txtNoData);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("To Be Updated!", noData.getText().toString());
    }

    @Test
    public void unknownMatchOrNoAnswerShowsANoticeWhoseButtonClosesTheScreen() throws Exception {
        // "999" is unknown to the back end; the title is then built from the extras as team1 + "
        // vs " + team2.
        MatchDetailsAct activity = open("999", "CSK", "MI");
        Host.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("CSK vs MI", activity.actionBarTitle.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Match not found", ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        // The loading bar stays up behind the notice.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.probrMain).getVisibility());

        dialog.findViewById(R.id.btnSubmit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());

        // With the stub stopped the request gets no answer; the wait below compares by object with
        // the first notice, so it only ends when a new dialog shows.
        BackendStub.stop();
        try {
            MatchDetailsAct unanswered = open("101", "CSK", "MI");
            Host.runUntil(() -> ShadowDialog.getLatestDialog() != dialog);
            Dialog notice = ShadowDialog.getLatestDialog();
            String message = ((TextView) notice.findViewById(R.id.txtMessage)).getText().toString();
            // Passing the message as the assertion text shows the actual notice if the prefix
            // differs.
            assertTrue(message, message.startsWith("Oops! This service is taking too much time to respond"));
            notice.findViewById(R.id.btnSubmit).performClick();
            assertTrue(unanswered.isFinishing());
        } finally {
            BackendStub.start();
        }
    }

    @Test
    public void pullToRefreshOnExpertTeamLoadsAgain() throws Exception {
        MatchDetailsAct activity = loaded("103", "IND", "AUS");
        activity.tabLayout.getTabAt(1).select();
        TeamAdapter first = activity.teamPreviewFragment.teamPreviewAdapter;
        SwipeRefreshLayout swipe = activity.teamPreviewFragment.swipetoRefresh;

        // All four events share one time and x; y goes 10, 30, 600, a drag of 590 px, so releasing
        // at 600 leaves the layout refreshing.
        long now = SystemClock.uptimeMillis();
        int x = swipe.getWidth() / 2;
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 30},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}})
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], x, step[1], 0));
        assertTrue(swipe.isRefreshing());
        // The layout tells its listener from View.onAnimationEnd, which Robolectric's view
        // animations never call: do that step of the pull here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        // The reload ends by clearing the refreshing state.
        Host.runUntil(() -> !swipe.isRefreshing());
        // Each load builds a new adapter, so a different object proves the list was fetched again.
        assertNotSame(first, activity.teamPreviewFragment.teamPreviewAdapter);
        assertEquals(3, activity.teamPreviewFragment.teamPreviewAdapter.getItemCount());
    }

    @Test
    public void teamRowsShowTitleButtonBannerAndPlaceholder() throws Exception {
        MatchDetailsAct activity = loaded("101", "CSK", "MI");
        activity.tabLayout.getTabAt(1).select();

        // Row 0 is an unlocked team with an image.
        TeamAdapter.TeamViewHolder plain = row(activity, 0);
        assertEquals("Grand League Team", plain.titleText.getText().toString());
        assertEquals(View.VISIBLE, plain.showTeamLayout.getVisibility());
        // runUntilTimed also moves the looper clock 100 ms a step, which Picasso's dispatcher
        // needs before the bar hides.
        Host.runUntilTimed(() -> plain.progressBar.getVisibility() == View.GONE);
        assertTrue(plain.bannerImage.getDrawable() != null);

        assertEquals("Create Team", plain.submitButton.getText().toString());
        plain.submitButton.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(PAGE, viewer.getDataString());

        assertEquals(View.VISIBLE, plain.imageBanner.getVisibility());
        plain.imageBanner.performClick();
        assertEquals(PAGE, shadowOf(activity).getNextStartedActivity().getDataString());

        // Row 2 is a team without an image: title, bar and banner are hidden and the placeholder
        // is drawn from resources.
        TeamAdapter.TeamViewHolder noImage = row(activity, 2);
        assertEquals(View.GONE, noImage.titleText.getVisibility());
        assertEquals(View.GONE, noImage.progressBar.getVisibility());
        assertEquals(View.GONE, noImage.imageBanner.getVisibility());
        assertEquals(R.drawable.ic_comminsoon, shadowOf(noImage.bannerImage.getDrawable()).getCreatedFromResId());
        assertEquals("Join Contest", noImage.submitButton.getText().toString());
    }

    @Test
    public void lockedTeamUnlocksOnFirstTapAndOpensOnTheNext() throws Exception {
        MatchDetailsAct activity = loaded("101", "CSK", "MI");
        activity.tabLayout.getTabAt(1).select();

        // Row 1 is a locked team, showing the lock layout and its text.
        TeamAdapter.TeamViewHolder locked = row(activity, 1);
        assertEquals(View.VISIBLE, locked.lockTeamLayout.getVisibility());
        assertEquals(View.GONE, locked.showTeamLayout.getVisibility());
        assertEquals("Watch an ad to unlock this team", locked.hideTitleText.getText().toString());
        Host.runUntilTimed(() -> locked.progressBar.getVisibility() == View.GONE);

        // The first tap disables the lock layout, starts no activity and adds "101-2" to the Team
        // preference.
        locked.lockTeamLayout.performClick();
        assertFalse(locked.lockTeamLayout.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("[\"101-2\"]", teamPref(activity));
        // The layout is enabled again once the unlock step ends.
        Host.runUntil(locked.lockTeamLayout::isEnabled);

        // Now unlocked, the second tap opens PrimeTamAct with the row's image and team type.
        locked.lockTeamLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrimeTamAct.class.getName(), next.getComponent().getClassName());
        assertEquals("https://media-api.example/img/lock.png", next.getStringExtra("Image"));
        assertEquals("Small League Team", next.getStringExtra("TeamType"));
        Host.runUntil(locked.lockTeamLayout::isEnabled);

        // Builds a JSON array of sixteen entries, "t0" to "t15".
        StringBuilder full = new StringBuilder("[\"t0\"");
        for (int i = 1; i < 16; i++)
            full.append(",\"t").append(i).append('"');
        // commit writes at once, so the tap below reads the full list.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("Team", full + "]").commit();
        locked.lockTeamLayout.performClick();
        // With sixteen entries stored, a tap leaves only this team's entry, so the list is
        // restarted rather than grown.
        assertEquals("[\"101-2\"]", teamPref(activity));

        // the locked row's holder, bound again to the team without an image, shows the placeholder
        activity.teamPreviewFragment.teamPreviewAdapter.bindViewHolder(locked, 2);
        assertEquals(View.GONE, locked.lockTeamLayout.getVisibility());
        assertEquals(View.VISIBLE, locked.showTeamLayout.getVisibility());
    }

    /**
     * Returns null when no team has been stored yet.
     */
    private static String teamPref(MatchDetailsAct activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("Team", null);
    }
}
