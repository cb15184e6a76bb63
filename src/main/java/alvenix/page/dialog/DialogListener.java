package alvenix.page.dialog;

/**
 * 弹窗监听器接口
 * 用于监听弹窗的显示和消失状态
 */
public interface DialogListener {
    /**
     * 弹窗显示时调用
     */
    void onShow();

    /**
     * 弹窗消失时调用
     */
    void onDismiss();

    /** The dialog could not be shown; errCode and msg tell why. */
    default void onFail(int errCode, String msg) {
    }
}
