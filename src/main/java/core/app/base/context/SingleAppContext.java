/*
 * Holds one shared context, created lazily with double-checked locking by the first call that
 * passes a non-null context; it keeps that context's application context when one exists.
 */
package core.app.base.context;

import android.content.Context;

/**
 * The one application context, taken from the first caller's context.
 */
public final class SingleAppContext {
    private static volatile SingleAppContext instance;
    public final Context context;

    private SingleAppContext(Context context) {
        this.context = context;
    }

    public static SingleAppContext inst(Context context) {
        // A null context before creation returns null; once created, the argument is ignored and
        // the first instance is returned.
        if (instance == null && context != null) {
            synchronized (SingleAppContext.class) {
                if (instance == null) {
                    instance = new SingleAppContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }
}
