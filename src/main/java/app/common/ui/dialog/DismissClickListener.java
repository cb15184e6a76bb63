/*
 * Click handler that reports to ClickAgent and dismisses the given dialog, with no confirm or
 * cancel handling.
 */
package app.common.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public class DismissClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DismissClickListener(ConfirmDialogBuilder builder, Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    ClickAgent.onClick(v);
    dialog.dismiss();
  }
}
