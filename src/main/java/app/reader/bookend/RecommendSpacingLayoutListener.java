/*
 * Fits the book-end page's vertical margins, and if needed its title image height, to the screen
 * once the recommend list has rows measured. It subtracts the measured heights of the title,
 * update, score and recommend blocks, the go-discover area and any notch from the real screen
 * height to get the space left over. That space is shared among four margins: one top margin above
 * the content and three item margins above the update, score and recommend blocks. When space is
 * short, those margins shrink and, at the extreme, the title image is resized. The new values are
 * written into each block's layout params, and then the listener removes itself so the adjustment
 * runs once.
 */
package app.reader.bookend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.LogUtils2;
import app.image.NotchUtils;
import app.image.ScreenUtils;
import app.image.ViewUtils;
import app.util2.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.recycler.InnerScrollRecyclerView;
import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import e.books.reading.apps.R;

/**
 * Listener that adjusts vertical spacing after the recommend list is laid out.
 */
public final class RecommendSpacingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public RecommendSpacingLayoutListener(AbsBookEndRecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // Until the recommend list's first child has a positive measured height, nothing is
        // changed and the listener stays registered for the next layout pass.
        View childAt = ((InnerScrollRecyclerView) this.layout.getCachedView(R.id.recyclerRecommend)).getChildAt(0);
        if ((childAt != null ? childAt.getMeasuredHeight() : 0) > 0) {
            AbsBookEndRecommendLayout layout = this.layout;
            int titleMargin = ScreenUtils.dp2px(32.0f);
            int itemMargin = ScreenUtils.dp2px(24.0f);
            // Starts as the minimal margin unit, ends as the final top margin
            int topMargin = ScreenUtils.dp2px(16.0f);
            int realScreenHeight = ScreenUtils.getRealScreenHeight(layout.getContext());
            int titleHeight = ((FrameLayout) layout.getCachedView(R.id.bookend_title)).getMeasuredHeight();
            int updateHeight = ((ConstraintLayout) layout.getCachedView(R.id.layout_add_update)).getMeasuredHeight();
            int scoreHeight = ((FrameLayout) layout.getCachedView(R.id.layout_score_container)).getMeasuredHeight();
            int recommendHeight = layout.getCachedView(R.id.layoutRecommend).getMeasuredHeight();
            TextView textView = layout.goDiscoverButton;
            int buttonHeight = textView != null ? textView.getMeasuredHeight() : 0;
            // The go-discover area counts 8dp of spacing plus the button's measured height (0 when
            // there is no button) plus the shared vertical margin.
            int backToDiscoverHeight = ScreenUtils.dp2px(8.0f) + buttonHeight + AbsBookEndRecommendLayout.verticalMarginPx;
            Context appContext = BaseApplication.getAppContext();
            // Notch height is 0 on screens without a notch; it is subtracted here and added back
            // to the top margin later, so content starts below the notch.
            int notchHeight = (int) (NotchUtils.checkNotch(appContext) ? NotchUtils.getNotchHeight(appContext, true) : 0.0f);
            int remainHeight = realScreenHeight - titleHeight - updateHeight - scoreHeight - recommendHeight - backToDiscoverHeight - notchHeight;
            // These log calls only record the inputs to the spacing calculation and change no
            // layout.
            StringBuilder builder = AppUtils.newBuilderFiveParts("remainHeight = ", remainHeight, ", bookEndTitleImageHeight = ", titleHeight, ",layoutUpdateHeight = ");
            AppUtils.appendIntStrIntStr(builder, updateHeight, ",scoreHeight = ", scoreHeight, ",recommendHeight = ");
            AppUtils.appendIntStrIntStr(builder, recommendHeight, ", btnBackToDiscoverHeight = ", backToDiscoverHeight, ", concaveHeight = ");
            LogUtils2.infoLogAlt("BookEndRecommendLayout", AppUtils.buildIntStrInt(builder, notchHeight, ", screenHeight = ", realScreenHeight));
            // This is the space the four margins need at their default sizes: three 24dp item
            // margins plus a 32dp top margin, 104dp in total.
            int fullSpace = itemMargin * 3 + titleMargin;
            int imageHeight;
            if (remainHeight < fullSpace) {
                int minItemSpace = topMargin * 3;
                // When shrinking evenly still leaves room, each of the four margins loses a
                // quarter of the shortfall. Example at 3px per dp: full space 312, remain 260,
                // shrink 13, giving margins of 83 and 59 (83 + 3 × 59 = 260).
                if (remainHeight >= itemMargin + minItemSpace) {
                    int shrink = (fullSpace - remainHeight) / 4;
                    titleMargin -= shrink;
                    itemMargin -= shrink;
                    topMargin = titleMargin;
                    imageHeight = -1;
                } else {
                    int minSpace = topMargin * 4;
                    // Below 64dp the margins drop to their 16dp minimum and the title image height
                    // is set to the remaining shortfall, but never below 40dp. Example at 3px per
                    // dp: remain 100 gives max(192 − 100, 120) = 120; a negative remain of −50 is
                    // clamped to 0 and gives 192.
                    if (remainHeight < minSpace) {
                        imageHeight = Math.max(minSpace - Math.max(remainHeight, 0), ScreenUtils.dp2px(40.0f));
                        itemMargin = topMargin;
                    } else {
                        // Between 64dp and 72dp the item margins take their 16dp minimum and the
                        // top margin gets whatever is left. Example at 3px per dp: remain 200
                        // gives a top margin of 200 − 144 = 56.
                        titleMargin = remainHeight - minItemSpace;
                        itemMargin = topMargin;
                        topMargin = titleMargin;
                        imageHeight = -1;
                    }
                }
            } else {
                // With enough room, the top margin uses the full 32dp title margin and the item
                // margins keep their 24dp default.
                topMargin = titleMargin;
                imageHeight = -1;
            }
            ViewGroup.LayoutParams layoutParams = ((LinearLayout) layout.getCachedView(R.id.linear_layout)).getLayoutParams();
            RelativeLayout.LayoutParams layoutParams3 = layoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams : null;
            if (layoutParams3 != null) {
                // Each layout-params write is skipped when the params are not of the type its
                // parent uses.
                layoutParams3.topMargin = notchHeight + topMargin;
            }
            ViewGroup.LayoutParams layoutParams4 = ((ConstraintLayout) layout.getCachedView(R.id.layout_add_update)).getLayoutParams();
            LinearLayout.LayoutParams layoutParams5 = layoutParams4 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams4 : null;
            if (layoutParams5 != null) {
                layoutParams5.topMargin = itemMargin;
            }
            ViewGroup.LayoutParams layoutParams6 = ((FrameLayout) layout.getCachedView(R.id.layout_score_container)).getLayoutParams();
            LinearLayout.LayoutParams layoutParams7 = layoutParams6 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams6 : null;
            if (layoutParams7 != null) {
                layoutParams7.topMargin = itemMargin;
            }
            ViewGroup.LayoutParams layoutParams8 = layout.getCachedView(R.id.layoutRecommend).getLayoutParams();
            LinearLayout.LayoutParams layoutParams9 = layoutParams8 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams8 : null;
            if (layoutParams9 != null) {
                layoutParams9.topMargin = itemMargin;
            }
            // Only the shortest-space branch produces a positive image height; the −1 set in the
            // other branches leaves the title's height untouched.
            if (imageHeight > 0) {
                FrameLayout frameLayout = (FrameLayout) layout.getCachedView(R.id.bookend_title);
                ViewGroup.LayoutParams layoutParams10 = frameLayout != null ? frameLayout.getLayoutParams() : null;
                if (layoutParams10 != null) {
                    layoutParams10.height = imageHeight;
                }
            }
            LogUtils2.infoLogAlt("BookEndRecommendLayout", AppUtils.newBuilderFiveParts("[fixSpaceAfterMeasure]px: marginA = ", topMargin, ",marginB = ", itemMargin, ",imageHeight = ").append(imageHeight).toString());
            // Unregistering here makes the adjustment a one-time step after the first layout pass
            // in which rows are measured.
            ViewUtils.removeLayoutListener(this.layout, this);
        }
    }

    public final AbsBookEndRecommendLayout layout;
}
