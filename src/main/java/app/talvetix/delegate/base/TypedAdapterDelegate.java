/*
 * HolderFactory for any BaseCellModel subtype; the caller supplies the model class and the
 * holder-building function instead of a subclass fixing them.
 */
package app.talvetix.delegate.base;

import android.view.ViewGroup;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.delegate.HolderFactory;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TypedAdapterDelegate<T extends BaseCellModel> extends HolderFactory<T> {
    /**
     * type is a raw Class<?>, so nothing at compile time ties it to T; both arguments reach super
     * before the null checks run.
     */
    public TypedAdapterDelegate(Class<?> type, Function1<? super ViewGroup, ? extends AbsRecyclerViewHolder<T>> createHolderMethod) {
        super(type, createHolderMethod);
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(createHolderMethod, "createHolderMethod");
    }
}
