/*
 * Loads audio from the app's asset folder: long tracks become Music objects built from an asset
 * descriptor, and short effects go into one shared SoundPool and come back as Sound handles. Both
 * routes turn an IOException into a RuntimeException carrying the file name.
 */
package com.prinefen.crimefighters.framwork.Audio;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class KAudio {

    SoundPool soundPool;
    AssetManager assets;


    public KAudio(Activity activity) {
        // Makes the hardware volume keys adjust the music stream, the same stream the pool plays
        // on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // Up to 20 sounds can play at once on the music stream.
        this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    public Music newMusic(String filename) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(filename);
            Music music = new Music(assetDescriptor);
            // The descriptor is closed as soon as Music has been built from it.
            assetDescriptor.close();
            return music;
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load_start music '" + filename + "'");
        }
    }

    public Sound newSound(String filename) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(filename);
            // Priority 0; the returned id is how Sound refers to this sample in the shared pool.
            int soundId = soundPool.load(assetDescriptor, 0);
            assetDescriptor.close();
            return new Sound(soundPool, soundId);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load_start music '" + filename + "'");
        }
    }
}
