/*
 * Main-thread task that tints one card from a single color. Two gradient mask images get the color
 * through the holder's applyGradientMask, and the card background gets an HSV-adjusted variant of
 * the same color.
 */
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

    public CoverMaskApplyTask(ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder holder, int color) {
        this.holder = holder;
        this.color = color;
    }

    @Override
    public final void run() {
        ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder cellViewHolder = this.holder;
        ImageView bgMask = cellViewHolder.getCardBgMask();
        // The mask getters must return views, and a null fails here. By contrast, cardBgView below
        // is simply skipped when it is null.
        Intrinsics.checkNotNullExpressionValue(bgMask, "cardBgMask");
        cellViewHolder.applyGradientMask(this.color, bgMask, R.drawable.bg_short_video_card_mask_1, 1.0f);
        ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder cellViewHolder2 = this.holder;
        ImageView bgMaskV2 = cellViewHolder2.getCardBgMaskV2();
        Intrinsics.checkNotNullExpressionValue(bgMaskV2, "cardBgMaskV2");
        // The second mask uses its own drawable and 0.48 as the last factor, where the first used
        // 1.0.
        cellViewHolder2.applyGradientMask(this.color, bgMaskV2, R.drawable.bg_short_video_card_mask_2, 0.48f);
        ShortVideoInfiniteDoubleColumnsHolder.CellViewHolder cellViewHolder3 = this.holder;
        View cardBgView = cellViewHolder3.cardBgView;
        // Computed even when cardBgView is null; the result is used only if the view exists.
        int backgroundColor = BitmapUtils.adjustHsvAlpha(this.color, 0.04f, 0.94f, 1.0f);
        if (cardBgView != null) {
            cardBgView.setBackgroundColor(backgroundColor);
        }
    }
}
