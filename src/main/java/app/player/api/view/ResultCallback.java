/*
 * Single-method callback that receives one boolean result.
 */
package app.player.api.view;

/** 结果回调接口 */
public interface ResultCallback {
    void onResult(boolean event);
}
