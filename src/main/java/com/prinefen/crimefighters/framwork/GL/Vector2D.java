/*
 * A mutable x, y pair; Camera2D.touchToWorld rewrites one in place, turning view pixels into world
 * units.
 */
package com.prinefen.crimefighters.framwork.GL;

public class Vector2D {

    public float x, y;

    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void add(float x, float y) {
        this.x += x;
        this.y += y;
    }
}
