/*
 * Stateless creation function that produces a HorizonCyclicListItemHolder for the parent ViewGroup
 * a HolderFactory passes in.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.HorizonCyclicListItemHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HorizonCyclicListItemHolderCreator extends Lambda implements Function1 {
    public static final HorizonCyclicListItemHolderCreator instance = new HorizonCyclicListItemHolderCreator();

    public HorizonCyclicListItemHolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null parent fails this check and a non-ViewGroup fails the cast, so in either case no
        // holder is built.
        Intrinsics.checkNotNullParameter((ViewGroup) obj, "it");
        return new HorizonCyclicListItemHolder((ViewGroup) obj);
    }
}
