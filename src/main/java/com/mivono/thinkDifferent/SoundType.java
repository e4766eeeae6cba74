/*
 * Integer tags passed to runSounds; MUSIC, value 2, marks the music track.
 */
package com.mivono.thinkDifferent;

final class SoundType {
    public static int SOUND=1;
    public static int MUSIC=2;
}
