/*
 * Builds a GridFourColumnHolder for each parent ViewGroup, always passing the fixed value 3.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.GridFourColumnHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GridFourColumnHolderCreator extends Lambda implements Function1 {
    public static final GridFourColumnHolderCreator instance = new GridFourColumnHolderCreator();

    public GridFourColumnHolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ViewGroup)obj, "it");
        // The 3 is hard-coded in this stateless instance, so every DefaultBookListData holder
        // receives the same value.
        return new GridFourColumnHolder<>((ViewGroup) obj, 3);
    }
}
