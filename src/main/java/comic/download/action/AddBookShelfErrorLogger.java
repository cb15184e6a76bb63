/*
 * Logs a failed add-to-bookshelf attempt: the shared INSTANCE is an RxJava error consumer that
 * casts its argument to Throwable and logs its message.
 */
package comic.download.action;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

/**
 * 书籍加入书架失败时记录log
 *
 * @param <T> 可能出现异常的类型
 */
public final class AddBookShelfErrorLogger<T> implements Consumer {
  public static final AddBookShelfErrorLogger INSTANCE = new AddBookShelfErrorLogger();

  @Override
  public void accept(Object obj) {
    LogUtils2.errorLogAlt("ComicDownloadFragment", "add bookshelf fail:" + ((Throwable) obj).getMessage());
  }
}
