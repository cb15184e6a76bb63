/*
 * A cover banner in which the current page is drawn large and unclipped, and the other pages
 * small, dimmed and clipped. Pages beyond the next one are shifted down by a fixed step.
 * updateItemState sets each holder's size, alpha, overlay and vertical offset from its distance to
 * currentPosition. onTabScroll keeps the strip's scroll position in step with tab movement.
 * Default colours and drawables are built lazily and cached in fields.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.image.BitmapUtils;
import app.image.LogUtils2;
import app.book.detail.contract.BackgroundUpdater;

import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.R;

@Deprecated
public class BookDetailSlideBannerViewV3 extends BaseBindViewPageSlideBannerView {
    /**
     * Vertical shift for the page two places after the current one.
     */
    public int adjacentOffset = dpToPx(11);
    public Drawable defaultContentBg;
    public GradientDrawable defaultArrowBg;
    public int defaultColorBg;
    public GradientDrawable defaultGradientBg;
    public GradientDrawable defaultHeaderBg;
    public int defaultTitleColor;
    /**
     * Vertical shift for pages three or more places after the current one.
     */
    public int farOffset = dpToPx(24);
    public BackgroundUpdater slidingBookListener;

    public class CoverPage extends BaseBindViewPageSlideBannerView.f<BookCoverView, String> {
        @Override
        public void reset() {
            super.reset();
            ((BookCoverView) this.view).clearCover();
            BookDetailSlideBannerViewV3.getGradientBackground(null);
            throw null;
        }

        protected CoverPage() {
            super(null, null);
        }
    }

    public BookDetailSlideBannerViewV3(Context context) {
        this(context, null);
    }

    private GradientDrawable getDefaultArrowBg() {
        if (this.defaultArrowBg == null) {
            // Both gradient stops use the same colour, so the arrow background is effectively a
            // solid fill.
            int alpha = BitmapUtils.adjustHsvAlpha(-2147483648, 0.04f, 0.9f, 0.8f);
            this.defaultArrowBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{alpha, alpha});
        }
        return this.defaultArrowBg;
    }

    private int getDefaultColorBg() {
        // Zero means "not loaded yet", so a colour that resolves to 0 would be looked up again on
        // every call.
        if (this.defaultColorBg == 0) {
            this.defaultColorBg = ContextCompat.getColor(this.context, R.color.color_white);
        }
        return this.defaultColorBg;
    }

    private Drawable getDefaultContentBg() {
        if (this.defaultContentBg == null) {
            this.defaultContentBg = new ColorDrawable(getResources().getColor(R.color.color_F6F6F6));
        }
        return this.defaultContentBg;
    }

    private GradientDrawable getDefaultGradientBg() {
        if (this.defaultGradientBg == null) {
            int alpha = BitmapUtils.adjustHsvAlpha(-2147483648, 0.04f, 0.9f, 0.8f);
            this.defaultGradientBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{this.context.getResources().getColor(R.color.transparent), alpha});
        }
        return this.defaultGradientBg;
    }

    private GradientDrawable getDefaultHeaderBg() {
        if (this.defaultHeaderBg == null) {
            this.defaultHeaderBg = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{ContextCompat.getColor(this.context, R.color.color_636363), ContextCompat.getColor(this.context, R.color.color_BEBEBE)});
        }
        return this.defaultHeaderBg;
    }

    private int getDefaultTitleColor() {
        if (this.defaultTitleColor == 0) {
            this.defaultTitleColor = ContextCompat.getColor(this.context, R.color.color_E6E6E6);
        }
        return this.defaultTitleColor;
    }

    public static GradientDrawable getGradientBackground(BookDetailSlideBannerViewV3 bookDetailSlideBannerViewV3) {
        throw null;
    }

    @Override
    public void onRangeUpdated(int start, int end) {
        // The page at the start of the range gets clipping turned on and the page at the end gets
        // it turned off.
        setPageClipping(getHolder(start), true);
        setPageClipping(getHolder(end), false);
    }

    @Override
    public void updateItemState(BaseBindViewPageSlideBannerView.f holder, int position, boolean isCurrent) {
        // The cast requires every holder here to be a CoverPage.
        BaseBindViewPageSlideBannerView.f coverPage = (CoverPage) holder;
        int i = coverPage.position;
        if (isCurrent) {
            setPageClipping(coverPage, false);
            // maxScale is passed as the alpha value, and minScale is passed the same way for the
            // other pages.
            applyPageLayout(coverPage.container, (int) this.bigPageWidth, (int) this.bigPageHeight, this.maxScale);
            ((BookCoverView) coverPage.view).setTranslationY(this.itemMargin);
            View v = coverPage.view;
            if (v != null) {
                ((BookCoverView) v).setCoverOverlay(0.0f, ViewCompat.MEASURED_STATE_MASK, 77);
            }
            return;
        }
        setPageClipping(coverPage, true);
        applyPageLayout(coverPage.container, (int) this.smallPageWidth, (int) this.smallPageHeight, this.minScale);
        View v2 = coverPage.view;
        if (v2 != null) {
            ((BookCoverView) v2).setCoverOverlay(1.0f, ViewCompat.MEASURED_STATE_MASK, 77);
        }
        int i2 = 0;
        // With currentPosition 5, pages 6 and below get offset 0, page 7 gets adjacentOffset and
        // pages 8 and up get farOffset.
        if (i >= this.currentPosition + 2) {
            if (i < this.currentPosition + 3) {
                i2 = this.adjacentOffset;
            } else {
                i2 = this.farOffset;
            }
        }
        ((BookCoverView) coverPage.view).setTranslationY((float) i2);
    }

    @Override
    public void onTabScroll(int index, boolean isBig, float percent) {
        // Every step is measured in small-page widths, whatever the page's current size.
        float pageWidth = this.smallPageWidth;
        float scrollX = index * pageWidth;
        if (isBig) {
            // With width 100, index 2 and percent 0.25, the big case scrolls to 225. The small
            // case scrolls to 200 − 75 = 125.
            scrollX = percent * pageWidth + scrollX;
        } else if (index != this.viewPager.getCurrentItem() || percent != 0.0f) {
            scrollX = scrollX - (1.0f - percent) * this.smallPageWidth;
        }
        scrollTo((int) scrollX, 0);
    }

    public final void setPageClipping(BaseBindViewPageSlideBannerView.f resultHolder, boolean isClip) {
        // Clipping is left untouched for a null holder, an unbound position or a missing
        // container.
        if (resultHolder != null && isBindPosition(resultHolder.position) && resultHolder.container != null) {
            resultHolder.container.setClipToPadding(isClip);
            resultHolder.container.setClipChildren(isClip);
        }
    }

    public final void applyPageLayout(View v, int pageWidth, int pageHeight, float alpha) {
        // The cast requires the page container to sit inside a LinearLayout, or ClassCastException
        // is thrown.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
        params.width = pageWidth;
        // The height includes itemSpacing, so pages of the same size always stay that gap apart.
        params.height = (int) (this.itemSpacing + pageHeight);
        v.setLayoutParams(params);
        v.setAlpha(alpha);
    }

    public void setSlidingBookListener(BackgroundUpdater backgroundUpdater) {
        // A null argument is logged and the previous listener is kept, not cleared.
        if (backgroundUpdater == null) {
            LogUtils2.errorLog(this.tag, "slidingBookListener is null");
        } else {
            this.slidingBookListener = backgroundUpdater;
        }
    }

    public BookDetailSlideBannerViewV3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public String getSimpleName() {
        return "BookDetailSlideBannerViewV3";
    }

    public BookDetailSlideBannerViewV3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dpToPx(6);
        dpToPx(8);
        dpToPx(12);
    }
}
