/*
 * Hides the holder's updated-sign image whenever any value arrives, ignoring the value itself; a
 * holder without that image is left untouched.
 */
package app.talvetix.listeners;

import android.view.View;
import android.widget.ImageView;

import com.fenrivel.novel.pages.talvetix.holder.HorizonListItemHolder;

import io.reactivex.functions.Consumer;

public final class CoverHideOnErrorConsumer<T> implements Consumer {
    public final HorizonListItemHolder.HorizonListAdapter.ViewHolder $holder;

    public CoverHideOnErrorConsumer(HorizonListItemHolder.HorizonListAdapter.ViewHolder viewHolder) {
        this.$holder = viewHolder;
    }

    @Override
    public void accept(Object obj) {
        // The image is read from the holder on each call, so it acts on whatever view the holder
        // holds at that moment.
        ImageView imageView = this.$holder.ivUpdatedSign;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }
}
