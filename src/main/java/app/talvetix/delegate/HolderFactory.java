/*
 * Base class for factories that tie one cell model class to a function that builds its view
 * holder. getType reports that class, and createViewHolder runs the function once for each parent
 * ViewGroup it is given.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import app.talvetix.cell.BaseCellModel;
import app.ui.adapter.holder.TypedViewHolderFactory;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class HolderFactory<T extends BaseCellModel> implements TypedViewHolderFactory<T> {
    public final Class<?> itemType;
    public final Function1<ViewGroup, AbsRecyclerViewHolder<T>> createHolder;

    @Override
    public Class<?> getType() {
        return this.itemType;
    }

    public HolderFactory(Class<?> cls, Function1<? super ViewGroup, ? extends AbsRecyclerViewHolder<T>> function1) {
        Intrinsics.checkNotNullParameter(function1, "createHolderMethod");
        this.itemType = cls;
        // The double cast narrows the wildcard function type to the exact type of the field. It is
        // unchecked, so the function must really return holders for T.
        this.createHolder = (Function1<ViewGroup, AbsRecyclerViewHolder<T>>) (Function1) function1;
    }

    @Override
    public AbsRecyclerViewHolder<T> createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        return this.createHolder.invoke(viewGroup);
    }
}
