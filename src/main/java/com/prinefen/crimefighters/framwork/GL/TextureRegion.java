package com.prinefen.crimefighters.framwork.GL;

/**
 * A part of a texture, given in its units from the top-left corner, as texture coordinates.
 */
public class TextureRegion {

    public final float u1, v1, u2, v2;
    public final Texture texture;

    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.width, texture.height);
    }

    public TextureRegion(Texture texture, float x, float y, float width, float height) {
        this.texture = texture;
        u1 = x / texture.width;
        v1 = y / texture.height;
        u2 = u1 + width / texture.width;
        v2 = v1 + height / texture.height;
    }
}
