/*
 * Handles the negative button of a ConfirmDialogBuilder dialog, reading the builder's fields at
 * click time rather than at construction.
 */
package app.common.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public class CancelClickListener implements View.OnClickListener {
  public final ConfirmDialogBuilder builder;
  public final Dialog dialog;

  public CancelClickListener(ConfirmDialogBuilder builder, Dialog dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    ClickAgent.onClick(v);
    // An explicit cancelListener takes precedence; callback.onCancel runs only when no listener is
    // set, never both.
    if (builder.cancelListener != null) {
      builder.cancelListener.onClick(v);
    } else if (builder.callback != null) {
      builder.callback.onCancel();
    }
    if (builder.dismissOnClick) {
      dialog.dismiss();
    }
  }
}
