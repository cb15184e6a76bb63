package app.talvetix.delegate.base;

import android.view.ViewGroup;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.delegate.HolderFactory;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import z.x.b.Function1;
import z.x.c.Intrinsics;

/**
 * Generic delegate for callers that pass the cell type and holder factory directly, instead of
 * declaring a subclass.
 */
public final class TypedAdapterDelegate<T extends BaseCellModel> extends HolderFactory<T> {
    public TypedAdapterDelegate(Class<?> type, Function1<? super ViewGroup, ? extends AbsRecyclerViewHolder<T>> createHolderMethod) {
        super(type, createHolderMethod);
        Intrinsics.g(type, "type");
        Intrinsics.g(createHolderMethod, "createHolderMethod");
    }
}
