/*
 * Dispatches a SimpleTaskInfo through the shared ActionDispatcher when run; kind 0 passes true as
 * the flag and kind 1 passes false, while any other kind throws NullPointerException.
 */
package unnamed;

import app.init.dispatch.ActionDispatcher;
import app.task.model.SimpleTaskInfo;

public final class FlagRunnable implements Runnable {
    public final int kind;

    public final Object action;

    public FlagRunnable(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> ActionDispatcher.dispatch(ActionDispatcher.INSTANCE, (SimpleTaskInfo) action, true);
            case 1 -> ActionDispatcher.dispatch(ActionDispatcher.INSTANCE, (SimpleTaskInfo) action, false);
            default -> throw null;
        }
    }
}
