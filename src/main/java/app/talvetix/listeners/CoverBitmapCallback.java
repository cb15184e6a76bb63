/*
 * Tints a list item's background from its loaded cover image. When the bitmap arrives, its
 * dominant color is toned through an HSV and alpha adjustment and applied to the holder's back
 * view.
 */
package app.talvetix.listeners;

import android.graphics.Bitmap;
import android.view.View;

import app.image.loader.callback.BitmapCallback;
import app.image.BitmapUtils;
import app.image.ThreadUtils;
import com.fenrivel.novel.pages.talvetix.holder.AudioListHolder;

public final class CoverBitmapCallback extends BitmapCallback {
    public final AudioListHolder.Adapter.ViewHolder holder;

    public CoverBitmapCallback(AudioListHolder.Adapter.ViewHolder viewHolder) {
        super();
        this.holder = viewHolder;
    }

    /**
     * The work is posted to the main thread because Android views may only be changed on the UI
     * thread.
     */
    @Override
    public void onBitmapLoaded(final Bitmap bitmap) {
        // Tints the background with a color taken from the loaded cover
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // The back view comes from the holder's lazy delegate, so the first access here
                // creates it.
                int dominantColor = BitmapUtils.getDominantColor(bitmap, Integer.MIN_VALUE);
                ((View) holder.backHolder$delegate.getValue()).setBackgroundColor(BitmapUtils.adjustHsvAlpha(dominantColor, 0.24f, 0.71f, 0.24f));
            }
        });
    }
}
