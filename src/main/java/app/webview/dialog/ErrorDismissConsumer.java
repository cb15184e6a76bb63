/*
 * Error callback for the delayed-dismiss timer. Whatever the throwable, it still dismisses the
 * dialog, so a failed timer closes it too.
 */
package app.webview.dialog;

import com.fenrivel.novel.widget.webview.WebViewDialog;

import io.reactivex.functions.Consumer;

public final class ErrorDismissConsumer<T> implements Consumer {

  public final WebViewDialog dialog;

  public ErrorDismissConsumer(WebViewDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void accept(Object o) {
    Throwable e = (Throwable) o;
    dialog.dismissDialog();
  }
}
