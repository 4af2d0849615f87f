package com.prinefen.crimefighters.MainClasses;

/**
 * One screen of the game in the 800x480 world. Main calls update and then present once a frame.
 */
public abstract class Screen {

    protected final Main main;
    /**
     * Set by back_Pressed in most screens; the next update leaves the screen.
     */
    public boolean endScreen;

    public Screen(Main main) {
        this.main = main;
    }

    /**
     * A y measured down from the top of the world, as the camera's y measured up from the bottom.
     */
    public float h(int y) {
        return 480 - y;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    public abstract void back_Pressed();
}
