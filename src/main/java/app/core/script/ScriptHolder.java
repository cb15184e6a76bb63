package app.core.script;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the callback that is told whether a script ran.
 */
public final class ScriptHolder {
    public final Function1<Boolean, Unit> callback;

    public ScriptHolder(Function1<Boolean, Unit> callback) {
        this.callback = callback;
    }
}
