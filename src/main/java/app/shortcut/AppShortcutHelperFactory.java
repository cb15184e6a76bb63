/*
 * A Kotlin Function0 that returns a new AppShortcutHelper on each invoke. The singleton's lazy
 * uses INSTANCE, so one helper results.
 */
package app.shortcut;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppShortcutHelperFactory extends Lambda<AppShortcutHelper> implements Function0<AppShortcutHelper> {

    @Override
    public final AppShortcutHelper invoke() {
        return new AppShortcutHelper();
    }

    public static final AppShortcutHelperFactory INSTANCE = new AppShortcutHelperFactory();

    public AppShortcutHelperFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }
}
