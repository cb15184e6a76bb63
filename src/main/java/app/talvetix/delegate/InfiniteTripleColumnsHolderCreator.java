package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteTripleColumnsHolder;

import z.x.b.Function1;
import z.x.c.Intrinsics;
import z.x.c.Lambda;

/**
 * Holds no state, so one shared instance serves every factory.
 */
public final class InfiniteTripleColumnsHolderCreator extends Lambda implements Function1 {
    public static final InfiniteTripleColumnsHolderCreator instance = new InfiniteTripleColumnsHolderCreator();

    public InfiniteTripleColumnsHolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.g((ViewGroup)obj, "it");
        // The false flag is fixed for every holder built here.
        return new InfiniteTripleColumnsHolder<>((ViewGroup) obj, false);
    }
}
