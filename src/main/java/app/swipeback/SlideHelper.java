/*
 * Keeps the decor and content views for a swipe-back slide. The static lastHash is shared by every
 * instance.
 */
package app.swipeback;

import android.view.View;

import androidx.annotation.NonNull;

import app.image.LogUtils2;

import com.bytedance.baselib.R;

public class SlideHelper {
    public static final int keyTag = R.id.key;
    public static int lastHash = 0;
    public final View contentView;
    public final View decorView;

    public SlideHelper(@NonNull View decorView, @NonNull View contentView) {
        this.contentView = contentView;
        this.decorView = decorView;
        // The shared lastHash survives only if the new decor view has the same hash, and otherwise
        // it resets to 0.
        if (lastHash != decorView.hashCode()) {
            lastHash = 0;
        }
        Object[] args = new Object[1];
        args[0] = Boolean.FALSE;
        // Always logs false as the bitmap-draw flag.
        LogUtils2.infoLogAlt(LogUtils2.TAG, "current slide isBitmapDrawEnabled = %s", args);
    }
}
