/*
 * One-shot pre-draw hook that caps a ToneListDialog's list container so header and list fit within
 * the dialog's maxHeight. It removes itself from the view's observer on its first call, so it runs
 * once per registration: after layout, before drawing. The view it was given must be a
 * ConstraintLayout, or the cast throws.
 */
package app.audio.speed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final View view;
  public final ToneListDialog dialog;

  // Caps the list height so header and list together stay within the dialog's maximum height.
  @Override
  public boolean onPreDraw() {
    ((ConstraintLayout) view).getViewTreeObserver().removeOnPreDrawListener(this);
    ToneListDialog toneDialog = this.dialog;
    ViewGroup listContainer = toneDialog.listContainer;
    if (listContainer == null) {
      return true;
    } else {
      View headerView = toneDialog.headerView;
      if (headerView != null) {
        int headerHeight = headerView.getMeasuredHeight();
        int availableHeight = toneDialog.maxHeight - headerHeight;
        // Example: maxHeight 800 px and a 200 px header leave 600, so a list measured at 900 is
        // fixed to 600 and one at 500 keeps its size.
        if (listContainer.getMeasuredHeight() > availableHeight) {
          ViewGroup.LayoutParams lp = listContainer.getLayoutParams();
          lp.height = availableHeight;
          listContainer.setLayoutParams(lp);
        }
      }

      return true;
    }
  }

  public LayoutPreDrawListener(View view, ToneListDialog dialog) {
    this.view = view;
    this.dialog = dialog;
  }
}
