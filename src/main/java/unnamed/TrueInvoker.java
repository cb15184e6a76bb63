/*
 * Invokes the stored Function1 with true when run and ignores its result; kinds 0 and 1 act the
 * same, and any other kind throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TrueInvoker implements Runnable {
    public final int kind;

    public final Object callback;

    public TrueInvoker(int i, Object callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> ((Function1) callback).invoke(true);
            case 1 -> ((Function1) callback).invoke(true);
            default -> throw null;
        }
    }
}
