/*
 * Click handler that dismisses the VoiceSettingDialog it was built with; realShow there attaches
 * it to the close icon.
 */
package app.audio.speed;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
  public final VoiceSettingDialog dialog;

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }

  public CloseClickListener(VoiceSettingDialog dialog) {
    this.dialog = dialog;
  }
}
