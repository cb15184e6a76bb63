/*
 * Function0 wrapper that dismisses the given WebViewDialog and returns Unit, for callers that take
 * a no-argument callback.
 */
package app.webview.dialog;

import com.fenrivel.novel.widget.webview.WebViewDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {

  public final WebViewDialog dialog;

  public DismissAction(WebViewDialog dialog) {
    // Arity 0.
    super(0);
    this.dialog = dialog;
  }

  @Override
  public Unit invoke() {
    dialog.dismissDialog();
    return Unit.INSTANCE;
  }
}
