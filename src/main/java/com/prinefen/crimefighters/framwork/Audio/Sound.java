package com.prinefen.crimefighters.framwork.Audio;

import android.media.SoundPool;

/**
 * A short sound loaded into the SoundPool, played once per call.
 */
public class Sound {

    final SoundPool soundPool;
    final int soundId;

    public Sound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    public void play(float volume) {
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }
}
