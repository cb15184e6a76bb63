package app.share.ui.dialog;

/**
 * 用来检查 Dialog 是否显示
 */
public interface ShowStateChecker {

    /**
     * 是否显示
     */
    boolean isShowing();

    /**
     * Declares no methods, so it delivers no show-state callbacks.
     */
    interface ShowStateListener {
    }
}
