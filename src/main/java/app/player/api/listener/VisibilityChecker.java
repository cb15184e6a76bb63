package app.player.api.listener;

/** 可见性检查器接口 */
public interface VisibilityChecker {
    /** 检查是否可见 */
    boolean isVisible();
}
