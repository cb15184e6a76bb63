/*
 * Logs each error as "alignBookshelfDataFromService err:" followed by the stack trace text from
 * LogUtils2, under the OfflineBookshelf tag. It only logs and does not rethrow.
 */
package b.t.b.b0.g.j.bookshelfsync;

import app.image.LogUtils2;
import io.reactivex.functions.Consumer;

public final class SyncErrorLogger<T> implements Consumer {
   public static final SyncErrorLogger INSTANCE = new SyncErrorLogger();

   @Override
   public void accept(Object value) {
      Throwable error = (Throwable)value;
      LogUtils2.infoLog("OfflineBookshelf", new StringBuilder("alignBookshelfDataFromService err:").append(LogUtils2.getStackTraceText(error, Integer.MAX_VALUE)).toString());
   }
}
