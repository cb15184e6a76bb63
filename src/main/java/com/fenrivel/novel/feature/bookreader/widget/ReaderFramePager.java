/*
 * Frame pager that draws its top-bar step only when a page controller with a client is present,
 * and otherwise logs and draws nothing. On the book-end recommendation page it returns without
 * drawing. On any other page it sets the maximum title width from the saved screen width and fills
 * a strip across the bottom of the screen with the theme background. The fill paint is created on
 * first use and reused on later draws.
 */
package com.fenrivel.novel.feature.bookreader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.player.callback.AppUtils;
import app.reader.layout.ReaderViewUtils;
import app.reader.chapter.ReaderConfig;
import reader.page.data2.BookEndRecommendPageData;
import app.theme.color.ThemeColors;
import app.reader.scroll.AbstractPageController;
import app.share.util.ShareUtils;

import com.belnevio.reader.lib.pager.FramePager;

public final class ReaderFramePager extends FramePager {
    /**
     * Created on the first draw and recolored on every draw from the current theme.
     */
    public Paint backgroundPaint;

    public ReaderFramePager(Context context) {
        this(context, (AttributeSet)null, 0);
    }

    public ReaderFramePager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderFramePager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawTopBar(Canvas canvas) {
        AbstractPageController controller = this.mController;
        if (controller != null && controller.getClient() != null) {
            // Book-end recommendation pages get no title width and no background strip.
            if (this.mController.getCurrentPageData() instanceof BookEndRecommendPageData) {
                return;
            }

            ReaderConfig config = ReaderViewUtils.getReaderConfig(this.mController.getClient());
            // Saved screen width minus the small horizontal margin on both sides, for example 1080
            // - 48 - 48 = 984. If the preference is missing, the width is 0 and the result is
            // negative.
            super.setMaxTitleWidth(config.prefs.getInt("reader_screen_width", 0)
                    - config.horizontalMarginSmall - config.horizontalMarginSmall);
            if (this.backgroundPaint == null) {
                this.backgroundPaint = new Paint();
                this.backgroundPaint.setStyle(Paint.Style.FILL);
            }

            Paint paint = this.backgroundPaint;
            if (paint != null) {
                paint.setColor(ThemeColors.instance.getBackgroundColor(config.getTheme()));
            }

            // fills a 12dp strip along the bottom of the screen with the theme background
            ReaderConfig readerConfig = ReaderViewUtils.getReaderConfig(this.mController.getClient());
            // If 12 dp converts to 36 px and the saved height is 2340, the strip runs from y =
            // 2304 to 2340 across the full saved width.
            int top = readerConfig.prefs.getInt("reader_screen_height", 0) -
                    AppUtils.dpToPx(this.getContext(), 12.0F);
            int right =  readerConfig.prefs.getInt("reader_screen_width", 0);
            int bottom = readerConfig.prefs.getInt("reader_screen_height", 0);
            // With a null canvas the title width and paint are still updated, but no rectangle is
            // drawn.
            if (canvas != null) {
                canvas.drawRect(0.0F, (float)top, (float)right, (float)bottom, this.backgroundPaint);
            }

            return;
        }

        ShareUtils.logReaderError("mController or client null, ignore drawTopBar");
    }
}
