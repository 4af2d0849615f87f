/*
 * Creates a GL texture from an asset image and keeps its name so that it can be bound, deleted and
 * uploaded again after the context is lost. Both constructors upload at once through load, which
 * takes Main's current GL10, so they can run only after onSurfaceCreated has set it. The Bitmap is
 * recycled right after upload because GL keeps its own copy, and only the width and height are
 * kept.
 */
package com.prinefen.crimefighters.framwork.GL;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.prinefen.crimefighters.MainClasses.Main;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An asset image in GL. width and height are the units that regions are measured in: the image's
 * own size, or the atlas size that the 4-argument form gives.
 */
public class Texture {

    final Main main;
    final String fileName;
    /**
     * Zero after dispose; GameTest reads this field by reflection to see that a reload gives a new
     * name.
     */
    int textureId;
    public final float width, height;

    public Texture(Main main, String fileName) {
        this.main = main;
        this.fileName = fileName;
        Bitmap bitmap = load();
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        bitmap.recycle();
    }

    public Texture(Main main, String fileName, int width, int height) {
        this.main = main;
        this.fileName = fileName;
        // The bitmap's own size is ignored here, so regions use the given units: with width 1024,
        // a region at x 256 gets u 0.25 whatever the image's pixel width.
        load().recycle();
        this.width = width;
        this.height = height;
    }

    private Bitmap load() {
        GL10 gl = main.getGlGraphics().getGL();
        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        textureId = ids[0];
        try (InputStream in = main.getAssets().open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            // No texture stays bound after loading, so drawing must go through bind, as
            // SpriteBatcher.beginBatch does.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
            return bitmap;
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
        }
    }

    /**
     * Uploads the image again, for a GL context that was lost while paused.
     */
    public void reload() {
        // Disposing then loading gives a fresh texture name, which GameTest checks by comparing
        // textureId before and after a resume.
        dispose();
        load().recycle();
    }

    public void bind() {
        main.getGlGraphics().getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void dispose() {
        GL10 gl = main.getGlGraphics().getGL();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        gl.glDeleteTextures(1, new int[]{textureId}, 0);
        textureId = 0;
    }
}
