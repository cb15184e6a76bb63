/*
 * Shows the updated sign of a list item when the emitted flag is true and hides it with GONE when
 * the flag is false. A holder without the view is left unchanged.
 */
package app.talvetix.category.preference;

import android.view.View;
import android.widget.ImageView;

import com.fenrivel.novel.pages.talvetix.holder.category.CategoryHorizonListItemHolder;

import io.reactivex.functions.Consumer;

public final class ViewVisibilityConsumer implements Consumer<Boolean> {
    public final CategoryHorizonListItemHolder.HorizonListAdapter.ViewHolder holder;

    public ViewVisibilityConsumer(CategoryHorizonListItemHolder.HorizonListAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Boolean updated) {
        // Unboxing a null Boolean here throws a NullPointerException.
        if (updated.booleanValue()) {
            ImageView imageView = this.holder.updatedSignView;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        ImageView imageView = this.holder.updatedSignView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }
}
