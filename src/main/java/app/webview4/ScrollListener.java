/*
 * Turns visible-height changes reported by KeyboardHelper into keyboard show and hide calls on the
 * view's keyboardChangeListener.
 */
package app.webview4;

import app.image.KeyboardHelper;
import app.player.callback.AppUtils;

import com.fenrivel.novel.hybrid.webview.ReadingWebView;

public class ScrollListener implements KeyboardHelper.KeyboardVisibilityCallback {
   public final ReadingWebView view;

   public ScrollListener(ReadingWebView view) {
      this.view = view;
   }

   @Override
   public void onVisibleHeightChanged(int oldHeight, int newHeight, int heightDiff) {
      // Changes within 150dp either way are ignored. At density 3 the threshold is 450px, so
      // heightDiff -800 calls onKeyboardShow(800) and +800 calls onKeyboardHide.
      if (heightDiff < -AppUtils.dpToPx(this.view.getContext(), 150.0F)) {
         ReadingWebView.KeyboardChangeListener showListener = this.view.keyboardChangeListener;
         if (showListener != null) {
            showListener.onKeyboardShow(-heightDiff);
         }
      } else if (heightDiff > AppUtils.dpToPx(this.view.getContext(), 150.0F)) {
         ReadingWebView.KeyboardChangeListener hideListener = this.view.keyboardChangeListener;
         if (hideListener != null) {
            hideListener.onKeyboardHide();
         }
      }

   }
}
