/*
 * Plays sound files from the assets folder sounds/ and lowers background music while short effects
 * play. runSounds creates and starts a MediaPlayer unless the DataAccess flag for its sound type
 * is off. Players are kept in the public static slots, and the callbacks match a player by
 * identity against them to set the volume of playSound or levelSound.
 */
package com.mivono.thinkDifferent.Logic;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class LevelsManager implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener {
	public static LevelsManager levelsManager;

	public static MediaPlayer startSound = null;
	public static MediaPlayer playSound = null;
	public static MediaPlayer levelSound = null;
	public static MediaPlayer slideSubmit = null;
	public static MediaPlayer slideClear = null;
	public static MediaPlayer win = null;
	public static MediaPlayer clear = null;
	public static MediaPlayer lose = null;
	public static MediaPlayer rankSound = null;
	public static MediaPlayer facebookSound = null;
	static final int MAX_VOLUME = 100;

	public LevelsManager() {
		LevelsManager.levelsManager = this;
	}

	public static MediaPlayer runSounds(String SoundName, boolean isLooping,
			int soundType, Context context) {
		// Returns null when the flag for the given type is off; any other type value skips both
		// checks.
		MediaPlayer mps = null;
		if (soundType == SoundType.MUSIC
				&& !DataAccess.isMusic)
			return mps;
		if (soundType == SoundType.SOUND
				&& !DataAccess.isSound)
			return mps;
		mps = new MediaPlayer();
		try {
			AssetFileDescriptor f = context.getAssets().openFd(
					"sounds/" + SoundName);
			mps.setDataSource(f.getFileDescriptor(), f.getStartOffset(),
					f.getLength());
			f.close();
			mps.prepare();
			// Passes the instance set by the most recent constructor call, so a LevelsManager must
			// exist before sounds are run.
			mps.setOnPreparedListener(levelsManager);
			mps.setOnCompletionListener(levelsManager);
			mps.setLooping(isLooping);
			mps.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mps;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// A finished submit, clear or lose effect brings playSound back to 95.
		if (mediaPlayer == slideSubmit) {
			setSoundVolume(playSound, 95);
		}
		if (mediaPlayer == slideClear) {
			setSoundVolume(playSound, 95);
		}
		if (mediaPlayer == lose) {
			setSoundVolume(playSound, 95);
		}

	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		if (mediaPlayer == slideSubmit) {
			setSoundVolume(playSound, 30);
		}

		if (mediaPlayer == slideClear) {
			setSoundVolume(playSound, 30);
		}
		if (mediaPlayer == lose) {
			setSoundVolume(playSound, 30);
		}
		if (mediaPlayer == rankSound) {
			setSoundVolume(levelSound, 30);
		}
	}

	public static void setSoundVolume(MediaPlayer mediaPlayer, int VolumeNumber) {
		if (mediaPlayer != null) {
			try {
				// logarithmic scale from a 0..100 volume number
				final float volume = (float) (1 - (Math
						.log(MAX_VOLUME - VolumeNumber) / Math.log(MAX_VOLUME)));
				mediaPlayer.setVolume(volume, volume);
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		} else {
			Log.d("mhd", "mediaPlayer is null");
		}
	}

	/**
	 * Stops only the music players; effect slots keep playing, and stopped players stay in their
	 * slots.
	 */
	public static void MuteMusic() {
		if (startSound != null)
			startSound.stop();
		if (playSound != null)
			playSound.stop();
		if (levelSound != null)
			levelSound.stop();
		if (facebookSound != null)
			facebookSound.stop();
	}

}
