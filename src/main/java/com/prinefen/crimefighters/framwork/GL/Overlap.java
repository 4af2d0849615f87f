/*
 * Axis-aligned box tests based on lower-left corners and sizes: one between two GameObj boxes, and
 * two overloads that check whether a point lies inside a Rectangle.
 */
package com.prinefen.crimefighters.framwork.GL;

public class Overlap {

    /**
     * Strict comparisons, so boxes that only share an edge do not overlap.
     */
    public static boolean overlapRectangles(GameObj first, GameObj second) {
        return first.lowerLeft.x < second.lowerLeft.x + second.width
                && first.lowerLeft.x + first.width > second.lowerLeft.x
                && first.lowerLeft.y < second.lowerLeft.y + second.height
                && first.lowerLeft.y + first.height > second.lowerLeft.y;
    }

    /**
     * Inclusive bounds: a rectangle at x 30 with width 150 accepts both x 30 and x 180.
     */
    public static boolean pointInRectangle(Rectangle rec, Vector2D p) {
        return rec.lowerLeft.x <= p.x && rec.lowerLeft.x + rec.width >= p.x
                && rec.lowerLeft.y <= p.y && rec.lowerLeft.y + rec.height >= p.y;
    }

    public static boolean pointInRectangle(Rectangle rec, float x, float y) {
        return rec.lowerLeft.x <= x && rec.lowerLeft.x + rec.width >= x
                && rec.lowerLeft.y <= y && rec.lowerLeft.y + rec.height >= y;
    }

}
