/*
 * Shows or hides the holder's updated-sign image from a Boolean value: true makes it visible,
 * false sets it to gone, and a missing image view is skipped in both branches.
 */
package app.talvetix.listeners;

import android.view.View;
import android.widget.ImageView;

import com.fenrivel.novel.pages.talvetix.holder.HorizonListItemHolder;

import io.reactivex.functions.Consumer;

public final class CoverVisibilityConsumer<T> implements Consumer {
    public final HorizonListItemHolder.HorizonListAdapter.ViewHolder $holder;

    public CoverVisibilityConsumer(HorizonListItemHolder.HorizonListAdapter.ViewHolder viewHolder) {
        this.$holder = viewHolder;
    }

    @Override
    public void accept(Object obj) {
        // The incoming value must be a Boolean; any other type fails the cast.
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            ImageView imageView = this.$holder.ivUpdatedSign;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView imageView2 = this.$holder.ivUpdatedSign;
            if (imageView2 != null) {
                // The hidden sign takes no layout space.
                imageView2.setVisibility(View.GONE);
            }
        }
    }
}
