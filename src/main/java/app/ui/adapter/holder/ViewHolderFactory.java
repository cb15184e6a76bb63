package app.ui.adapter.holder;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

/**
 * <p>
 * {@link AbsRecyclerViewHolder} 的创建器
 */
public interface ViewHolderFactory<T> {

    /**
     * 创建给定数据类型【{T}】的数据绑定器
     *
     * @param parent 父布局
     * @return holder
     */
    AbsRecyclerViewHolder<T> createViewHolder(ViewGroup parent);

}
