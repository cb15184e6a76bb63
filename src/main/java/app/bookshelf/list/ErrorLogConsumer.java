/*
 * Shared, stateless RxJava error callback that logs the throwable's message under the
 * BookLibraryViewModel tag and does nothing else.
 */
package app.bookshelf.list;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

  @Override
  public void accept(Object o) {
    Throwable it = (Throwable) o;
    LogUtils2.e("BookLibraryViewModel", it.getMessage());
  }

  public ErrorLogConsumer() {
  }
}
