/*
 * Passes the stored text to DatabaseHandle.handleText for the stored handle when run; kinds 0 and
 * 1 do the same, and any other kind throws NullPointerException.
 */
package unnamed;

import audio.focus.DatabaseHandle;

public final class StringDispatchRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public final Object text;

    public StringDispatchRunnable(int i, Object target, Object text) {
        this.kind = i;
        this.target = target;
        this.text = text;
    }

    @Override
    public void run() {
        switch (kind) {
            // Both fields are cast only at run time, so a wrong type shows up as
            // ClassCastException here.
            case 0 -> DatabaseHandle.handleText((DatabaseHandle) target, (String) text);
            case 1 -> DatabaseHandle.handleText((DatabaseHandle) target, (String) text);
            default -> throw null;
        }
    }
}
