/*
 * Builds an InfiniteBookHolder around the parent ViewGroup it receives; the shared instance is
 * stateless and is used by InfiniteBookHolderFactory.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfiniteBookHolderCreator extends Lambda implements Function1 {
    public static final InfiniteBookHolderCreator instance = new InfiniteBookHolderCreator();

    public InfiniteBookHolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Rejects a null parent before the holder constructor runs.
        Intrinsics.checkNotNullParameter((ViewGroup)obj, "it");
        return new InfiniteBookHolder<>((ViewGroup) obj);
    }
}
