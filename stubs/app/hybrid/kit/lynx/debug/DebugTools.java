// Stands in for the hybrid monitor kit's debug tools; written from its callers: no debug tool is attached, so a debug action is not run.
package app.hybrid.kit.lynx.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugTools {
    public static final DebugTools instance = new DebugTools();

    public void execute(Function0<Unit> action) {
    }
}
