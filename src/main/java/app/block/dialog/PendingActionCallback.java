package app.block.dialog;

import z.Unit;
import z.x.b.Function0;

/**
 * Takes a deferred action; the implementer decides when it runs.
 */
public interface PendingActionCallback {
    void runWhenReady(Function0<Unit> action);
}
