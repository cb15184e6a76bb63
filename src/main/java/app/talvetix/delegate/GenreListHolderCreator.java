/*
 * Stateless creation function that wraps each parent ViewGroup it receives in a new
 * GenreListHolder.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.GenreListHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenreListHolderCreator extends Lambda implements Function1 {
    public static final GenreListHolderCreator instance = new GenreListHolderCreator();

    public GenreListHolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Because the cast runs before the check, a wrong argument type throws ClassCastException
        // before the null check is reached.
        Intrinsics.checkNotNullParameter((ViewGroup) obj, "it");
        return new GenreListHolder((ViewGroup) obj);
    }
}
