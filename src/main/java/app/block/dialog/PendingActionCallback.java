/*
 * Takes a Kotlin no-argument action for the implementer to run once it is ready.
 */
package app.block.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PendingActionCallback {
    void runWhenReady(Function0<Unit> action);
}
