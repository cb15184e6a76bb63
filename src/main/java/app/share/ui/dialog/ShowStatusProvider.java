/*
 * Answers whether a dialog is showing; its nested listener declares no callbacks.
 */
package app.share.ui.dialog;

/**
 * Dialog的显示状态提供者
 */
public interface ShowStatusProvider {

    /**
     * 是否显示中
     */
    boolean isShowing();

    interface ShowStatusListener {

    }
}
