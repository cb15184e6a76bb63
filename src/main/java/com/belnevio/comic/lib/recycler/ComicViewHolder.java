/*
 * Base RecyclerView holder for comic pages. When scaling is requested and a reader config exists,
 * it wraps the item view in a HolderScaleView before handing it to RecyclerView. Subclasses extend
 * bind, which clears isBound. For scaled holders, bind also sizes the item from the config's
 * scroll setting, and when scrolling is allowed it undoes any zoom left from an earlier page so a
 * recycled holder starts unscaled.
 */
package com.belnevio.comic.lib.recycler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import app.comic.ComicReader;
import app.comic.event.PageData;
import app.comic.listener.ReaderSettings;

import com.belnevio.comic.lib.view.HolderScaleView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComicViewHolder extends RecyclerView.ViewHolder {
    public final ComicReader config;
    public final Handler mainHandler;
    public final boolean useScale;
    public boolean isBound;
    public boolean needsRefresh;

    public ComicViewHolder(View itemView, ComicReader config, boolean useScale, int defaultsMask) {
        // Bits of defaultsMask select the default values for config and useScale.
        this(itemView, (defaultsMask & 2) != 0 ? null : config, (defaultsMask & 4) != 0 ? false : useScale);
    }

    public ComicViewHolder(View itemView, ComicReader config, boolean useScale) {
        // The wrap happens only when useScale is true and config is non-null; otherwise itemView
        // itself is the holder's root, so later code cannot assume itemView is a HolderScaleView.
        super(useScale && config != null ? new HolderScaleView(itemView.getContext(), null, itemView, config, 2) : itemView);
        this.config = config;
        this.useScale = useScale;
        // Handler bound to the main looper, so anything posted to it runs on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    @CallSuper
    public void bind(PageData pageData) {
        Intrinsics.checkParameterIsNotNull(pageData, "pageData");
        this.isBound = false;
        if (this.useScale) {
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "this.itemView");
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Height defaults to WRAP_CONTENT and becomes MATCH_PARENT only when config, its
            // comicConfig and isCanScroll() all hold.
            int newHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

            ComicReader comicReader = this.config;
            if (comicReader != null) {
                ReaderSettings readerSettings = comicReader.comicConfig;
                if (readerSettings != null && readerSettings.isCanScroll()) {
                    newHeight = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }

            layoutParams.height = newHeight;

            View view2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "this.itemView");
            view2.setLayoutParams(layoutParams);

            ComicReader comicReader2 = this.config;
            if (comicReader2 != null) {
                ReaderSettings readerSettings = comicReader2.comicConfig;
                if (readerSettings != null && readerSettings.isCanScroll()) {
                    View view3 = this.itemView;
                    // If the item view was never wrapped (config was null at construction), view3
                    // becomes null and the reset below is skipped.
                    if (!(view3 instanceof HolderScaleView)) {
                        view3 = null;
                    }
                    HolderScaleView holderScaleView = (HolderScaleView) view3;
                    // Resetting only a zoomed view means the newly bound page appears at its
                    // unscaled size.
                    if (holderScaleView != null && holderScaleView.isScaled()) {
                        holderScaleView.reset();
                    }
                }
            }
        }
    }
}
