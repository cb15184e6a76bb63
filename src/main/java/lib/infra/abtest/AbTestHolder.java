package lib.infra.abtest;

import java.util.concurrent.Future;

/**
 * The state of the one AB fetch of this run.
 */
public final class AbTestHolder {
    public static final Object LOCK = new Object();
    public static volatile boolean ready;
    public static volatile boolean started;
    public static volatile Future<?> initFuture;

    private AbTestHolder() {
    }
}
