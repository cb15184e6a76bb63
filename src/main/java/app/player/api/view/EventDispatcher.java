/*
 * Takes an event string and an int code, with a boolean-result callback.
 */
package app.player.api.view;

/** 事件分发接口 */
public interface EventDispatcher {
    void dispatch(String event, int code, ResultCallback callback);
}
