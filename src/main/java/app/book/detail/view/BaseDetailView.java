package app.book.detail.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bookdetail.data.BookDetailData;

/**
 * 书籍详情页视图基类
 *
 * @param <T> 视图所需的数据类型
 */
public abstract class BaseDetailView<T extends BookDetailData> {

    /** 宿主 Context */
    public final Context hostContext;

    /** 当前绑定的数据实例 */
    public T item;

    /**
     * The context is kept for the view's lifetime. item stays null until a caller assigns it.
     */
    public BaseDetailView(Context context) {
        this.hostContext = context;
    }

    /**
     * 创建视图
     *
     * @return 创建完成的 View 对象
     */
    public abstract View createView();

    /**
     * 数据变更回调
     */
    public abstract void onDataChanged();

    /**
     * 返回视图内的 RecyclerView
     *
     * @return RecyclerView 实例，默认返回 null
     */
    public RecyclerView getRecyclerView() {
        // Views without a list keep this null default, so callers must handle null.
        return null;
    }

    /**
     * 是否允许视图内容滚动
     *
     * @return 默认返回 true
     */
    public boolean canScroll() {
        return true;
    }

    /**
     * 是否需要展示标题栏
     *
     * @return 默认返回 false
     */
    public boolean needsTitleBar() {
        return false;
    }

}
