package app.vip.privilege;

/**
 * 权益状态变化回调接口
 */
public interface PrivilegeCallback {
}
