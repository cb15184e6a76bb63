package app.vip.privilege;

/**
 * 权益状态变化回调接口
 */
public interface PrivilegeCallback {
    /** The user's login state changed. */
    default void onLoginStateChange() {
    }

    /** The user's subscription state changed. */
    default void onSubscribeStateChange() {
    }
}
