package app.bridge.callback;

/**
 * 桥接结果回调接口
 */
public interface BridgeResultCallback {
}
