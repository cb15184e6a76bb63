/*
 * Logs the stack trace of an incoming Throwable and rethrows it wrapped in a RuntimeException, so
 * it never returns a value and the stream still ends in an error.
 */
package app.image;

import android.util.Log;

public class ImageFetchErrorMapper implements io.reactivex.functions.Function {

  @Override
  public Object apply(Object value) throws Exception {
    Throwable throwable = (Throwable) value;
    LogUtils2.errorLogAlt("ImageLoaderUtils", "[fetchDecodeImageBuffer]fail to fetch encode image , error = %s",
        Log.getStackTraceString(throwable));
    throw new RuntimeException(throwable);
  }
}
