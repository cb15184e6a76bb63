package app.player.api.listener;

/** 面板显隐变更监听器 */
public interface VisibilityListener {
    /** 面板显示时 */
    void onShow();

    /** 面板隐藏时 */
    void onHide();

    /** 面板消失时 */
    void onDismiss();
}
