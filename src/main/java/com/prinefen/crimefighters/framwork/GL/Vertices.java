/*
 * Holds interleaved x, y, u, v floats and 16-bit indices in direct native-order buffers, as GL10's
 * client-side arrays need, and draws them as indexed triangles. SpriteBatcher sets the indices
 * once and the vertices for every batch, then calls draw with six indices per sprite.
 */
package com.prinefen.crimefighters.framwork.GL;

import com.prinefen.crimefighters.framwork.Design.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Indexed vertices with a position (x, y) and texture coordinates (u, v) each.
 */
public class Vertices {

    /**
     * Bytes per vertex, four floats of four bytes, which is also the stride handed to GL.
     */
    static final int VERTEX_SIZE = 4 * 4;

    final GLGraphics glGraphics;
    final FloatBuffer vertices;
    final ShortBuffer indices;

    public Vertices(GLGraphics glGraphics, int maxVertices, int maxIndices) {
        this.glGraphics = glGraphics;
        vertices = ByteBuffer.allocateDirect(maxVertices * VERTEX_SIZE)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Two bytes per short index.
        indices = ByteBuffer.allocateDirect(maxIndices * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
    }

    public void setVertices(float[] values, int length) {
        vertices.clear();
        vertices.put(values, 0, length);
        // flip sets the limit to the floats just written, so only this batch's vertices are used.
        vertices.flip();
    }

    public void setIndices(short[] values) {
        indices.clear();
        indices.put(values);
        indices.flip();
    }

    public void draw(int triangleIndices) {
        GL10 gl = glGraphics.getGL();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        vertices.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
        // Position 2 starts the texture coordinate pointer at the first vertex's u, with the same
        // stride.
        vertices.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
        indices.position(0);
        // The count must not exceed the indices set; three sprites draw 18.
        gl.glDrawElements(GL10.GL_TRIANGLES, triangleIndices, GL10.GL_UNSIGNED_SHORT, indices);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
}
