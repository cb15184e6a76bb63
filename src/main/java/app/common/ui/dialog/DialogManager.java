/*
 * Provides a lazily created, process-wide instance with a guarded dismiss for queued dialogs.
 */
package app.common.ui.dialog;

import app.image.LogUtils2;

import java.util.LinkedList;

public class DialogManager {
  public static volatile DialogManager instance;
  public LinkedList<QueueDialog> dialogs = new LinkedList<>();

  public static DialogManager getInstance() {
    if (instance == null) {
      synchronized (DialogManager.class) {
        if (instance == null) {
          instance = new DialogManager();
        }
      }
    }
    return instance;
  }

  /**
   * Calls realDismiss only while the dialog is showing, and logs rather than rethrows any
   * exception it raises.
   */
  public final void dismissSafely(QueueDialog dialog) {
    if (dialog.isShowing()) {
      try {
        dialog.realDismiss();
      } catch (Exception e) {
        LogUtils2.errorLogAlt(LogUtils2.TAG, e.toString(), new Object[0]);
      }
    }
  }

}
