/*
 * Slides the audio feedback dialog's scroll content and submit area with the keyboard each time
 * the visible height changes. The content moves by the height change plus the part of the content
 * hidden below the scroll view, and the submit area moves by the height change alone. When the
 * submit slide ends, FeedbackAudioScrollListener may scroll the view to the bottom.
 */
package app.feedback.listeners;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

import app.image.KeyboardHelper;
import app.image.LogUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackAudioKeyboardListener implements KeyboardHelper.KeyboardVisibilityCallback {
   public final FeedbackAudioPlayerDialog dialog;

   @Override
   public final void onVisibleHeightChanged(int screenHeight, int decorViewHeight, int changeHeight) {
      String tag = FeedbackAudioPlayerDialog.TAG;
      String message = "mKeyBoardHelper screenHeight: " + screenHeight + ", decorViewHeight: " + decorViewHeight + ", changeHeight: " + changeHeight;
      LogUtils2.infoLogAlt(tag, message);
      ViewGroup contentLayout = this.dialog.scrollContentLayout;
      // Animations start from the current translation, so back-to-back changes continue from
      // wherever the last one left the view; a missing layout counts as 0.
      float contentStartY = contentLayout != null ? contentLayout.getTranslationY() : 0.0F;
      int offset = contentLayout != null ? contentLayout.getHeight() : 0;
      ScrollView scrollView = this.dialog.scrollView;
      if (scrollView != null) {
         // Space of the content that lies below the visible scroll area
         offset = offset - scrollView.getHeight() - scrollView.getScrollY();
      }

      // A gap under 200 px drops the extra offset: screen 2000 and decor 1900 leave only the plain
      // difference of -100.
      if (screenHeight - decorViewHeight < 200) {
         offset = 0;
      }

      // Negative when the visible area shrinks: decor 1200 and screen 2000 give -800, so the views
      // move up.
      float heightDiff = (float)decorViewHeight - (float)screenHeight;
      // With heightDiff -800 and 300 px of content below the scroll area, the target is -800 - 300
      // = -1100.
      ObjectAnimator animator = ObjectAnimator.ofFloat(this.dialog.scrollContentLayout, "translationY", contentStartY, heightDiff - offset);
      animator.setDuration(this.dialog.animDuration / 3L);
      animator.start();
      ViewGroup submitLayout = this.dialog.submitLayout;
      float submitStartY = submitLayout != null ? submitLayout.getTranslationY() : 0.0F;
      ObjectAnimator animator2 = ObjectAnimator.ofFloat(this.dialog.submitLayout, "translationY", submitStartY, heightDiff);
      animator2.setDuration(this.dialog.animDuration / 3L);
      animator2.start();
      Intrinsics.checkNotNullExpressionValue(animator2, "animator2");
      // The listener is added after start() and receives changeHeight as its offset.
      animator2.addListener(new FeedbackAudioScrollListener(changeHeight, this.dialog));
   }

   public FeedbackAudioKeyboardListener(FeedbackAudioPlayerDialog dialog) {
      this.dialog = dialog;
   }
}
