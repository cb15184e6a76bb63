/*
 * Handles a loaded cover bitmap for one banner tab by extracting its dominant color and handing it
 * to BannerGradientUpdater on the main thread. Any failure during extraction is logged against the
 * banner view's tag and does not reach the caller.
 */
package app.bookdetail.banner;

import android.graphics.Bitmap;
import android.util.Log;

import app.image.BitmapUtils;
import app.image.LogUtils2;
import app.image.ThreadUtils;
import app.sdk.core.request.BitmapLoadListener;

import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView;
import com.fenrivel.novel.pages.detail.widget.BookDetailSlideBannerView;

import kotlin.jvm.internal.Intrinsics;

public final class BannerImageLoader extends BitmapLoadListener {
    public final BookDetailSlideBannerView.TabHolder holder;
    public final BookDetailSlideBannerView view;
    public final int position;


    public BannerImageLoader(BookDetailSlideBannerView.TabHolder holder, BookDetailSlideBannerView view, int position) {
        super();
        this.holder = holder;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The "load more" placeholder keeps its default colors
        if(Intrinsics.areEqual("loading_more_holder", this.holder.data.bookCoverUrl) ^ true) {
            try {
                // The flag is set before extraction, so it stays true even if getDominantColor
                // throws.
                this.holder.bindSkipped = true;
                int dominantColor = BitmapUtils.getDominantColor(bitmap, -2147483648);
                // The holder, view and position captured at construction are passed on unchanged,
                // so the colors land on the tab this loader was created for.
                ThreadUtils.runOnMainThread(new BannerGradientUpdater(this.view, dominantColor, this.position, this.holder));
            } catch (Exception e) {
                BaseBindViewPageSlideBannerView bannerView = this.view;
                int initialIndex = BookDetailSlideBannerView.initialIndex;
                LogUtils2.errorLogAlt(bannerView.tag, "loadImage, error=%s", Log.getStackTraceString(e));
            }

        }
    }
}
