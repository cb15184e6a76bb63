/*
 * Zero-argument Kotlin function that checks the fragment's shelfFragment is non-null and returns
 * Unit; if it is null, it throws NullPointerException.
 */
package app.pages.library;

import com.fenrivel.novel.pages.library.BookLibraryFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookLibraryFragmentInvoker2 extends Lambda implements Function0 {
  public final BookLibraryFragment fragment;

  @Override
  public Object invoke()  {
    Objects.requireNonNull(this.fragment.shelfFragment);
    return Unit.INSTANCE;
  }

    public BookLibraryFragmentInvoker2(BookLibraryFragment fragment) {
        // An arity of 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
