package app.vip.privilege;

/**
 * 权益状态提供者接口
 */
public interface PrivilegeProvider {
}
