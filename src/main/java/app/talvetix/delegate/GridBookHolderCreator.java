/*
 * Creates a GridBookHolder for a parent ViewGroup, always with the fixed arguments 2 and 3.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.grid.GridBookHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GridBookHolderCreator extends Lambda implements Function1 {
    public static final GridBookHolderCreator instance = new GridBookHolderCreator();

    public GridBookHolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ViewGroup)obj, "it");
        // No caller supplies 2 or 3, so changing either one alters every holder that
        // GridBookHolderFactory builds.
        return new GridBookHolder<>((ViewGroup) obj, 2, 3);
    }
}
