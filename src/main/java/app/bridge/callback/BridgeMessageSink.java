package app.bridge.callback;

/**
 * 桥接消息接收器接口
 */
public interface BridgeMessageSink {
}
