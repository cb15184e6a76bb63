/*
 * Callback with one method that reports the new enabled or disabled state.
 */
package app.callback2;

/**
 * 简单开关回调。
 */
public interface ToggleCallback {
    void onToggle(boolean enabled);
}
