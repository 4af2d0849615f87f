/*
 * Plays a device's part through Robolectric. Unlike a device, where GLSurfaceView calls
 * onDrawFrame from its own render thread, this driver calls onDrawFrame itself on the test thread.
 * Before each frame it advances the main looper's clock to the next 1/60 s mark.
 */
package com.prinefen.crimefighters.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prinefen.crimefighters.MainClasses.AssetsG;
import com.prinefen.crimefighters.MainClasses.AssetsSounds;
import com.prinefen.crimefighters.MainClasses.Main;
import com.prinefen.crimefighters.Screens.Army.AssetsArmy;
import com.prinefen.crimefighters.Screens.Police.AssetsPolice;
import com.prinefen.crimefighters.Screens.SWAT.AssetsSwat;
import com.prinefen.crimefighters.ads.InterstitialAd;
import com.prinefen.crimefighters.framwork.Audio.Music;
import com.prinefen.crimefighters.framwork.GL.Texture;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The host's side of the game under Robolectric, doing only what a device does: it gives Main's
 * renderer a GL surface (a GL10 stand-in), steps frames at 60 a second of the host's clock,
 * delivers touches and Back, pauses and resumes the Activity, and reports what a player would see
 * and hear after each step. Runs inside a Robolectric test.
 */
public class HostDriver {

    /** What happened during one step. */
    public static class Report {
        public String screen;
        public final List<String> sounds = new ArrayList<>();
        public final List<String> musicStarted = new ArrayList<>();
        public final List<String> musicStopped = new ArrayList<>();
        public long vibrationMs;
        public Boolean torch;
        public final List<Intent> pages = new ArrayList<>();
        public boolean adShown, closed;
        /** Sprites the last frame drew, per texture file; empty while paused. */
        public final Map<String, Integer> drawn = new LinkedHashMap<>();

        public int sprites(String textureFile) {
            return drawn.getOrDefault(textureFile, 0);
        }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder("screen " + screen + "\n");
            line(out, "sounds", sounds);
            line(out, "music started", musicStarted);
            line(out, "music stopped", musicStopped);
            if (vibrationMs > 0) out.append("  vibration ").append(vibrationMs).append(" ms\n");
            if (torch != null) out.append("  torch ").append(torch ? "on" : "off").append('\n');
            pages.forEach(page -> out.append("  page opened: ").append(page.getDataString()).append('\n'));
            if (adShown) out.append("  interstitial ad shown\n");
            if (closed) out.append("  game closed\n");
            out.append("  drawn: ").append(drawn).append('\n');
            return out.toString();
        }

        private static void line(StringBuilder out, String name, List<String> items) {
            if (!items.isEmpty()) out.append("  ").append(name).append(": ").append(String.join(", ", items)).append('\n');
        }
    }

    public final Main main;
    final ActivityController<Main> controller;
    final GL10Stub gl = new GL10Stub();
    final CameraManager cameras;
    final Map<MediaPlayer, String> musics = new LinkedHashMap<>();
    final Set<String> playing = new LinkedHashSet<>();
    final Map<String, Integer> lastFrame = new LinkedHashMap<>();
    final List<String> soundNames = new ArrayList<>();
    long frames, startMs;
    boolean paused, torchOn, closed;
    int adRequests;

    /** Starts the game as the launcher does and gives it its GL surface. */
    public HostDriver() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AssetManager assets = context.getAssets();
        for (String file : assets.list("sounds")) {
            try (AssetFileDescriptor fd = assets.openFd("sounds/" + file)) {
                ShadowAssetSoundPool.NAMES.put(fd.getStartOffset(), "sounds/" + file);
                soundNames.add("sounds/" + file);
            }
        }
        DataSource.setFileDescriptorTransform((fd, offset) -> ShadowAssetSoundPool.NAMES.get(offset));
        // Every music asset reports a 1000 ms length and no preparation delay, whatever the file
        // holds, unlike a device's MediaPlayer, which takes these from the media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", camera);
        ShadowVibrator.reset();
        adRequests = InterstitialAd.requests;

        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        Field player = Music.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        for (Field field : AssetsSounds.class.getFields()) {
            if (field.getType() == Music.class) {
                MediaPlayer mp = (MediaPlayer) player.get(field.get(null));
                for (String name : soundNames) {
                    if (shadowOf(mp).getDataSource().equals(DataSource.toDataSource(name))) {
                        musics.put(mp, name);
                    }
                }
            }
        }
        startMs = SystemClock.uptimeMillis();
        surface();
        frame();
    }

    private View view() {
        return ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void surface() {
        View view = view();
        // The EGL config passed here is null, whereas GLSurfaceView passes the config it chose for
        // the surface.
        main.onSurfaceCreated(gl.gl, null);
        main.onSurfaceChanged(gl.gl, view.getWidth(), view.getHeight());
    }

    /** Runs one line of a touch script and tells what happened. */
    public Report step(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "down":
                touch(MotionEvent.ACTION_DOWN, words);
                break;
            case "drag":
                touch(MotionEvent.ACTION_MOVE, words);
                break;
            case "up":
                touch(MotionEvent.ACTION_UP, words);
                break;
            case "back":
                main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                frame();
                break;
            case "wait":
                long count = Math.round(Double.parseDouble(words[1]) * 60);
                for (long i = 0; i < count; i++) frame();
                break;
            case "pause":
                controller.pause();
                paused = true;
                lastFrame.clear();
                break;
            case "resume":
                controller.resume();
                paused = false;
                surface();
                frame();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        return report();
    }

    private void touch(int action, String[] words) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                Float.parseFloat(words[1]), Float.parseFloat(words[2]), 0);
        view().dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    /** One frame at 60 a second of the host's clock; while paused the clock runs and nothing draws. */
    private void frame() {
        frames++;
        long next = startMs + Math.round(frames * 1000 / 60.0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next - SystemClock.uptimeMillis()));
        if (paused || main.isFinishing()) return;
        gl.sprites.clear();
        main.onDrawFrame(gl.gl);
        lastFrame.clear();
        Map<Integer, String> names = textureNames();
        gl.sprites.forEach((id, n) -> {
            if (n > 0) lastFrame.merge(names.getOrDefault(id, "texture " + id), n, Integer::sum);
        });
    }

    private static Map<Integer, String> textureNames() {
        Map<Integer, String> names = new LinkedHashMap<>();
        try {
            Field id = Texture.class.getDeclaredField("textureId");
            Field file = Texture.class.getDeclaredField("fileName");
            id.setAccessible(true);
            file.setAccessible(true);
            for (Class<?> holder : new Class<?>[]{AssetsG.class, AssetsArmy.class, AssetsPolice.class, AssetsSwat.class}) {
                for (Field field : holder.getFields()) {
                    Object texture = field.getType() == Texture.class ? field.get(null) : null;
                    if (texture != null) names.put(id.getInt(texture), (String) file.get(texture));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    /** Textures made and not yet deleted. */
    public int liveTextures() {
        return gl.live.size();
    }

    private Report report() throws IOException, ReflectiveOperationException {
        Report report = new Report();
        Field screen = Main.class.getDeclaredField("screen");
        screen.setAccessible(true);
        report.screen = screen.get(main).getClass().getSimpleName();
        ShadowAssetSoundPool pool = ShadowAssetSoundPool.last;
        for (String name : soundNames) {
            for (int i = pool.getPathPlaybacks(name).size(); i > 0; i--) report.sounds.add(name);
        }
        pool.clearPlayed();
        musics.forEach((mp, name) -> {
            if (mp.isPlaying() && playing.add(name)) report.musicStarted.add(name);
            if (!mp.isPlaying() && playing.remove(name)) report.musicStopped.add(name);
        });
        report.vibrationMs = shadowOf(main.getSystemService(android.os.Vibrator.class)).getMilliseconds();
        ShadowVibrator.reset();
        try {
            boolean torch = shadowOf(cameras).getTorchMode("0");
            if (torch != torchOn) report.torch = torchOn = torch;
        } catch (IllegalArgumentException | NullPointerException e) {
            // the torch was never switched
        }
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            report.pages.add(intent);
        }
        report.adShown = InterstitialAd.requests > adRequests;
        adRequests = InterstitialAd.requests;
        report.closed = main.isFinishing() && !closed;
        closed = main.isFinishing();
        report.drawn.putAll(lastFrame);
        return report;
    }
}
