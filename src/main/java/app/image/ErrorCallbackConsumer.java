/*
 * Forwards an RxJava error to BitmapLoadCallback.onFailure and does nothing when the callback is
 * null.
 */
package app.image;

public class ErrorCallbackConsumer implements io.reactivex.functions.Consumer<Throwable> {
  public final ImageLoaderUtils.BitmapLoadCallback callback;

  public ErrorCallbackConsumer(ImageLoaderUtils.BitmapLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Throwable t) throws Exception {
    if (callback != null) {
      callback.onFailure(t);
    }
  }
}
