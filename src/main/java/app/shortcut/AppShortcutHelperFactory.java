package app.shortcut;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Supplies the instance for the lazy getInstance holder.
 */
public final class AppShortcutHelperFactory extends Lambda implements Function0<AppShortcutHelper> {

    @Override
    public final AppShortcutHelper invoke() {
        return new AppShortcutHelper();
    }

    public static final AppShortcutHelperFactory INSTANCE = new AppShortcutHelperFactory();

    public AppShortcutHelperFactory() {
        super(0);
    }
}
