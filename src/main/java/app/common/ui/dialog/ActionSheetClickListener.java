/*
 * Routes a click on one action sheet row to its item listener, then dismisses the sheet's dialog.
 */
package app.common.ui.dialog;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public class ActionSheetClickListener implements View.OnClickListener {
  public final ActionSheet sheet;
  public final ActionSheet.OnItemClickListener listener;
  /**
   * One-based row number from show; onClick passes position - 1, so the third row reports 2.
   */
  public final int position;

  public ActionSheetClickListener(ActionSheet sheet, ActionSheet.OnItemClickListener listener, int position) {
    this.sheet = sheet;
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    ClickAgent.onClick(view);
    listener.onItemSelected(position - 1);
    sheet.dialog.dismiss();
  }
}
