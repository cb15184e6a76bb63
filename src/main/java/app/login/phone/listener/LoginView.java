package app.login.phone.listener;

/**
 * 登录视图接口
 */
public interface LoginView {
    /**
     * 设置加载状态
     * @param loading true 显示加载中，false 隐藏加载
     */
    void setLoading(boolean loading);

    /**
     * 设置重试计数
     * @param count 重试次数
     */
    void setRetryCount(int count);

    /**
     * 获取是否已同意条款
     * @return true 已同意，false 未同意
     */
    Boolean getAgreed();

    /**
     * 设置是否已同意条款
     * @param agreed true 已同意，false 未同意
     */
    void setAgreed(Boolean agreed);

    /**
     * 清除错误信息
     */
    void dismissError();

    /**
     * 获取当前是否正在加载
     * @return true 加载中，false 未加载
     */
    boolean isLoading();
}
