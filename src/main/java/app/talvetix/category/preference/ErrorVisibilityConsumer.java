package app.talvetix.category.preference;

import android.view.View;
import android.widget.ImageView;

import com.fenrivel.novel.pages.talvetix.holder.category.CategoryHorizonListItemHolder;

import io.reactivex.functions.Consumer;

/**
 * Any error hides the updated sign with GONE, so a failed check never leaves it showing. A
 * holder without the view is left unchanged.
 */
public final class ErrorVisibilityConsumer implements Consumer<Throwable> {
    public final CategoryHorizonListItemHolder.HorizonListAdapter.ViewHolder holder;

    public ErrorVisibilityConsumer(CategoryHorizonListItemHolder.HorizonListAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable error) {
        ImageView imageView = this.holder.updatedSignView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }
}
