package com.mivono.thinkDifferent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.LevelsManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The host's part for tests: media info, fresh statics, started activities, looper and touch. */
final class Host {
    private Host() {
    }

    /** Resets the statics the game keeps for the whole process and registers the audio device. */
    static void reset() {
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
        for (String player : new String[] {"startSound", "playSound", "levelSound", "slideSubmit", "slideClear",
                "win", "clear", "lose", "rankSound", "facebookSound"}) {
            ReflectionHelpers.setStaticField(LevelsManager.class, player, null);
        }
        ReflectionHelpers.setStaticField(AdManager.class, "TheNextTimeToDisplayedAds", 0L);
    }

    static <T extends Activity> T start(Class<T> activity) {
        T started = Robolectric.buildActivity(activity).setup().get();
        idle();
        return started;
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
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.requestLayout();
        idle();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 10, 0));
        idle();
    }
}
