/*
 * Sets the text block's top and bottom padding from the rendered line counts of the title and
 * message, once, just before the dialog's first draw.
 */
package app.common.ui.dialog;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextLayoutListener implements ViewTreeObserver.OnPreDrawListener {
  public final TextView messageView;
  public final TextView titleView;
  public final ViewGroup container;
  public final ConfirmDialogBuilder builder;

  public TextLayoutListener(ConfirmDialogBuilder builder
          , TextView titleView
          , TextView messageView
          , ViewGroup container) {
    this.builder = builder;
    this.titleView = titleView;
    this.messageView = messageView;
    this.container = container;
  }

  @Override
  public boolean onPreDraw() {
    int titleLinesCount = 0;
    int msgLinesCount = 0;
    // A count is taken only for non-empty builder text, so a hidden part counts as zero lines.
    if (titleView != null && !TextUtils.isEmpty(builder.title)) {
      titleLinesCount = titleView.getLineCount();
    }
    if (messageView != null && !TextUtils.isEmpty(builder.message)) {
      msgLinesCount = messageView.getLineCount();
    }

    // Rules in dp, top/bottom: a one-line message alone gives 21/26 and two or more lines give
    // 13/19; neither text gives 0/16; a one-line title alone gives 35/26 and more lines give
    // 27/19; both present give 27/19.
    if (titleLinesCount == 0) {

      if (msgLinesCount == 1) {
        builder.setVerticalPadding(container, 21.0F, 26.0F);
      } else if (msgLinesCount >= 2) {
        builder.setVerticalPadding(container, 13.0F, 19.0F);
      } else {
        builder.setVerticalPadding(container, 0, 16.0F);
      }
    } else if (msgLinesCount == 0) {
      if (titleLinesCount == 1) {
        builder.setVerticalPadding(container, 35.0F, 26.0F);
      } else {
        builder.setVerticalPadding(container, 27.0F, 19.0F);
      }
    } else {
      builder.setVerticalPadding(container, 27.0F, 19.0F);
    }


    // Removing itself makes this a one-time adjustment; returning true lets the draw go ahead.
    container.getViewTreeObserver().removeOnPreDrawListener(this);
    return true;
  }
}
