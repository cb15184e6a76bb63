/*
 * Shared stateless error consumer that logs a failure's message under the view model's tag and
 * posts nothing to any LiveData.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import lib.core.base.log.Logger2;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

   @Override
   public void accept(Object o) {
      Logger2.error("BookShelfViewModel", ((Throwable) o).getMessage());
   }
}
