/*
 * Registers itself as the view's touch listener, turns each MotionEvent into a TouchEvents on the
 * UI thread and queues it in buffer. The game thread drains the queue through getTouchEvents. Both
 * sides lock buffer, while events is used only by the caller of getTouchEvents.
 */
package com.prinefen.crimefighters.framwork.Input;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches on the UI thread and hands them to the game thread.
 */
public class Input implements View.OnTouchListener {

    final List<TouchEvents> buffer = new ArrayList<>();
    final List<TouchEvents> events = new ArrayList<>();

    public Input(View view) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchEvents touch = new TouchEvents();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Codes follow TouchEvents: 0 is down, 1 is drag, and 2 is everything else,
                // including up and cancel.
                touch.type = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                touch.type = 1;
                break;
            default:
                touch.type = 2;
        }
        // For a move the action index is 0, so a drag reports the first pointer only.
        int index = event.getActionIndex();
        touch.x = (int) event.getX(index);
        touch.y = (int) event.getY(index);
        synchronized (buffer) {
            buffer.add(touch);
        }
        return true;
    }

    /**
     * The touches since the last call, oldest first.
     */
    public List<TouchEvents> getTouchEvents() {
        synchronized (buffer) {
            events.clear();
            events.addAll(buffer);
            buffer.clear();
        }
        // The same list is cleared by the next call, so callers must finish with it first.
        return events;
    }
}
