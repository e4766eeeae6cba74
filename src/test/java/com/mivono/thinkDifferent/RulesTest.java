/*
 * Checks DataAccess's static rules against the question list that constructing DataAccess fills,
 * and LevelsManager's sound rules against Robolectric's shadow players. Each test resets statics
 * through Host and builds that list anew, and solve marks chosen indexes solved. The expected
 * values are worked numbers that pin the scoring curves, the leading-run counting, the time sum,
 * the per-level averages and hint costs, the lookups, and the volume curve with its ducking.
 */
package com.mivono.thinkDifferent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.mivono.thinkDifferent.Logic.Data;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.QuestionState;
import com.mivono.thinkDifferent.Logic.SoundType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the screens rest on: DataAccess's scoring, counting and lookups, LevelsManager's sounds. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() {
        Host.reset();
        new DataAccess();
    }

    void solve(int... indexes) {
        for (int i : indexes) {
            DataAccess.DataList.get(i).SolvedOrNowORFuture = QuestionState.QUESTION_SOLVED;
        }
    }

    @Test
    public void pointsAndCoinsDecayByHoursMinutesSecondsAndTriesPerAnswerLength() {
        // From 1000, a 1 in the first argument costs 60, a 1 in the second costs 1, and the third
        // argument needs 200 to cost 1. One try costs 70 for a one-character answer but less for
        // longer ones: 50, 30 and 20 at lengths 2, 3 and 6.
        assertEquals(1000, DataAccess.calculatePoints(0, 0, 0, 0, 1));
        assertEquals(940, DataAccess.calculatePoints(1, 0, 0, 0, 1));
        assertEquals(999, DataAccess.calculatePoints(0, 1, 0, 0, 1));
        assertEquals(1000, DataAccess.calculatePoints(0, 0, 1, 0, 1));
        assertEquals(999, DataAccess.calculatePoints(0, 0, 200, 0, 1));
        assertEquals(930, DataAccess.calculatePoints(0, 0, 0, 1, 1));
        assertEquals(950, DataAccess.calculatePoints(0, 0, 0, 1, 2));
        assertEquals(970, DataAccess.calculatePoints(0, 0, 0, 1, 3));
        assertEquals(980, DataAccess.calculatePoints(0, 0, 0, 1, 6));

        // Coins start at 20. A 1 in the first argument costs 12, the third argument costs 1 at 60,
        // and one try costs 2, 1 or 0 as the length grows, while 3 tries at length 3 cost 1.
        assertEquals(20, DataAccess.calculateCoins(0, 0, 0, 0, 1));
        assertEquals(8, DataAccess.calculateCoins(1, 0, 0, 0, 1));
        assertEquals(20, DataAccess.calculateCoins(0, 1, 0, 0, 1));
        assertEquals(19, DataAccess.calculateCoins(0, 0, 60, 0, 1));
        assertEquals(18, DataAccess.calculateCoins(0, 0, 0, 1, 1));
        assertEquals(19, DataAccess.calculateCoins(0, 0, 0, 1, 2));
        assertEquals(20, DataAccess.calculateCoins(0, 0, 0, 1, 3));
        assertEquals(19, DataAccess.calculateCoins(0, 0, 0, 3, 3));
        assertEquals(20, DataAccess.calculateCoins(0, 0, 0, 1, 6));
    }

    @Test
    public void nextQuestionAndPercentageCountOnlyTheLeadingSolvedRun() {
        assertEquals(0, DataAccess.getTheNextQuestionIndex());
        assertEquals(0, DataAccess.getThePersntageOfSolvedQuestion(), 0);

        solve(0, 1, 3);
        // Index 3 is solved but index 2 is not, so the next question is 2 and only the first two
        // count: 2 of 90 is 200 / 90 percent.
        assertEquals(2, DataAccess.getTheNextQuestionIndex());
        assertEquals(200.0 / 90, DataAccess.getThePersntageOfSolvedQuestion(), 1e-9);

        for (int i = 0; i < 90; i++) {
            solve(i);
        }
        assertEquals(-1, DataAccess.getTheNextQuestionIndex());
        assertEquals(100, DataAccess.getThePersntageOfSolvedQuestion(), 1e-9);

        DataAccess.DataList.clear();
        // An empty list gives -1 and 0 rather than failing.
        assertEquals(-1, DataAccess.getTheNextQuestionIndex());
        assertEquals(0, DataAccess.getThePersntageOfSolvedQuestion(), 0);
    }

    @Test
    public void totalTimeCarriesSecondsIntoMinutesAndMinutesIntoHours() {
        assertEquals("0:00:00", DataAccess.getTotalNumberOfTime());
        DataAccess.DataList.get(0).questionPeroid = "0:50:40";
        DataAccess.DataList.get(1).questionPeroid = "0:20:30";
        DataAccess.DataList.get(2).questionPeroid = "2:00:05";
        // Seconds 40 + 30 + 5 = 75 carry one minute and leave 15, minutes 50 + 20 + 1 = 71 carry
        // one hour and leave 11, and hours 2 + 1 = 3.
        assertEquals("3:11:15", DataAccess.getTotalNumberOfTime());
    }

    @Test
    public void averagesAndHintCostsRateLevelsAndTheWholeGame() {
        for (int i = 9; i < 18; i++) {
            DataAccess.DataList.get(i).questionPoints = 805;
        }
        DataAccess.DataList.get(0).questionPoints = 900;
        // The asserted 8 and 1 match the level's mean points divided by 100 in integer arithmetic:
        // 805, and 900 / 9 = 100, with level 2 as indexes 9 to 17.
        assertEquals(8, DataAccess.getPointsAverageForLevel(2));
        assertEquals(1, DataAccess.getPointsAverageForLevel(1));
        assertEquals((9 * 805 + 900) / 90, DataAccess.getPointsAverageForComplete());

        // Levels 0 and 11 lie outside the game's ten levels and give -1.
        int[] costs = {-1, 100, 100, 100, 100, 150, 150, 200, 200, 300, 300, -1};
        for (int level = 0; level <= 11; level++) {
            assertEquals(costs[level], DataAccess.noOfRequiredCoins(level));
        }
    }

    @Test
    public void lookupsFindQuestionsByLevelAndPositionOrNumber() {
        // Level 2 starts at question 10, so its third position is question 12.
        Data twelfth = DataAccess.getQuestionDetailsByLevelAndQuestionPosition(2, 3);
        assertEquals(12, twelfth.number);
        assertEquals("18", twelfth.answer);
        assertEquals(twelfth, DataAccess.getQuestionDetailsByLevelAndQuestionNumber(2, 12));
        assertNull(DataAccess.getQuestionDetailsByLevelAndQuestionNumber(1, 12));
        // Position 10 lies past the level's nine questions.
        assertNull(DataAccess.getQuestionDetailsByLevelAndQuestionPosition(2, 10));
        assertEquals(10, DataAccess.getMaxLevelNumber());
    }

    @Test
    public void runSoundsPlaysOnlyWhenItsSettingIsOnAndVolumeFollowsALogCurve() {
        Context context = RuntimeEnvironment.getApplication();
        new LevelsManager();
        DataAccess.isMusic = false;
        // Each sound kind follows only its own setting: music off still plays effects, and sound
        // off still plays music.
        assertNull(LevelsManager.runSounds("StartSound.mp3", true, SoundType.MUSIC, context));
        MediaPlayer effect = LevelsManager.runSounds("win.mp3", false, SoundType.SOUND, context);
        assertTrue(effect.isPlaying());

        DataAccess.isMusic = true;
        DataAccess.isSound = false;
        assertNull(LevelsManager.runSounds("win.mp3", false, SoundType.SOUND, context));
        MediaPlayer music = LevelsManager.runSounds("StartSound.mp3", true, SoundType.MUSIC, context);
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());

        LevelsManager.setSoundVolume(music, 30);
        // Volume v maps to 1 - log(100 - v) / log(100), so 30 gives about 0.077, 95 about 0.651,
        // and 0 gives 0.
        assertEquals(1 - Math.log(70) / Math.log(100), shadowOf(music).getLeftVolume(), 1e-6);
        LevelsManager.setSoundVolume(music, 95);
        assertEquals(1 - Math.log(5) / Math.log(100), shadowOf(music).getLeftVolume(), 1e-6);
        LevelsManager.setSoundVolume(music, 0);
        assertEquals(0, shadowOf(music).getLeftVolume(), 1e-6);

        LevelsManager.playSound = music;
        LevelsManager.lose = effect;
        // Preparing the lose effect lowers the playing music to the level-30 volume, and the
        // effect's completion raises the music back to the level-95 volume.
        LevelsManager.levelsManager.onPrepared(effect);
        assertEquals(1 - Math.log(70) / Math.log(100), shadowOf(music).getLeftVolume(), 1e-6);
        LevelsManager.levelsManager.onCompletion(effect);
        assertEquals(1 - Math.log(5) / Math.log(100), shadowOf(music).getLeftVolume(), 1e-6);
    }
}
