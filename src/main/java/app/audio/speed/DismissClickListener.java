/*
 * Click handler that dismisses the AudioSpeedDialog passed to its constructor; the clicked view is
 * ignored.
 */
package app.audio.speed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final AudioSpeedDialog dialog;

  public DismissClickListener(AudioSpeedDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
