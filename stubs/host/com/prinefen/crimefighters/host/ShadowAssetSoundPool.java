package com.prinefen.crimefighters.host;

import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;

/**
 * Host-side shadow of SoundPool: a sound loaded from an asset descriptor gets a real id, kept under
 * the asset's name, so that the host can tell which asset played.
 */
@Implements(SoundPool.class)
public class ShadowAssetSoundPool extends ShadowSoundPool {

    /** Asset names by their offset in the resource apk, filled in by the host driver. */
    static final Map<Long, String> NAMES = new HashMap<>();
    static ShadowAssetSoundPool last;

    @Implementation
    protected int _load(FileDescriptor fd, long offset, long length, int priority) {
        last = this;
        return load(NAMES.getOrDefault(offset, String.valueOf(offset)), priority);
    }
}
