package app.book.detail.contract;

import com.fenrivel.baselib.base.AbsActivity;

/**
 * 书籍详情页View接口
 */
public interface DetailView {
    /**
     * 显示加载中状态
     */
    void showLoading();

    /**
     * 隐藏加载状态
     */
    void hideLoading();

    /**
     * 设置进度
     */
    void setProgress(int progress);

    /**
     * 设置视图列数
     */
    void setColumnCount(int columnCount);

    /**
     * 显示空状态
     */
    void showEmpty();

    /**
     * 显示指定状态码的界面
     * @param code 状态码
     */
    void showStatus(int code);

    /**
     * 显示Toast消息
     */
    void showToast(String msg);

    /**
     * 获取宿主Activity
     */
    AbsActivity getHostActivity();

    /**
     * 刷新标题
     */
    void refreshTitle();

    /**
     * 设置收藏状态
     */
    void setFavorite(boolean favorite);

    /**
     * 滚动到章节位置
     * @param index 目标章节序号
     */
    void scrollToChapter(int index);
}
