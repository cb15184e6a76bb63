/*
 * Calls the ScriptHolder's callback with false when run; kinds 0 and 1 behave the same, and any
 * other kind throws NullPointerException.
 */
package unnamed;

import app.core.script.ScriptHolder;

public final class FalseInvoker implements Runnable {
    public final int kind;

    public final Object target;

    public FalseInvoker(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> ((ScriptHolder) target).callback.invoke(false);
            case 1 -> ((ScriptHolder) target).callback.invoke(false);
            default -> throw null;
        }
    }
}
