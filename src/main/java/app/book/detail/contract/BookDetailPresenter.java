package app.book.detail.contract;

import android.os.Bundle;

import app.bookdetail.data.BookDetailData;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

/**
 * 书籍详情页 Presenter 接口
 */
public interface BookDetailPresenter {
    /**
     * 加载书籍详情数据
     */
    void load();

    /**
     * 刷新数据
     */
    void refresh();

    /**
     * 设置加载状态回调监听器
     *
     * @param loadListener 加载状态回调监听器
     */
    void setLoadListener(OnLoadListener loadListener);

    /**
     * 设置书籍详情事件监听器
     *
     * @param detailListener 详情事件监听器
     */
    void setDetailListener(OnBookActionListener detailListener);

    /**
     * 获取详情数据集合
     *
     * @return 详情数据集合
     */
    BookDetailData getViewState();

    /**
     * 获取当前书籍的详情数据
     *
     * @return 书籍详情实体
     */
    ApiBookInfo getBookInfo();

    /**
     * 检查详情数据是否已加载完成
     */
    boolean isReady();

    /**
     * 检查是否有有效数据
     */
    boolean hasData();

    /**
     * 判断当前是否可以退出详情页
     */
    boolean canExit();

    /**
     * 设置当前详情 Tab 位置
     *
     * @param tabPosition Tab 序号
     */
    void setTabPosition(int tabPosition);

    /**
     * 通用的业务操作处理入口
     *
     * @param actionType 操作类型标识
     * @param extra 操作附带的额外参数
     * @return true 表示操作已被消费
     */
    boolean handleAction(final int actionType, final String extra);

    /**
     * 保存当前详情页的状态信息
     *
     * @param outState 用于存储状态信息的 Bundle 对象
     */
    void saveState(Bundle outState);

    /**
     * 恢复之前保存的详情页状态信息
     *
     * @param inState 包含之前保存状态信息的 Bundle 对象
     */
    void restoreState(Bundle inState);

    /**
     * 页面恢复时调用
     */
    void resume();

    /**
     * 设置页面的加载状态
     *
     * @param visible 是否显示加载状态
     */
    void setLoadingVisible(boolean visible);

    /**
     * 释放资源
     */
    void release();

    /**
     * 最终销毁清理
     */
    void destroy();



    /**
     * 加载状态回调接口
     */
    interface OnLoadListener {
        /**
         * 加载完成回调
         *
         * @param loadTime   加载耗时
         * @param fromCache  是否来自缓存
         */
        void onLoaded(int loadTime, boolean fromCache);
    }

    /**
     * 详情事件监听器
     */
    interface OnBookActionListener {
        /**
         * 收藏状态变更结果回调
         *
         * @param bookId    书籍 ID
         * @param favoriting 收藏状态
         */
        void onStatusChanged(String bookId, boolean favoriting);

        /**
         * 操作出错回调
         *
         * @param msg     错误信息
         */
        void onError(String msg);

    }

}
