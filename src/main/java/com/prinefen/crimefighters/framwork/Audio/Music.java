/*
 * Wraps one MediaPlayer reading a slice of an asset file, and tracks in prepared whether it can
 * start. The constructor prepares it at once; stop leaves it unprepared, and play prepares again
 * before starting, because a stopped MediaPlayer must be prepared before it can start again.
 */
package com.prinefen.crimefighters.framwork.Audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A longer sound streamed by a MediaPlayer. stop() may be called at any time, and play() starts
 * it again afterwards.
 */
public class Music {

    final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * False only between stop and the next play.
     */
    boolean prepared;

    public Music(AssetFileDescriptor assetDescriptor) throws IOException {
        mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                assetDescriptor.getStartOffset(), assetDescriptor.getLength());
        prepare();
    }

    private void prepare() throws IOException {
        mediaPlayer.prepare();
        prepared = true;
    }

    public void play() {
        try {
            if (!prepared) {
                prepare();
            }
            mediaPlayer.start();
        } catch (IOException e) {
            // A failed prepare becomes unchecked, so callers such as AssetsSounds.resume_music
            // need no try block.
            throw new RuntimeException("Couldn't play music", e);
        }
    }

    public void stop() {
        if (prepared) {
            mediaPlayer.stop();
            prepared = false;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }
}
