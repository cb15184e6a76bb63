package alvenix.page;

/**
 * 页面事件回调
 * 用于通知页面进入或退出事件
 */
public interface PageCallback {
    /**
     * 页面进入时调用
     *
     * @param triggerPageName 触发页面名称
     */
    void onPageEnter(String triggerPageName);

    /**
     * 页面退出时调用
     *
     * @param triggerPageName 触发页面名称
     */
    void onPageExit(String triggerPageName);
}
