package com.prinefen.crimefighters.framwork.Input;

/**
 * One touch: type 0 is a finger down, 1 a drag, 2 a finger up; x and y are view pixels from the
 * top-left corner.
 */
public class TouchEvents {

    public int type;
    public int x, y;
}
