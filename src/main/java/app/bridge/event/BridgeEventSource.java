package app.bridge.event;

/**
 * 桥接服务事件源接口
 */
public interface BridgeEventSource {
}
