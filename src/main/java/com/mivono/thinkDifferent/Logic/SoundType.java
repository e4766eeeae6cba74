package com.mivono.thinkDifferent.Logic;

/**
 * Compared by value in runSounds to choose which setting applies.
 */
public final class SoundType {
	
	// kinds of sound for LevelsManager.runSounds
	public static int SOUND = 1;
	public static int MUSIC  = 2;

}
