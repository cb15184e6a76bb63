/*
 * Passes an RxJava error on to the callback's onFailure; a null callback makes it a no-op.
 */
package app.image;

public class FailureCallbackConsumer implements io.reactivex.functions.Consumer<Throwable> {

  public final ImageLoaderUtils.BitmapLoadCallback callback;

  public FailureCallbackConsumer(ImageLoaderUtils.BitmapLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Throwable t) throws Exception {
    if (callback != null) {
      callback.onFailure(t);
    }
  }
}
