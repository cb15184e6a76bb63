/*
 * Receives a loaded panel icon and sets it on the item's icon view. The bitmap is applied through
 * a post to the main looper, so the callback may arrive on any thread. Null or recycled bitmaps
 * are dropped, and a failed load leaves the current icon unchanged.
 */
package share.panel;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import share.api.callback.ImageResultCallback;

import com.bytedance.ug.sdk.share.impl.ui.panel.GeneralSharePanelAdapter;
import com.bytedance.ug.sdk.share.impl.ui.panel.PanelItemViewHolder;

public class PanelItemImageCallback implements ImageResultCallback {
    public final PanelItemViewHolder holder;
    public PanelItemImageCallback(GeneralSharePanelAdapter adapter, PanelItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        // A recycled bitmap can no longer be drawn, so it is rejected before posting.
        if (bitmap != null && !bitmap.isRecycled()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    holder.iconView.setImageBitmap(bitmap);
                }
            });

        }
    }

    @Override
    public void onFailed() {
    }
}
