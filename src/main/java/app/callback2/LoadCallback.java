/*
 * Callback with two outcomes for a load: completion, or failure with a message.
 */
package app.callback2;

/**
 * 通用加载回调：完成/失败。
 */
public interface LoadCallback {
    void onComplete();
    void onError(String msg);
}
