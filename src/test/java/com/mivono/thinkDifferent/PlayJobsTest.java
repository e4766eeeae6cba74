/*
 * Each test resets the game statics, launches MainActivity and keeps its controller for
 * recreating. It then taps the start screen to open the play screen and drives it with Host's key
 * taps and swipes. Checks read the question image's pixel colour, the two key rows, the answer
 * row, the clock, DataAccess's statics, the saved preferences and LevelsManager's players. Native
 * graphics mode is set so decoded bitmaps carry real pixels for imageColour.
 */
package com.mivono.thinkDifferent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivono.thinkDifferent.Dialogs.DialogLevelFragment;
import com.mivono.thinkDifferent.Fragments.LevelFragment;
import com.mivono.thinkDifferent.Fragments.PlayScreenFragment;
import com.mivono.thinkDifferent.Fragments.StartScreen;
import com.mivono.thinkDifferent.Logic.Data;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.FragmentChoices;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.QuestionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The play screen, from the start screen's tap to play. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayJobsTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        Host.reset();
        controller = Host.launch(MainActivity.class);
        activity = controller.get();
    }

    void play() {
        Host.click(activity.findViewById(R.id.TapHereLinearLayout));
    }

    <T> T fragment(String tag) {
        // The unchecked cast takes its type from the caller: a fragment of another type throws
        // ClassCastException at the assignment, and a missing tag gives null.
        @SuppressWarnings("unchecked")
        T found = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return found;
    }

    List<String> keys() {
        List<String> keys = new ArrayList<>();
        for (int row : new int[] {R.id.firstLineLinearLayout, R.id.secindLineLinearLayout}) {
            LinearLayout line = (LinearLayout) activity.findViewById(row);
            // Every row holds six keys, so a screen shows twelve.
            assertEquals(6, line.getChildCount());
            for (int i = 0; i < line.getChildCount(); i++) {
                keys.add(((Button) line.getChildAt(i)).getText().toString());
            }
        }
        return keys;
    }

    int imageColour() {
        ImageView image = (ImageView) activity.findViewById(R.id.imageViewQuestion);
        // Pixel (10, 10) tells the question image, 0x4A78B0 in these tests, from the hint image,
        // 0xE08A2E.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(10, 10);
    }

    String clock() {
        return ((TextView) activity.findViewById(R.id.textViewQuestionPeroidTime)).getText().toString();
    }

    @Test
    public void tapToPlayOpensNextQuestionWithImageClockAndKeysThatMoveToTheAnswer() throws Exception {
        // With the first two questions solved, index 2 is due, so this is the third question.
        Host.solveUpTo(2);
        play();

        PlayScreenFragment play = fragment("playFragment");
        assertTrue(play.isVisible());
        assertEquals(Color.rgb(0x4A, 0x78, 0xB0), imageColour());
        List<String> shown = keys();
        List<String> given = new ArrayList<>(Arrays.asList("5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"));
        // Both lists are sorted before comparing because the shown order is not fixed; duplicates
        // such as the two 7s and two 1s must still match in number.
        Collections.sort(shown);
        Collections.sort(given);
        assertEquals(given, shown);
        assertTrue(LevelsManager.playSound.isPlaying());

        Button five = Host.shownKey(activity, "5");
        Host.click(five);
        assertEquals(0f, five.getAlpha(), 0);
        assertEquals("5", Host.answerRow(activity));
        // Tapping the answer's first letter takes it out of the answer and makes its key visible
        // again.
        Host.click(((LinearLayout) activity.findViewById(R.id.AnswerLinearLayout)).getChildAt(0));
        assertEquals("", Host.answerRow(activity));
        assertEquals(1f, five.getAlpha(), 0);

        Host.sleep(1500);
        // After 1.5 s of real time the clock shows one whole second.
        assertEquals("00:00:01", clock());
    }

    @Test
    public void rightSubmitScoresSavesUnlocksAndShowsTheQuestionDialog() throws Exception {
        play();
        // 410 is the first question's answer, and typing it then swiping left to right submits it.
        Host.type(activity, "410");
        Host.submit(activity);

        Data first = DataAccess.DataList.get(0);
        assertEquals(QuestionState.QUESTION_SOLVED, first.SolvedOrNowORFuture);
        assertEquals(QuestionState.QUESTION_TIME_TO_SOLVED, DataAccess.DataList.get(1).SolvedOrNowORFuture);
        assertEquals(1000, first.questionPoints);
        assertEquals(1000, DataAccess.TotalPoints);
        assertEquals(20, DataAccess.TotalCoins);
        assertEquals(1, first.numberOfTrys);
        // The question is saved as Gson JSON under its list index as a string, here "0".
        Data saved = new Gson().fromJson(activity.sharedPerferences.getString("0", null), Data.class);
        assertEquals(QuestionState.QUESTION_SOLVED, saved.SolvedOrNowORFuture);

        LevelFragment level = fragment("levelFragment");
        assertTrue(level.isVisible());
        DialogLevelFragment dialog = fragment("DialogLevelFragment");
        // The dialog's views are reached through its root view, found from one known child.
        View view = dialog.getDialog().findViewById(R.id.QuestionNumberTextView).getRootView();
        assertEquals("1", ((TextView) view.findViewById(R.id.QuestionNumberTextView)).getText().toString());
        assertEquals("1", ((TextView) view.findViewById(R.id.TrysDialogTextView)).getText().toString());
        assertEquals("1000", ((TextView) view.findViewById(R.id.QuestionPointsDialogTextView)).getText().toString());
        // A solve within the same second records 0:00:00 as its time.
        assertEquals("0:00:00", ((TextView) view.findViewById(R.id.TimeDialogTextView)).getText().toString());
        assertEquals(activity.getString(R.string.contunue_level), ((TextView) view.findViewById(R.id.continueButton)).getText().toString());
        // 1.7 s of real time lets the dialog's timed work finish before the first rank cell's
        // colour is read.
        Host.sleep(1700);
        LinearLayout rank = (LinearLayout) view.findViewById(R.id.RankLinearLayout);
        assertEquals(0xFF69990F, ((ColorDrawable) rank.getChildAt(0).getBackground()).getColor());

        // Restored in a new process, the dialog has no question and says so.
        DialogLevelFragment.newInstance(null, false, false);
        controller.recreate();
        activity = controller.get();
        Host.idle();
        assertEquals("dataObj in DialogLevelFragments is null", ShadowToast.getTextOfLatestToast());
        // The rebuilt dialog stays showing after reporting the null question.
        assertTrue(this.<DialogLevelFragment>fragment("DialogLevelFragment").getDialog().isShowing());
    }

    @Test
    public void wrongSubmitCountsATryPlaysLoseClearsAndReshuffles() {
        play();
        // 41 is only a prefix of the answer, so this submit is wrong.
        Host.type(activity, "41");
        Host.submit(activity);

        assertEquals(1, DataAccess.DataList.get(0).numberOfTrys);
        assertEquals(QuestionState.QUESTION_TIME_TO_SOLVED, DataAccess.DataList.get(0).SolvedOrNowORFuture);
        // reset nulled the lose player, so a non-null one shows this submit started the lose
        // sound.
        assertNotNull(LevelsManager.lose);
        assertEquals("", Host.answerRow(activity));
        assertEquals(12, keys().size());
        // The 4 typed before is back among the shown keys after the reshuffle.
        assertNotNull(Host.shownKey(activity, "4"));
        assertTrue(((PlayScreenFragment) fragment("playFragment")).isVisible());
    }

    @Test
    public void clearSwipeEmptiesTheAnswerAndShowsItsKeysAgain() {
        play();
        Host.type(activity, "41");
        Host.clear(activity);

        assertEquals("", Host.answerRow(activity));
        for (String key : keys()) {
            assertNotNull(Host.shownKey(activity, key));
        }
        // A clear is not a try, so the count stays 0.
        assertEquals(0, DataAccess.DataList.get(0).numberOfTrys);
    }

    @Test
    public void hintWithEnoughCoinsShowsTheHintImageTakesCoinsAndStaysOnLaterVisits() {
        // 150 coins cover the level-one hint, which costs 100, and 150 - 100 leaves the 50 checked
        // below.
        DataAccess.TotalCoins = 150;
        play();
        Button hint = (Button) activity.findViewById(R.id.buttonHint);
        Host.click(hint);

        assertEquals(Color.rgb(0xE0, 0x8A, 0x2E), imageColour());
        assertEquals(50, DataAccess.TotalCoins);
        assertEquals("50", ((TextView) activity.findViewById(R.id.textViewCoins)).getText().toString());
        assertFalse(hint.isEnabled());

        // Going to the start screen and tapping play again reopens the same question with the hint
        // already bought.
        activity.ChnageFragment(FragmentChoices.STARTSCREEN, false);
        Host.idle();
        play();
        // Once the hint is owned, its button is gone, not just disabled.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonHint).getVisibility());
        assertEquals(Color.rgb(0xE0, 0x8A, 0x2E), imageColour());
    }

    @Test
    public void missingHintImageIsReportedAndTheQuestionImageStays() {
        DataAccess.TotalCoins = 150;
        play();
        // The image on screen was loaded before this change, and the checks below show the hint
        // tap keeps it and the screen stays open.
        DataAccess.DataList.get(0).question = "missing.png";
        Host.click(activity.findViewById(R.id.buttonHint));

        assertEquals(Color.rgb(0x4A, 0x78, 0xB0), imageColour());
        assertTrue(((PlayScreenFragment) fragment("playFragment")).isVisible());
    }

    @Test
    public void hintWithTooFewCoinsTellsTheShortfall() {
        DataAccess.TotalCoins = 30;
        play();
        Host.click(activity.findViewById(R.id.buttonHint));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The shortfall is the level's hint cost less the coins held: 100 - 30 = 70.
        assertEquals(activity.getString(R.string.message_no_coins, "70"),
                ((TextView) dialog.findViewById(R.id.MessagePlayTextView)).getText().toString());
        assertEquals(30, DataAccess.TotalCoins);
        assertEquals(Color.rgb(0x4A, 0x78, 0xB0), imageColour());
    }

    @Test
    public void leavingKeepsClockAndTriesAndComingBackAddsTheTimeAway() throws Exception {
        play();
        // Submitting the single digit 4 is a wrong try, counted before leaving.
        Host.type(activity, "4");
        Host.submit(activity);
        TextView leftClock = (TextView) activity.findViewById(R.id.textViewQuestionPeroidTime);
        activity.ChnageFragment(FragmentChoices.STARTSCREEN, false);
        Host.idle();
        String stopped = leftClock.getText().toString();
        // The clock stays frozen while the player is away.
        Host.sleep(1200);
        assertEquals(stopped, leftClock.getText().toString());

        SharedPreferences kept = activity.getSharedPreferences(PlayScreenFragment.PLAYFRAGMENT_SHARED_PREFERENCES, 0);
        assertEquals(1, kept.getInt("QUSTION_TRYS", 0));
        long left = kept.getLong("QUSTION_EXIT_DATE", 0);
        // Given the assertion below, moving the stored exit time back by 100 counts as 100 seconds
        // away: 100 s plus the roughly 2.7 s slept gives 00:01:42.
        kept.edit().putLong("QUSTION_EXIT_DATE", left - 100).commit();

        play();
        Host.sleep(1500);
        assertTrue(clock(), clock().startsWith("00:01:4"));
        Host.type(activity, "410");
        Host.submit(activity);
        // The try kept in preferences and this right submit make two.
        assertEquals(2, DataAccess.DataList.get(0).numberOfTrys);
        // Solving removes the kept try count.
        assertFalse(kept.contains("QUSTION_TRYS"));
    }

    @Test
    public void backOnThePlayScreenAsksToLeave() {
        play();
        activity.onBackPressed();
        Host.idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        // buttonExit closes the leave dialog and keeps play on screen, while OkButton below leaves
        // for the start screen.
        Host.click(ask.findViewById(R.id.buttonExit));
        assertFalse(ask.isShowing());
        assertTrue(((PlayScreenFragment) fragment("playFragment")).isVisible());

        activity.onBackPressed();
        Host.idle();
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.OkButton));
        assertNull(fragment("playFragment"));
        assertTrue(((StartScreen) fragment("startFragment")).isVisible());
    }

    @Test
    public void swipeHintsShowUntilTheFirstSubmitThenUntilTheFirstClear() {
        play();
        View leftToRight = activity.findViewById(R.id.LeftToRightLinearLayout);
        View rightToLeft = activity.findViewById(R.id.RightToLeftLinearLayout);
        assertEquals(View.VISIBLE, leftToRight.getVisibility());
        assertEquals(View.GONE, rightToLeft.getVisibility());

        // A submit swipe with nothing typed still sets the left-to-right flag and swaps the hints.
        Host.submit(activity);
        assertTrue(DataAccess.isSlidedFromLiftToRightInPlay);
        assertEquals(View.GONE, leftToRight.getVisibility());
        assertEquals(View.VISIBLE, rightToLeft.getVisibility());

        Host.clear(activity);
        assertTrue(DataAccess.isSlidedFromRightToLeftInPlay);
        assertEquals(View.GONE, rightToLeft.getVisibility());

        activity.ChnageFragment(FragmentChoices.STARTSCREEN, false);
        Host.idle();
        play();
        // The flags are DataAccess statics, so both hints stay hidden on later visits until
        // Host.reset clears them.
        assertEquals(View.GONE, activity.findViewById(R.id.LeftToRightLinearLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.RightToLeftLinearLayout).getVisibility());
    }
}
