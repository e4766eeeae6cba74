/*
 * Gives the Robolectric tests one place for setup and input, and each test calls reset before it
 * launches an activity. launch and start build an activity through its full lifecycle and then
 * drain the main looper, as click, swipe and sleep also do after acting. The play-screen helpers
 * find keys by text and visibility and read the answer row. They also swipe the answer area left
 * to right to submit and right to left to clear.
 */
package com.mivono.thinkDifferent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivono.thinkDifferent.Logic.Data;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.QuestionState;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The host's part for tests: media info, fresh statics, started activities, looper and touch. */
final class Host {
    private Host() {
    }

    /** Resets the statics the game keeps for the whole process and registers the audio device. */
    static void reset() {
        // Every sound source gets a 1000 ms duration and no preparation delay, so the shadow media
        // players can load any file the game asks for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DataAccess.DataList.clear();
        DataAccess.TotalPoints = 0;
        DataAccess.TotalCoins = 10000;
        DataAccess.LevelNumber = 1;
        DataAccess.isMusic = true;
        DataAccess.isSound = true;
        DataAccess.isShowedInstruction = false;
        DataAccess.isSlidedFromLiftToRightInPlay = false;
        DataAccess.isSlidedFromRightToLeftInPlay = false;
        DataAccess.isSlidedFromLiftToRightInLevel = false;
        DataAccess.isSlidedFromRightToLeftInLevel = false;
        DataAccess.numberOfQuestionToDisplayed = -1;
        DataAccess.navigatorOfShopFragment = 0;
        // Nulling every LevelsManager player makes the next screen create its own, so isPlaying
        // and null checks in a test see only that test's sounds.
        for (String player : new String[] {"startSound", "playSound", "levelSound", "slideSubmit", "slideClear",
                "win", "clear", "lose", "rankSound", "facebookSound"}) {
            ReflectionHelpers.setStaticField(LevelsManager.class, player, null);
        }
        ReflectionHelpers.setStaticField(AdManager.class, "TheNextTimeToDisplayedAds", 0L);
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> activity) {
        // setup drives create, start and resume, and the idle after it runs work those callbacks
        // posted.
        ActivityController<T> launched = Robolectric.buildActivity(activity).setup();
        idle();
        return launched;
    }

    static <T extends Activity> T start(Class<T> activity) {
        return launch(activity).get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** A finger down at fromX, moved to toX, laid out, then lifted: a swipe over the view. */
    static void swipe(View view, float fromX, float toX) {
        // All three events share one down time, so they form a single gesture; y stays at 10 and
        // only x moves.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.requestLayout();
        idle();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 10, 0));
        idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Real time for the game's own threads and timers, then their posts. */
    static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
        idle();
    }

    /** Marks the first n questions solved, as a solved visit leaves them, and the next one due. */
    static void solveUpTo(int n) {
        // The fixed values stand for every solved question alike: 800 points, 0:01:30 and two
        // tries.
        for (int i = 0; i < n; i++) {
            Data data = DataAccess.DataList.get(i);
            data.SolvedOrNowORFuture = QuestionState.QUESTION_SOLVED;
            data.IsShuffled = false;
            data.questionPoints = 800;
            data.questionPeroid = "0:01:30";
            data.numberOfTrys = 2;
            // Calling this again appends each answer's characters to arrayAnswer a second time.
            for (char c : data.answer.toCharArray()) {
                data.arrayAnswer.add("" + c);
            }
        }
        // n must be below DataList's size, since index n is marked due after the loop.
        DataAccess.DataList.get(n).SolvedOrNowORFuture = QuestionState.QUESTION_TIME_TO_SOLVED;
    }

    /** Taps, for each character, a shown key of the play screen that carries it. */
    static void type(Activity activity, String answer) {
        for (char c : answer.toCharArray()) {
            // If no shown key carries the character, shownKey returns null and the click throws,
            // failing the test at that character.
            Button key = shownKey(activity, "" + c);
            click(key);
        }
    }

    static Button shownKey(Activity activity, String text) {
        for (int row : new int[] {R.id.firstLineLinearLayout, R.id.secindLineLinearLayout}) {
            LinearLayout keys = (LinearLayout) activity.findViewById(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                Button key = (Button) keys.getChildAt(i);
                // Alpha 0 marks a key already moved into the answer, so a repeated character needs
                // a second shown key with that text.
                if (key.getText().toString().equals(text) && key.getAlpha() != 0) {
                    return key;
                }
            }
        }
        // Returns null when neither row shows the text.
        return null;
    }

    /** The answer row's letters, in order. */
    static String answerRow(Activity activity) {
        LinearLayout row = (LinearLayout) activity.findViewById(R.id.AnswerLinearLayout);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            text.append(((TextView) row.getChildAt(i)).getText());
        }
        return text.toString();
    }

    static void submit(Activity activity) {
        View area = activity.findViewById(R.id.AnswerRelativeLayout);
        // The width is only known after layout, and the 10 px margins keep both ends of the swipe
        // inside the area.
        swipe(area, 10, area.getWidth() - 10);
    }

    static void clear(Activity activity) {
        View area = activity.findViewById(R.id.AnswerRelativeLayout);
        // The same two points in reverse order give the right-to-left gesture.
        swipe(area, area.getWidth() - 10, 10);
    }
}
