/*
 * Click listener for one media grid cell that forwards to the holder's listener with the item and
 * the stored position: kind 0 reports a thumbnail click, and kind 1 a check-state change.
 */
package unnamed;

import android.view.View;

import com.belnevio.lorviren.model.MediaItem;
import com.belnevio.lorviren.ui.list.MediaGridHolder;

public final class MediaItemClickListener implements View.OnClickListener {
    public final int kind;

    public final int position;

    public final Object holder;

    public final Object item;

    public MediaItemClickListener(int kind, int position, Object holder, Object item) {
        this.position = position;
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The holder is cast before the switch, so a wrong holder type fails even for an unknown
        // kind; any kind other than 0 or 1 throws NullPointerException.
        MediaGridHolder holder = (MediaGridHolder) this.holder;
        switch (kind) {
            case 0 -> holder.listener.onThumbClick(holder.thumbnail, (MediaItem) item, position);
            case 1 -> holder.listener.onCheckChanged(holder.checkView, (MediaItem) item, position);
            default -> throw null;
        }
    }
}
