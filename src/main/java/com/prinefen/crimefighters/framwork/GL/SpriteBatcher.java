package com.prinefen.crimefighters.framwork.GL;

import com.prinefen.crimefighters.framwork.Design.GLGraphics;

/**
 * Gathers sprites of one texture and draws them in one call. A sprite is given by its centre and
 * size; a negative width or height mirrors it, and an angle in degrees turns it counter-clockwise.
 */
public class SpriteBatcher {

    final float[] verticesBuffer;
    final Vertices vertices;
    int bufferIndex;
    int numSprites;

    public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
        verticesBuffer = new float[maxSprites * 4 * 4];
        vertices = new Vertices(glGraphics, maxSprites * 4, maxSprites * 6);
        short[] indices = new short[maxSprites * 6];
        for (int i = 0, j = 0; i < indices.length; i += 6, j += 4) {
            indices[i] = (short) j;
            indices[i + 1] = (short) (j + 1);
            indices[i + 2] = (short) (j + 2);
            indices[i + 3] = (short) (j + 2);
            indices[i + 4] = (short) (j + 3);
            indices[i + 5] = (short) j;
        }
        vertices.setIndices(indices);
    }

    /**
     * Binds the texture and starts an empty batch; an unfinished batch before it is dropped.
     */
    public void beginBatch(Texture texture) {
        texture.bind();
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        vertices.setVertices(verticesBuffer, bufferIndex);
        vertices.draw(numSprites * 6);
    }

    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        drawSprite(x, y, width, height, 0, region);
    }

    public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
        drawSprite(x, y, width, height, angle, region, 0.5f, 0.5f);
    }

    /**
     * The sprite turns about the point that lies pivotX of its width from its left edge and pivotY
     * of its height from its top edge; (x, y) is the centre of the sprite before it turns.
     */
    public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region,
                           float pivotX, float pivotY) {
        float px = x - width / 2 + width * pivotX;
        float py = y + height / 2 - height * pivotY;
        float left = x - width / 2 - px, right = x + width / 2 - px;
        float bottom = y - height / 2 - py, top = y + height / 2 - py;
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        corner(px, py, left, bottom, cos, sin, region.u1, region.v2);
        corner(px, py, right, bottom, cos, sin, region.u2, region.v2);
        corner(px, py, right, top, cos, sin, region.u2, region.v1);
        corner(px, py, left, top, cos, sin, region.u1, region.v1);
        numSprites++;
    }

    private void corner(float px, float py, float dx, float dy, float cos, float sin, float u, float v) {
        verticesBuffer[bufferIndex++] = px + dx * cos - dy * sin;
        verticesBuffer[bufferIndex++] = py + dx * sin + dy * cos;
        verticesBuffer[bufferIndex++] = u;
        verticesBuffer[bufferIndex++] = v;
    }
}
