/*
 * Launches MainActivity under Robolectric and checks the screens around the play screen: restoring
 * saved progress, the level pager, reviewing solved questions, level-up and completion, settings,
 * the rate prompt, back and shop navigation, the no-internet dialog, the interstitial wait and the
 * tracker's screen names. Assertions read the static game state in DataAccess, LevelsManager and
 * AdManager, as well as views, fragments found by tag and dialogs from ShadowDialog. Every test
 * first calls Host.reset() and then start(), which stores the controller and activity that the
 * helpers fragment, text, level and tapCell all read. After controller.recreate() or a second
 * start(), the activity field has to be reassigned before those helpers are used.
 */
package com.mivono.thinkDifferent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivono.thinkDifferent.Dialogs.DialogNoInternet;
import com.mivono.thinkDifferent.Logic.Data;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.FragmentChoices;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.MyApplication;
import com.mivono.thinkDifferent.Logic.QuestionState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The screens around the play screen, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {
    /**
     * Kept so a test can pause, stop or recreate the same activity it started.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        // Called before every test because the tests both set and read static fields such as
        // DataAccess.LevelNumber and DataAccess.DataList.
        Host.reset();
    }

    /**
     * May be called more than once in a test; each call replaces both fields, and an earlier
     * activity stays alive unless the test finishes it.
     */
    void start() {
        controller = Host.launch(MainActivity.class);
        activity = controller.get();
    }

    /**
     * Gives null when no fragment with that tag is attached, which the shop tests use to show that
     * a screen was replaced rather than hidden.
     */
    Fragment fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Levels count from 1 and pager pages from 0, so level 2 is page 1; the idle lets the pager
     * build that page before its grid is looked up by the level number, boxed as an Integer tag.
     */
    GridView level(int number) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        pager.setCurrentItem(number - 1);
        Host.idle();
        return (GridView) pager.findViewWithTag(number);
    }

    void tapCell(GridView grid, int position) {
        // The row id passed is 0; the idle afterwards runs whatever the click posted to the main
        // looper.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        Host.idle();
    }

    @Test
    public void restoreBringsBackSavedQuestionsTotalsAndSettingsAndAnnouncesFreeCoinsOnce() {
        // Question one is stored as solved with 900 points and a single key; its JSON goes under
        // the key "0", and after the launch that state shows up at DataList index 0.
        Data solved = new Data("1.png", "410", 1, 1, new String[] {"x"});
        solved.SolvedOrNowORFuture = QuestionState.QUESTION_SOLVED;
        solved.questionPoints = 900;
        SharedPreferences saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences(MainActivity.GAME_SHARED_PREFERENCES, 0);
        saved.edit().putString("0", new Gson().toJson(solved)).putInt(MainActivity.LEVEL_NUMBER, 1)
                .putLong(MainActivity.TOTAL_POINTS, 900).putLong(MainActivity.TOTAL_COINS, 120)
                .putBoolean(MainActivity.MUSIC_STATE, false).putBoolean(MainActivity.SLIDE_FROM_LEFT_TO_RIGHT_PLAY, true)
                .putLong(MainActivity.THE_COINS_OPENED_FROM_NOTIFICATION, 50).commit();
        start();

        // Ninety questions exist after the restore, not just the one that was saved.
        assertEquals(90, DataAccess.DataList.size());
        assertEquals(QuestionState.QUESTION_SOLVED, DataAccess.DataList.get(0).SolvedOrNowORFuture);
        assertEquals(900, DataAccess.DataList.get(0).questionPoints);
        // The saved question had one key but comes back with 12, so the keys are not taken from
        // the saved JSON, while its state and points are.
        assertEquals(12, DataAccess.DataList.get(0).arrayKeys.length);
        // With question one solved, question two is the one that is due next.
        assertEquals(QuestionState.QUESTION_TIME_TO_SOLVED, DataAccess.DataList.get(1).SolvedOrNowORFuture);
        assertEquals(900, DataAccess.TotalPoints);
        assertEquals(120, DataAccess.TotalCoins);
        assertFalse(DataAccess.isMusic);
        assertTrue(DataAccess.isSlidedFromLiftToRightInPlay);
        // Music was saved as off, so no start sound is created.
        assertNull(LevelsManager.startSound);
        // The bar counts solved questions, here the single restored one.
        assertEquals(1, ((ProgressBar) activity.findViewById(R.id.progressBarStartScreen)).getProgress());
        // The 50 coins saved under THE_COINS_OPENED_FROM_NOTIFICATION are announced in a toast;
        // the extra launch below leaves that value at 0, so the announcement is not repeated.
        assertEquals("You got 50 coins for Free", ShadowToast.getTextOfLatestToast());

        // Building and stopping a second activity restores the list again, yet it still has 90
        // entries, not 180.
        Robolectric.buildActivity(MainActivity.class).setup().stop();
        assertEquals(0, saved.getLong(MainActivity.THE_COINS_OPENED_FROM_NOTIFICATION, -1));
        assertEquals(90, DataAccess.DataList.size());
    }

    @Test
    public void levelScreenColoursTenLevelsAndOpensDueAndSolvedQuestionsButNotLockedOnes() throws Exception {
        start();
        Host.solveUpTo(10);
        // Level 2 is set here so that the pager opens on page 1.
        DataAccess.LevelNumber = 2;
        Host.click(activity.findViewById(R.id.LevelButton));

        assertTrue(fragment("levelFragment").isVisible());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // 90 questions at 9 per level give 10 pages.
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Read after a 1500 ms wait; with ten questions solved, the bar shows 10.
        Host.sleep(1500);
        assertEquals(10, ((ProgressBar) activity.findViewById(R.id.progressBarLevelScreen)).getProgress());

        // Level 2 holds questions 10 to 18, so cell 0 is question 10 (solved), cell 1 is question
        // 11 (due) and cell 2 is question 12 (locked); each cell's background resource tells these
        // states apart.
        GridView second = level(2);
        assertEquals(9, second.getCount());
        ImageView solvedCell = (ImageView) second.getChildAt(0).findViewById(R.id.QuestionImageView);
        ImageView dueCell = (ImageView) second.getChildAt(1).findViewById(R.id.QuestionImageView);
        ImageView lockedCell = (ImageView) second.getChildAt(2).findViewById(R.id.QuestionImageView);
        assertEquals(R.drawable.question_solved, shadowOf(solvedCell.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.question_solved_time, shadowOf(dueCell.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.question_unsolved, shadowOf(lockedCell.getBackground()).getCreatedFromResId());

        // A locked cell opens no dialog fragment.
        tapCell(second, 2);
        assertNull(fragment("DialogLevelFragment"));

        tapCell(second, 1);
        Dialog due = ShadowDialog.getLatestDialog();
        // Position 1 on level 2 is question 9 × (2 − 1) + 1 + 1 = 11, and a due question's dialog
        // offers Play.
        assertEquals("11", text(due, R.id.QuestionNumberTextView));
        assertEquals(activity.getString(R.string.play), text(due, R.id.continueButton));
        Host.click(due.findViewById(R.id.continueButton));
        assertTrue(fragment("playFragment").isVisible());
        // Opening the due question leaves numberOfQuestionToDisplayed at -1.
        assertEquals(-1, DataAccess.numberOfQuestionToDisplayed);
    }

    @Test
    public void solvedQuestionOpensInReviewAndBackReturnsToTheLevelScreen() {
        start();
        Host.solveUpTo(3);
        Host.click(activity.findViewById(R.id.LevelButton));
        // With questions 1 to 3 solved, cell 2 of level 1 is question 3, which opens with a Show
        // button instead of Play.
        tapCell(level(1), 2);
        Dialog solved = ShadowDialog.getLatestDialog();
        assertEquals("3", text(solved, R.id.QuestionNumberTextView));
        assertEquals(activity.getString(R.string.show), text(solved, R.id.continueButton));
        Host.click(solved.findViewById(R.id.continueButton));

        assertTrue(fragment("playFragment").isVisible());
        // The review shows question 3's answer and time, with the hint button hidden.
        assertEquals("536", Host.answerRow(activity));
        assertEquals("0:01:30", ((TextView) activity.findViewById(R.id.textViewQuestionPeroidTime)).getText().toString());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.buttonHint).getVisibility());
        // Submitting in review counts as a try: question 3, at index 2, now has 2.
        Host.submit(activity);
        assertEquals(2, DataAccess.DataList.get(2).numberOfTrys);

        // Back from a reviewed question goes to the level screen, not to the start screen.
        activity.onBackPressed();
        Host.idle();
        assertTrue(fragment("levelFragment").isVisible());
        assertEquals(-1, DataAccess.numberOfQuestionToDisplayed);
    }

    @Test
    public void ninthQuestionOfALevelShowsLevelUpAfterItsDialog() {
        start();
        // With 8 solved, tapping the start screen opens question 9, the last of level 1; answering
        // it raises LevelNumber to 2.
        Host.solveUpTo(8);
        Host.click(activity.findViewById(R.id.TapHereLinearLayout));
        Host.type(activity, "55");
        Host.submit(activity);

        assertEquals(2, DataAccess.LevelNumber);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("9", text(question, R.id.QuestionNumberTextView));
        Host.click(question.findViewById(R.id.continueButton));

        // The level-up dialog appears only after the question dialog's continue button, and it
        // shows the finished level, 1, with ten rank entries.
        Dialog levelUp = ShadowDialog.getLatestDialog();
        assertTrue(levelUp.isShowing());
        assertEquals("1", text(levelUp, R.id.LevelNumberTextView));
        assertEquals(10, ((LinearLayout) levelUp.findViewById(R.id.RankLinearLayout)).getChildCount());

        // Turned, the activity keeps the level-up dialog with its level.
        controller.recreate();
        // The activity field must be reassigned after recreate because helpers such as fragment
        // read it; the dialog is then reached through its DialogFragment tag.
        activity = controller.get();
        Host.idle();
        assertEquals("1", text(((DialogFragment) fragment("LevelUPFragment")).getDialog(), R.id.LevelNumberTextView));
    }

    @Test
    public void lastQuestionOpensTheCompleteScreenWithItsDialog() throws Exception {
        start();
        // Solving 89 leaves question 90; answering it opens the complete screen instead of another
        // question.
        Host.solveUpTo(89);
        Host.click(activity.findViewById(R.id.TapHereLinearLayout));
        Host.type(activity, "11");
        Host.submit(activity);

        assertTrue(fragment("completeFragment").isVisible());
        // Tries, points and total time are read from the complete screen once all 90 questions are
        // solved.
        assertEquals("179", ((TextView) activity.findViewById(R.id.TrysCompleteTextView)).getText().toString());
        assertEquals("1000", ((TextView) activity.findViewById(R.id.TotalsPointsCompleteTextView)).getText().toString());
        assertEquals("2:13:30", ((TextView) activity.findViewById(R.id.TimeCompleteTextView)).getText().toString());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        Host.click(done.findViewById(R.id.OkButton));
        assertFalse(done.isShowing());
        // The rank row is read 1700 ms after OK closes the dialog.
        Host.sleep(1700);
        LinearLayout rank = (LinearLayout) activity.findViewById(R.id.RankLinearLayout);
        assertEquals(0xFF69990F, ((ColorDrawable) rank.getChildAt(0).getBackground()).getColor());

        // The Facebook image opens a view intent; back then returns to the start screen.
        Host.click(activity.findViewById(R.id.FaceBookImageView));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        activity.onBackPressed();
        Host.idle();
        assertTrue(fragment("startFragment").isVisible());

        // Once every question is solved, tapping the start screen goes back to the complete
        // screen, not to play.
        Host.click(activity.findViewById(R.id.TapHereLinearLayout));
        assertTrue(fragment("completeFragment").isVisible());
    }

    @Test
    public void settingsToggleMusicSoundAndHelp() {
        start();
        Host.click(activity.findViewById(R.id.setttingButton));
        Dialog settings = ShadowDialog.getLatestDialog();

        // Each toggle flips one DataAccess flag and updates its label and icon in the open dialog;
        // music off stops the start sound, and music on plays it again.
        Host.click(settings.findViewById(R.id.MusicToggleLayout));
        assertFalse(DataAccess.isMusic);
        assertFalse(LevelsManager.startSound.isPlaying());
        assertEquals(activity.getString(R.string.music_off), text(settings, R.id.MusicTextView));
        assertEquals(R.drawable.music_off, shadowOf(((ImageView) settings.findViewById(R.id.MusicImageView)).getDrawable()).getCreatedFromResId());
        Host.click(settings.findViewById(R.id.MusicToggleLayout));
        assertTrue(DataAccess.isMusic);
        assertTrue(LevelsManager.startSound.isPlaying());

        Host.click(settings.findViewById(R.id.SoundToggleLayout));
        assertFalse(DataAccess.isSound);
        assertEquals(activity.getString(R.string.sound_off), text(settings, R.id.SoundTextView));

        // One click on help sets all four slide flags to true.
        Host.click(settings.findViewById(R.id.HelpToggleLayout));
        assertTrue(DataAccess.isSlidedFromLiftToRightInPlay && DataAccess.isSlidedFromRightToLeftInPlay
                && DataAccess.isSlidedFromLiftToRightInLevel && DataAccess.isSlidedFromRightToLeftInLevel);
        assertEquals(activity.getString(R.string.show_instructions), text(settings, R.id.HelpTextView));
        assertEquals(R.drawable.help_off, shadowOf(((ImageView) settings.findViewById(R.id.HelpImageView)).getDrawable()).getCreatedFromResId());

        Host.click(settings.findViewById(R.id.FaceBookImageView));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        Host.click(settings.findViewById(R.id.buttonExit));
        assertFalse(settings.isShowing());
    }

    @Test
    public void stopSavesLevelTotalsAndFlagsAndPauseStopsTheMusic() {
        start();
        // stop() writes the values set directly on DataAccess; pause alone is enough to stop the
        // start sound.
        DataAccess.LevelNumber = 3;
        DataAccess.TotalPoints = 77;
        DataAccess.TotalCoins = 12;
        DataAccess.isSlidedFromLiftToRightInPlay = true;
        controller.pause();
        assertFalse(LevelsManager.startSound.isPlaying());
        controller.stop();

        // The activity's own preferences field is read, so the test checks the same store that the
        // activity writes to.
        SharedPreferences saved = activity.sharedPerferences;
        assertEquals(3, saved.getInt(MainActivity.LEVEL_NUMBER, 0));
        assertEquals(77, saved.getLong(MainActivity.TOTAL_POINTS, 0));
        assertEquals(12, saved.getLong(MainActivity.TOTAL_COINS, 0));
        assertTrue(saved.getBoolean(MainActivity.SLIDE_FROM_LEFT_TO_RIGHT_PLAY, false));
        // IS_DATA_INSERTED is also written as true on stop.
        assertTrue(saved.getBoolean(MainActivity.IS_DATA_INSERTED, false));
    }

    @Test
    public void ratePromptComesOnLaterLaunchesUntilNoThanks() {
        Robolectric.buildActivity(MainActivity.class).setup().stop();
        start();
        // After one earlier launch, built and stopped, a normal start shows no rate dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // The seventh counted launch, three days after the first, asks once.
        activity.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 6)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).commit();
        // The first-launch time was set 345,600,000 ms (4 × 24 × 3600 × 1000) back, which is past
        // three days.
        start();
        // Only one dialog has been shown in the whole test, so the earlier starts showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        Host.click(rate.findViewById(R.id.RateButton));
        // Rate opens a chooser intent and closes the prompt.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(rate.isShowing());

        start();
        rate = ShadowDialog.getLatestDialog();
        Host.click(rate.findViewById(R.id.RemindMeLaterButton));
        assertFalse(rate.isShowing());

        start();
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.NoThanksButton));
        start();
        // getLatestDialog returns the last dialog ever shown, even after it has closed, so a
        // closed result means this start showed no new prompt after No thanks.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backFinishesFromStartAndReturnsToStartFromLevelAndShop() {
        start();
        Host.click(activity.findViewById(R.id.LevelButton));
        activity.onBackPressed();
        Host.idle();
        // Back from the level screen returns to the start screen.
        assertTrue(fragment("startFragment").isVisible());

        // Back from the shop goes to the screen named by navigatorOfShopFragment.
        DataAccess.navigatorOfShopFragment = FragmentChoices.STARTSCREEN;
        activity.ChnageFragment(FragmentChoices.SHOPSCREEN, true);
        Host.idle();
        activity.onBackPressed();
        Host.idle();
        assertTrue(fragment("startFragment").isVisible());

        activity.onBackPressed();
        // Back on the start screen finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shopTakesThePlaceOfTheStartAndPlayScreens() {
        start();
        activity.ChnageFragment(FragmentChoices.SHOPSCREEN, true);
        Host.idle();
        assertTrue(fragment("shopFragment").isVisible());
        // The shop replaces the start fragment rather than being added over it, so no start
        // fragment remains.
        assertNull(fragment("startFragment"));

        // Set after the shop is already open, the navigator still decides where back goes, so it
        // is read on the back press.
        DataAccess.navigatorOfShopFragment = FragmentChoices.PLAYSCREEN;
        activity.onBackPressed();
        Host.idle();
        assertTrue(fragment("playFragment").isVisible());
        activity.ChnageFragment(FragmentChoices.SHOPSCREEN, true);
        Host.idle();
        assertNull(fragment("playFragment"));
        assertTrue(fragment("shopFragment").isVisible());
    }

    @Test
    public void noInternetDialogShowsItsMessageAndBothButtonsCloseIt() {
        start();
        for (int button : new int[] {R.id.OkButton, R.id.buttonExit}) {
            // DialogNoInternet goes through the framework fragment manager, not the support one; a
            // new dialog is shown for each button because each click closes it.
            new DialogNoInternet().show(activity.getFragmentManager(), "DialogNoInternet");
            Host.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.message_no_connection), text(dialog, R.id.MessagePlayTextView));
            Host.click(dialog.findViewById(button));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void interstitialAfterALevelDialogWaitsThenPausesFortySeconds() throws Exception {
        DataAccess.currentTimeInSecondsLevel = 0L;
        start();
        Host.click(activity.findViewById(R.id.TapHereLinearLayout));
        // An ad view is on the play screen both before and after the answer.
        assertNotNull(activity.findViewById(R.id.adView));
        Host.type(activity, "410");
        Host.submit(activity);
        assertNotNull(activity.findViewById(R.id.adView));

        // Closing the answer dialog with its exit button shows a ProgressDialog that closes by
        // itself within 1000 ms.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonExit));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        assertTrue(wait.isShowing());
        Host.idleFor(1000);
        assertFalse(wait.isShowing());

        // A second call straight away shows no new wait dialog; the latest is still the first one.
        AdManager.displayGoogleInterstitialAd(null, activity);
        Host.idle();
        assertSame(wait, ShadowDialog.getLatestDialog());

        // An ad for an activity that the player has left and finished shows no wait dialog there.
        MainActivity left = activity;
        start();
        left.finish();
        // With the static TheNextTimeToDisplayedAds reset to 0, the forty-second pause no longer
        // applies, yet the finished activity still gets no wait dialog.
        ReflectionHelpers.setStaticField(AdManager.class, "TheNextTimeToDisplayedAds", 0L);
        AdManager.displayGoogleInterstitialAd(null, left);
        Host.idle();
        assertSame(wait, ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachScreenSetsItsNameOnTheTracker() {
        start();
        MyApplication application = (MyApplication) activity.getApplication();
        // "&cd" is the Google Analytics field for the screen name; the value changes as each
        // screen is shown.
        String screen = "&cd";
        assertEquals("StartScreen", application.getTracker(MyApplication.TrackerName.APP_TRACKER).get(screen));
        Host.click(activity.findViewById(R.id.TapHereLinearLayout));
        assertEquals("PlayScreenFragment", application.getTracker(MyApplication.TrackerName.APP_TRACKER).get(screen));
        activity.ChnageFragment(FragmentChoices.LEVELSCREEN, true);
        Host.idle();
        assertEquals("LevelFragment", application.getTracker(MyApplication.TrackerName.APP_TRACKER).get(screen));
    }
}
