/*
 * Game object kept as a center position plus a lower-left corner derived from it, with velocity
 * and acceleration vectors only for moving objects.
 */
package com.prinefen.crimefighters.framwork.GL;

public class GameObj {

    public final Vector2D lowerLeft;
    public final Vector2D position;

    public final float width;
    public final float height;

    public Vector2D acc;
    public Vector2D velocity;


    //uses for hasMotionGO set true
    //not using movable objs set false
    public GameObj(float x, float y, float width, float height, boolean hasMotionGO) {
        this.width = width;
        this.height = height;
        this.position = new Vector2D(x, y);
        // For example, center (100, 50) with size 20 by 10 gives the corner (90, 45).
        this.lowerLeft = new Vector2D(x - width / 2, y - height / 2);
        // When false, acc and velocity stay null.
        if (hasMotionGO) {
            this.acc = new Vector2D();
            this.velocity = new Vector2D();
        }

    }

    /**
     * Moves the center by the offset, then recomputes the corner so overlap tests see the new
     * place.
     */
    public void objUpdating(float x1, float y1) {
        position.add(x1, y1);
        lowerLeft.set(position.x - width / 2, position.y - height / 2);
    }
}
