/*
 * Moves the report dialog's scrolling content and submit bar to follow keyboard height changes
 * reported by KeyboardHelper. Each change logs the three heights, then animates the translationY
 * of both layouts over a third of animDuration, starting from where they currently sit. When the
 * submit bar's move ends, the content scrolls to the bottom if the height changed by more than 5.
 */
package app.bookscore.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.AppLog2;
import app.image.KeyboardHelper;

import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardHeightListener implements KeyboardHelper.KeyboardVisibilityCallback {
   public final FeedbackCommentReportDialog dialog;

   public KeyboardHeightListener(FeedbackCommentReportDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onVisibleHeightChanged(int screenHeight, int decorViewHeight, int changeHeight) {
      AppLog2.infoLogAlt("FeedbackCommentReportDialog", "mKeyBoardHelper screenHeight: " + screenHeight + ", decorViewHeight: " + decorViewHeight + ", changeHeight: " + changeHeight);
      FeedbackCommentReportDialog reportDialog = this.dialog;
      // Starting from the current translationY rather than 0 lets a new change continue from
      // wherever an earlier animation left the layout.
      ViewGroup contentLayout = reportDialog.scrollContentLayout;
      float contentStartY;
      if (contentLayout != null) {
         contentStartY = contentLayout.getTranslationY();
      } else {
         contentStartY = 0.0F;
      }

      contentLayout = this.dialog.scrollContentLayout;
      int hiddenContentHeight;
      // hiddenContentHeight becomes the part of the content below the visible scroll window:
      // content height minus scroll view height minus scroll position. Example: content 1500,
      // scroll view 1000 and scrollY 200 give 300.
      if (contentLayout != null) {
         hiddenContentHeight = contentLayout.getHeight();
      } else {
         hiddenContentHeight = 0;
      }

      ScrollView scrollView = this.dialog.scrollView;
      if (scrollView != null) {
         hiddenContentHeight = hiddenContentHeight - scrollView.getHeight() - scrollView.getScrollY();
      }

      // A difference under 200 counts as no keyboard, so no extra lift for hidden content is
      // applied.
      if (screenHeight - decorViewHeight < 200) {
         hiddenContentHeight = 0;
      }

      ConstraintLayout animatedLayout = reportDialog.scrollContentLayout;
      // keyboardOffset is negative when the decor view is shorter than the screen. Example: screen
      // 2000 and decor 1200 give -800; with 300 hidden, the content targets -1100 and the submit
      // bar targets -800.
      float keyboardOffset = (float) decorViewHeight - (float) screenHeight;
      ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(animatedLayout, "translationY", new float[]{contentStartY, keyboardOffset - (float) hiddenContentHeight});
      contentAnimator.setDuration(reportDialog.animDuration / (long) 3);
      contentAnimator.start();
      ViewGroup submitLayout = this.dialog.submitLayout;
      float submitStartY;
      if (submitLayout != null) {
         submitStartY = submitLayout.getTranslationY();
      } else {
         submitStartY = 0.0F;
      }

      ObjectAnimator submitAnimator = ObjectAnimator.ofFloat(this.dialog.submitLayout, "translationY", new float[]{submitStartY, keyboardOffset});
      submitAnimator.setDuration(this.dialog.animDuration / (long) 3);
      submitAnimator.start();
      Intrinsics.checkNotNullExpressionValue(submitAnimator, "animator2");
      FeedbackCommentReportDialog listenerDialog = this.dialog;
      // The listener keeps changeHeight so it can decide whether to scroll once the submit bar has
      // finished moving.
      submitAnimator.addListener(new KeyboardHeightListener.ScrollToBottomListener(changeHeight, listenerDialog));
   }

   public static final class ScrollToBottomListener implements Animator.AnimatorListener {
      public final int changeHeight;
      public final FeedbackCommentReportDialog dialog;

      public ScrollToBottomListener(int changeHeight, FeedbackCommentReportDialog dialog) {
         this.changeHeight = changeHeight;
         this.dialog = dialog;
      }

      @Override
      public void onAnimationCancel(Animator animator) {
         Intrinsics.checkNotNullParameter(animator, "animator");
      }

      @Override
      public void onAnimationEnd(Animator animator) {
         Intrinsics.checkNotNullParameter(animator, "animator");
         // Changes of 5 or less are ignored; 130 is View.FOCUS_DOWN, so fullScroll jumps to the
         // bottom of the scroll view.
         if (Math.abs(this.changeHeight) > 5) {
            ScrollView scrollView = this.dialog.scrollView;
            if (scrollView != null) {
               scrollView.fullScroll(130);
            }
         }

      }

      @Override
      public void onAnimationRepeat(Animator animator) {
         Intrinsics.checkNotNullParameter(animator, "animator");
      }

      @Override
      public void onAnimationStart(Animator animator) {
         Intrinsics.checkNotNullParameter(animator, "animator");
      }
   }
}
