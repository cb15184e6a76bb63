/*
 * Reacts to keyboard height changes reported by KeyboardHelper by sliding two parts of the report
 * dialog vertically. The scrolling content (layoutInScrollView) and the submit area (submitLayout)
 * each animate from their current translationY toward decorViewHeight minus screenHeight. The
 * content is shifted further by the part of it still below the scroll view's visible area, but
 * only when screenHeight exceeds decorViewHeight by at least 200. When the submit animation ends,
 * ScrollToBottomListener gets changeHeight.
 */
package feature.mine.report.dialogs;

import android.animation.ObjectAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.KeyboardHelper;
import app.image.LogUtils2;

import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;

public final class KeyboardHeightListener implements KeyboardHelper.KeyboardVisibilityCallback {
    public final FeedbackUserReportDialog dialog;

    public KeyboardHeightListener(FeedbackUserReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onVisibleHeightChanged(int screenHeight, int decorViewHeight, int changeHeight) {
        LogUtils2.infoLogAlt("FeedbackUserReportDialog","mKeyBoardHelper screenHeight: " + screenHeight + ", decorViewHeight: " + decorViewHeight + ", changeHeight: " + changeHeight);
        FeedbackUserReportDialog reportDialog = this.dialog;
        // ===== layoutInScrollView（可滑动View）的滑动动画开始 =====
        float dialogStartY = 0.0f;
        if (reportDialog.layoutInScrollView != null) {
            dialogStartY = reportDialog.layoutInScrollView.getTranslationY();
        }
        // 记录动画结束时的距离
        float dialogEndY = (float) decorViewHeight - screenHeight;
        // 可滑动View的高度减去ScrollView的高度和已滑动的距离
        int _scrollY = reportDialog.layoutInScrollView != null ? reportDialog.layoutInScrollView.getHeight() : 0;
        // For example, content 900 high in a scroll view 600 high that has scrolled 100 gives 900
        // − 600 − 100 = 200 left below the view.
        if (reportDialog.scrollView != null) {
            _scrollY = _scrollY - reportDialog.scrollView.getHeight()
                    - reportDialog.scrollView.getScrollY();
        }

        // 屏幕高度与decorView高度相差不到200时不做额外偏移
        int scrollY = screenHeight - decorViewHeight >= 200 ? _scrollY : 0;
        ConstraintLayout constraintLayout = reportDialog.layoutInScrollView;
        float[] values = new float[2];
        values[0] = dialogStartY;
        // Screen 2000, decor 1200 and offset 200 give a gap of 800, which is at least 200, so the
        // end is 1200 − 2000 − 200 = −1000. With decor 1900 the gap is 100, the offset is dropped
        // and the end is −100.
        values[1] =  dialogEndY - scrollY;
        ObjectAnimator rootAnimator = ObjectAnimator.ofFloat(constraintLayout, "translationY", values);
        // Both animators run for a third of animationDuration, using long division, so 300 gives
        // 100 and 200 gives 66.
        rootAnimator.setDuration(reportDialog.animationDuration / ((long)3));
        rootAnimator.start();
        // ===== layoutInScrollView（可滑动View）的滑动动画结束 =====
        // ==================
        // ===== submitLayout（提交按钮和提示）的滑动动画开始 ========
        float submitStartY = reportDialog.submitLayout != null ? reportDialog.submitLayout.getTranslationY() : 0.0f;
        // Unlike the content, the submit area ends exactly at decorViewHeight minus screenHeight,
        // with no scroll offset.
        ObjectAnimator submitAnimator = ObjectAnimator.ofFloat(reportDialog.submitLayout, "translationY", submitStartY, dialogEndY);
        submitAnimator.setDuration(reportDialog.animationDuration / ((long) 3));
        submitAnimator.start();
        // ===== submitLayout（提交按钮和提示）的滑动动画结束 ========
        submitAnimator.addListener(new ScrollToBottomListener(changeHeight, reportDialog));
    }
}
