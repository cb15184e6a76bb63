/*
 * Image postprocessor for a double-column card cover. When the bitmap arrives, it extracts a
 * dominant color and posts a CoverMaskApplyTask to the main thread to tint the card. It does this
 * only while the card still shows the same cover url.
 */
package app.talvetix.shortvideo.bind;

import android.graphics.Bitmap;

import app.image.BitmapUtils;
import app.image.ThreadUtils;
import app.book.model.ItemDataModel;

import com.facebook.imagepipeline.request.BasePostprocessor;

import com.fenrivel.novel.pages.talvetix.holder.shortvideo.ShortVideoInfiniteDoubleColumnsHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 封面加载完成后获取主色，仍是当前书籍时交给主线程设置卡片颜色
 */
public final class CoverBitmapTarget extends core.image.loader.request.ImageDecodeOptions {
    public final String url;
    public final ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder cellViewHolder;

    public CoverBitmapTarget(String str, ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder cellViewHolder) {
        this.url = str;
        this.cellViewHolder = cellViewHolder;
    }

    @Override // com.facebook.imagepipeline.request.BasePostprocessor
    public void process(Bitmap bitmap) {
        String str = this.url;
        ItemDataModel book = this.cellViewHolder.getBook();
        // Guards against recycled holders. If the holder now has no book, or has a book whose
        // thumbUrl differs from the url this target was built with, the bitmap is ignored.
        if (Intrinsics.areEqual(str, book != null ? book.thumbUrl : null)) {
            try {
                // Failures in color extraction or posting are swallowed by the catch below,
                // leaving the card untinted.
                int dominantColor = BitmapUtils.getDominantColor(bitmap, Integer.MIN_VALUE);
                ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder cellViewHolder = this.cellViewHolder;
                ThreadUtils.runOnMainThread(new CoverMaskApplyTask(cellViewHolder, dominantColor));
            } catch (Exception unused) {
            }
        }
    }
}
