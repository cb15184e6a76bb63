// Stand-in for androidx.core.view.MenuHostHelper (androidx.core 1.7+, past the core 1.6.0 that aapt v1 can link here), written from its callers.
package androidx.core.view;

public class MenuHostHelper {
    private final Runnable onInvalidateMenuCallback;

    public MenuHostHelper(Runnable onInvalidateMenuCallback) {
        this.onInvalidateMenuCallback = onInvalidateMenuCallback;
    }

    /** The host's menu is built again without the provider's items. */
    public void removeMenuProvider(MenuProvider provider) {
        onInvalidateMenuCallback.run();
    }
}
