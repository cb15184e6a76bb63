/*
 * Builds a Grid4x2CompactItemHolderFactory$1$1 holder around the parent ViewGroup;
 * Grid4x2CompactHolderFactory uses the shared instance for CompactBookListData cells.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holderfactory.Grid4x2CompactItemHolderFactory$1$1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Grid4x2CompactHolderCreator extends Lambda implements Function1 {
    public static final Grid4x2CompactHolderCreator instance = new Grid4x2CompactHolderCreator();

    public Grid4x2CompactHolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null input is rejected here, with the parameter name it, before any holder is
        // constructed.
        Intrinsics.checkNotNullParameter((ViewGroup)obj, "it");
        return new Grid4x2CompactItemHolderFactory$1$1((ViewGroup) obj);
    }
}
