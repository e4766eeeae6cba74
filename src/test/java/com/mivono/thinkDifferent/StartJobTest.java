/*
 * Launches MainActivity on a fresh game and checks the start screen: zero totals, a 90-step
 * progress bar, an animated tap-to-play label and music that is playing.
 */
package com.mivono.thinkDifferent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivono.thinkDifferent.Fragments.StartScreen;
import com.mivono.thinkDifferent.Logic.LevelsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Before
    public void setUp() {
        // Runs before the test, which reads static state in LevelsManager.
        Host.reset();
    }

    @Test
    public void startScreenShowsTotalsProgressAndBlinkingTapToPlayWithMusic() {
        MainActivity activity = Host.start(MainActivity.class);

        StartScreen start = (StartScreen) activity.getSupportFragmentManager().findFragmentByTag("startFragment");
        assertTrue(start.isVisible());
        // Totals are shown with a leading space, " 0" for a new game.
        assertEquals(" 0", ((TextView) activity.findViewById(R.id.PointPlaceHolderTextView)).getText().toString());
        assertEquals(" 0", ((TextView) activity.findViewById(R.id.textViewCoins)).getText().toString());
        ProgressBar progress = (ProgressBar) activity.findViewById(R.id.progressBarStartScreen);
        // One step per question, 90 in all.
        assertEquals(90, progress.getMax());
        // A non-null animation is how the blinking label is detected.
        assertNotNull(activity.findViewById(R.id.TapToPlayTextView).getAnimation());
        assertTrue(LevelsManager.startSound.isPlaying());
    }
}
