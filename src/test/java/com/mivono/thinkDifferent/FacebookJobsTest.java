/*
 * Drives FacebookActivity under Robolectric through its login screen and score board. Each test
 * starts from reset game statics, no current SDK token or profile, and an empty static score map.
 * It then checks the fragments shown by tag, the saved token in shared preferences, the board's
 * rows and the music player. logIn starts the activity and taps the login button, which leaves a
 * saved token behind for later starts.
 */
package com.mivono.thinkDifferent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.LevelsManager;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FacebookJobsTest {

    @Before
    public void setUp() {
        Host.reset();
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        // The scores map is a private static on GraphRequest, reached by reflection; clearing it
        // keeps a score posted in one test off the next test's board.
        ReflectionHelpers.<Map<?, ?>>getStaticField(GraphRequest.class, "scores").clear();
    }

    /**
     * Host.click idles the main looper, so the login callback's screen change has run when this
     * returns.
     */
    private static FacebookActivity logIn() {
        FacebookActivity activity = Host.start(FacebookActivity.class);
        Host.click(activity.findViewById(R.id.buttonLoginToFacebook));
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void loginButtonSavesTokenAndReplacesLoginScreenWithScoreBoard() {
        ActivityController<FacebookActivity> controller = Host.launch(FacebookActivity.class);
        // Turned, the activity shows its restored login screen alone.
        controller.recreate();
        Host.idle();
        FacebookActivity activity = controller.get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Exactly one fragment after the recreate means the restored login screen was not added a
        // second time.
        assertEquals(1, fragments.getFragments().size());
        assertTrue(fragments.findFragmentByTag("loginToFacebook").isVisible());
        assertNull(fragments.findFragmentByTag("whereIAm"));

        activity.findViewById(R.id.buttonLoginToFacebook).performClick();
        // The token is read straight after the click, before idling, and is compared with the
        // stored string once the looper has run.
        String token = AccessToken.getCurrentAccessToken().getToken();
        Host.idle();

        assertEquals(token, activity.getSharedPreferences("com.mivono.thinkDifferent", 0)
                .getString(FacebookActivity.FacebookAccessToken, null));
        assertNull(fragments.findFragmentByTag("loginToFacebook"));
        assertTrue(fragments.findFragmentByTag("whereIAm").isVisible());
    }

    @Test
    public void scoreBoardShowsPointsAndListsPostedScoreWithOwnRowHighlighted() {
        DataAccess.TotalPoints = 250;
        FacebookActivity activity = logIn();
        assertEquals("250", text(activity.getWindow().getDecorView(), R.id.textViewPointsInWhereIAm));
        ListView list = (ListView) activity.findViewById(R.id.listViewUsers);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Local Player", text(row, R.id.textViewUserName));
        assertEquals("250", text(row, R.id.textViewUserPointScore));
        // The light grey background and the bold name are how the player's own row is marked.
        assertEquals(Color.parseColor("#f1f1f1"), ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(Typeface.BOLD, ((TextView) row.findViewById(R.id.textViewUserName)).getTypeface().getStyle());

        Host.click(activity.findViewById(R.id.buttonInviteFriends));
        // Inviting friends starts no activity and leaves the board in place.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("whereIAm").isVisible());

        DataAccess.TotalPoints = 40;
        // A second start with 40 points still lists one row, now showing 40, so the player's
        // posted score is replaced rather than added twice.
        FacebookActivity again = Host.start(FacebookActivity.class);
        ListView list2 = (ListView) again.findViewById(R.id.listViewUsers);
        assertEquals(1, list2.getAdapter().getCount());
        assertEquals("40", text(list2.getAdapter().getView(0, null, list2), R.id.textViewUserPointScore));
    }

    @Test
    public void savedTokenOpensOnScoreBoardWithMusicUntilPause() {
        logIn();
        // The token saved by logIn makes this launch skip the login screen.
        ActivityController<FacebookActivity> controller = Host.launch(FacebookActivity.class);
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        assertNull(fragments.findFragmentByTag("loginToFacebook"));
        assertTrue(fragments.findFragmentByTag("whereIAm").isVisible());
        assertTrue(LevelsManager.facebookSound.isPlaying());

        // Pausing the activity stops the board's music.
        controller.pause();
        assertFalse(LevelsManager.facebookSound.isPlaying());

        // In a new process the saved token string comes back before the SDK's token: the board
        // logs in again and lists the scores.
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        // With the SDK's token and profile cleared, only the saved token string is left to log in
        // with.
        ListView list = (ListView) Host.start(FacebookActivity.class).findViewById(R.id.listViewUsers);
        assertEquals(1, list.getAdapter().getCount());

        // The token can come back before its profile: the scores still list.
        Profile.setCurrentProfile(null);
        list = (ListView) Host.start(FacebookActivity.class).findViewById(R.id.listViewUsers);
        assertEquals(1, list.getAdapter().getCount());
    }
}
