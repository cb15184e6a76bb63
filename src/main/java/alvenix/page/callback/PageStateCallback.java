package alvenix.page.callback;

import alvenix.page.PageId;

/**
 * 页面状态回调接口
 * 用于通知页面状态变化
 */
public interface PageStateCallback {
    /**
     * 页面准备状态变化时调用
     *
     * @param id 页面ID枚举值
     * @param ready 是否准备就绪
     */
    void onPageReadyChanged(PageId id, boolean ready);
}
