/*
 * Box stored as a lower-left corner plus width and height, unlike GameObj, which keeps its center.
 */
package com.prinefen.crimefighters.framwork.GL;

public class Rectangle {

    public Vector2D lowerLeft;
    public float width, height;

    public Rectangle(float x, float y, float width, float height) {
        lowerLeft = new Vector2D(x, y);
        this.width = width;
        this.height = height;
    }

    /**
     * Replaces the corner with a new vector and keeps the size, so references to the old corner no
     * longer follow it.
     */
    public void set(float x, float y) {
        lowerLeft = new Vector2D(x,y);
    }
}
