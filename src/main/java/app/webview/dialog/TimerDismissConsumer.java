/*
 * Success callback for the delayed-dismiss timer. It ignores the emitted tick value and dismisses
 * the dialog.
 */
package app.webview.dialog;

import com.fenrivel.novel.widget.webview.WebViewDialog;

import io.reactivex.functions.Consumer;

public final class TimerDismissConsumer<T> implements Consumer {

  public final WebViewDialog dialog;

  public TimerDismissConsumer(WebViewDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void accept(Object o) {
    Long l = (Long) o;
    dialog.dismissDialog();
  }
}
