/*
 * Creates view holders for any data type that show an empty View and ignore whatever data they are
 * bound to.
 */
package app.ui.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

/**
 * <p>
 * 数据类型为 object 的通用工厂
 */
public class DefaultViewHolderFactory implements ViewHolderFactory<Object> {

    @Override
    public AbsRecyclerViewHolder<Object> createViewHolder(ViewGroup parent) {
        // The bare View is built with the parent's context and is never given content.
        View view = new View(parent.getContext());
        return new AbsRecyclerViewHolder<Object>(view) {
            @Override
            public void bindData(Object t, int position) {

            }
        };
    }
}
