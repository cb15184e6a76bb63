/*
 * Shared stateless error consumer that drops failures, so a failed shelf load posts nothing.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorer implements Consumer {
   public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

   @Override
   public void accept(Object o) {
      // Errors are ignored.
   }
}
