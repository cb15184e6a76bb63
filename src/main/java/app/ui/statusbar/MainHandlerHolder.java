package app.ui.statusbar;

/** Holder of the main-thread handler's state, shared as one instance. */
public final class MainHandlerHolder {
    public static final MainHandlerHolder INSTANCE = new MainHandlerHolder();

    private MainHandlerHolder() {
    }
}
