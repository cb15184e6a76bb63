/*
 * Stateless creation function that builds an InfiniteTripleColumnsHolder for the parent ViewGroup,
 * always with its flag set to false.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteTripleColumnsHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfiniteTripleColumnsHolderCreator extends Lambda implements Function1 {
    public static final InfiniteTripleColumnsHolderCreator instance = new InfiniteTripleColumnsHolderCreator();

    public InfiniteTripleColumnsHolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ViewGroup)obj, "it");
        // No field or argument feeds this flag, so every holder from the shared instance gets
        // false.
        return new InfiniteTripleColumnsHolder<>((ViewGroup) obj, false);
    }
}
