/*
 * Wraps a call to the comment dialog's toggleInputType as a Kotlin no-argument function that
 * returns Unit, for code that takes a Function0.
 */
package app.bookscore.dialog;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookCommentHideAction extends Lambda implements Function0 {
   public final BookCommentDialog dialog;

   public BookCommentHideAction(BookCommentDialog dialog) {
      super(0);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      this.dialog.toggleInputType();
      return Unit.INSTANCE;
   }
}
