/*
 * Callback with a hook for text messages and a separate hook for completion.
 */
package app.callback2;

/**
 * 回调：消息/完成。
 */
public interface ReportCallback {
    void onMessage(String msg);
    void onDone();
}
