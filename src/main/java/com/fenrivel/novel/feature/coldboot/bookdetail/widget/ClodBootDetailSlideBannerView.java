/*
 * Configures a slide banner: it lazily builds and caches default colors and gradient backgrounds,
 * sizes each item by whether it is at the current position, and keeps its own horizontal scroll in
 * step with tab scrolling of the linked view pager. Sizes, scales and spacing come from fields of
 * BaseBindViewPageSlideBannerView.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.core.common.util.AppLog2;
import app.image.BitmapUtils;
import app.book.detail.contract.BackgroundUpdater;

import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView;

import ebooks.reader.mytopia.R;

public class ClodBootDetailSlideBannerView extends BaseBindViewPageSlideBannerView {
    public GradientDrawable arrowBg;
    public int defaultColorBg;
    public Drawable defaultContentBg;
    public GradientDrawable gradientBg;
    public GradientDrawable headerBg;
    public BackgroundUpdater slidingBookListener;
    public int titleColor;

    private GradientDrawable getDefaultArrowBg() {
        if (arrowBg == null) {
            // Both gradient stops use the same adjusted color, so the drawable paints a flat fill.
            int bg = BitmapUtils.adjustHsvAlpha(Integer.MIN_VALUE, 0.04f, 0.9f, 0.8f);
            arrowBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{bg, bg});
        }
        return arrowBg;
    }

    private int getDefaultColorBg() {
        // Zero marks a value that has not been loaded, so a color that resolves to 0 is looked up
        // again on every call.
        if (defaultColorBg == 0) {
            defaultColorBg = ContextCompat.getColor(this.context, R.color.color_white);
        }
        return defaultColorBg;
    }

    private Drawable getDefaultContentBg() {
        if (defaultContentBg == null) {
            defaultContentBg = new ColorDrawable(getResources().getColor(R.color.color_F6F6F6));
        }
        return defaultContentBg;
    }

    private GradientDrawable getDefaultGradientBg() {
        if (gradientBg == null) {
            int bg = BitmapUtils.adjustHsvAlpha(Integer.MIN_VALUE, 0.04f, 0.9f, 0.8f);
            // Fades left to right, from transparent to the same adjusted color used for the arrow
            // background.
            gradientBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{this.context.getResources().getColor(R.color.transparent), bg});
        }
        return gradientBg;
    }

    private GradientDrawable getDefaultHeaderBg() {
        if (headerBg == null) {
            int startColor = ContextCompat.getColor(this.context, R.color.color_636363);
            int endColor = ContextCompat.getColor(this.context, R.color.color_BEBEBE);
            headerBg = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{startColor, endColor});
        }
        return headerBg;
    }

    private int getDefaultTitleColor() {
        if (titleColor == 0) {
            titleColor = ContextCompat.getColor(this.context, R.color.color_E6E6E6);
        }
        return titleColor;
    }

    public ClodBootDetailSlideBannerView(Context context) {
        // The constructors chain down to the three-argument form, using null attributes and a zero
        // default style.
        this(context, null);
    }

    public ClodBootDetailSlideBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClodBootDetailSlideBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getSimpleName() {
        return "ClodBootDetailBannerView";
    }

    @Override
    public void updateHolderState(BaseBindViewPageSlideBannerView.BannerHolder holder, int pos, boolean selected) {
        View itemView = holder.container;
        boolean isOld = pos == this.currentPosition;
        // The item at currentPosition gets the max values and every other item gets the min ones;
        // width takes maxHeight or minHeight, and height takes maxWidth or minWidth.
        int top = (int) (isOld ? this.maxHeight : this.minHeight);
        int bottom = (int) (isOld ? this.maxWidth : this.minWidth);
        float scale = isOld ? this.maxScale : this.minScale;
        // Non-current items get itemSpacing as bottom padding, and the same amount is added to
        // their height: with minWidth 100 and spacing 8 the item is 108 tall with 8 of padding,
        // which keeps 100 for content.
        int pading = (isOld ? 0 : (int) this.itemSpacing) + 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        lp.width = top;
        lp.height = bottom + pading;
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), pading);
        itemView.setLayoutParams(lp);
        // The chosen scale value is applied as alpha, not as a size scale.
        itemView.setAlpha(scale);
    }

    @Override
    public void onRangeUpdated(int totalSize, int viewSize) {
    }

    public void setSlidingBookListener(BackgroundUpdater listener) {
        // A null listener is logged and ignored, which leaves any earlier listener in place.
        if (listener == null) {
            AppLog2.errorLog(this.tag, "slidingBookListener is null");
        } else {
            slidingBookListener = listener;
        }
    }

    @Override
    public void onTabScroll(int position, boolean se, float fraction) {
        // minHeight serves as the per-item stride: with minHeight 120, position 2 and fraction
        // 0.25, the se branch scrolls to 270 and the other branch to 240 − 0.75·120 = 150.
        float xPosition = minHeight * position;
        if (se) {
            scrollTo((int) ((minHeight * fraction) + xPosition), 0);
            return;
        }
        // When the pager already sits on this position with a zero fraction, the view snaps
        // exactly to the item's start.
        if (position == this.viewPager.getCurrentItem() && fraction == 0.0f) {
            scrollTo((int) xPosition, 0);
        } else {
            scrollTo((int) (xPosition - ((1.0f - fraction) * minHeight)), 0);
        }
    }
}
