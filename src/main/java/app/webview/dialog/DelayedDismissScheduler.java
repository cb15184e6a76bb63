/*
 * Closes a WebViewDialog after a delay when the reading web view asks for it. An RxJava timer
 * counts on the io scheduler and delivers on the main thread. Both the tick and an error end in
 * dismissDialog, through TimerDismissConsumer and ErrorDismissConsumer.
 */
package app.webview.dialog;

import com.fenrivel.novel.hybrid.webview.ReadingWebView;
import com.fenrivel.novel.widget.webview.WebViewDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DelayedDismissScheduler implements ReadingWebView.CloseDialogEventListener {

  public final WebViewDialog dialog;

  public DelayedDismissScheduler(WebViewDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onCloseDialog(long delayMillis) {
    WebViewDialog target = dialog;
    // A null dialog fails here at once, instead of later inside a main-thread callback.
    Objects.requireNonNull(target);
    // A delay of 0 still posts the dismissal to the main thread rather than running it inline.
    Observable.timer(delayMillis, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimerDismissConsumer(target), new ErrorDismissConsumer(target));
  }
}
