package app.talvetix.shortvideo.bind;

import android.view.View;
import android.widget.ImageView;

import app.image.BitmapUtils;

import com.fenrivel.novel.pages.talvetix.holder.shortvideo.ShortVideoInfiniteDoubleColumnsHolder;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 在主线程按主色设置卡片蒙层和背景色
 */
public final class CoverMaskApplyTask implements Runnable {
    public final int color;
    public final ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder holder;

    public CoverMaskApplyTask(ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder cellViewHolder, int i) {
        this.holder = cellViewHolder;
        this.color = i;
    }

    @Override
    public final void run() {
        ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder cellViewHolder = this.holder;
        int i = this.color;
        // Both mask views are asserted non-null, while cardBgView is null-checked. Only the
        // background view is optional.
        ImageView imageView = cellViewHolder.getCardBgMask();
        Intrinsics.checkNotNullExpressionValue(imageView, "cardBgMask");
        cellViewHolder.applyGradientMask(i, imageView, R.drawable.bg_short_video_card_mask_1, 1.0f);
        ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder cellViewHolder2 = this.holder;
        int i2 = this.color;
        ImageView imageView2 = cellViewHolder2.getCardBgMaskV2();
        Intrinsics.checkNotNullExpressionValue(imageView2, "cardBgMaskV2");
        // All three views use the same dominant color. The first mask uses 1.0f, this one 0.48f,
        // each with its own drawable.
        cellViewHolder2.applyGradientMask(i2, imageView2, R.drawable.bg_short_video_card_mask_2, 0.48f);
        ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder cellViewHolder3 = this.holder;
        int i3 = this.color;
        View view = cellViewHolder3.cardBgView;
        // The background color is derived from the same color through adjustHsvAlpha, not taken as
        // is.
        int adjustHsvAlpha = BitmapUtils.adjustHsvAlpha(i3, 0.04f, 0.94f, 1.0f);
        if (view != null) {
            view.setBackgroundColor(adjustHsvAlpha);
        }
    }
}
