/*
 * Creates a recycler view holder for items of type T from the given parent view group.
 */
package app.player.api.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;

/** ViewHolder 创建工厂接口 */
public interface ViewHolderFactory<T> {
    AbsRecyclerViewHolder<T> createViewHolder(@NonNull ViewGroup parent);
}
