package app.lynx.behavior.text;

import app.lynx.behavior.event.TouchTarget;

/**
 * A run of text that receives touches itself; its events bubble up to its parent, the text
 * element.
 */
public class EventTargetSpan implements TouchTarget {

    private final int sign;

    private TouchTarget parent;

    public EventTargetSpan(int sign) {
        this.sign = sign;
    }

    @Override
    public int getSign() {
        return sign;
    }

    public TouchTarget getParent() {
        return parent;
    }

    public void setParent(TouchTarget parent) {
        this.parent = parent;
    }
}
