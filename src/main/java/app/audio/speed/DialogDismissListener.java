/*
 * Click handler that dismisses the ToneListDialog passed to its constructor, whatever view was
 * clicked.
 */
package app.audio.speed;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
  public final ToneListDialog dialog;

  public DialogDismissListener(ToneListDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
