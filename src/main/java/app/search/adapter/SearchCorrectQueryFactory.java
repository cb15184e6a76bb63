/*
 * Creates SearchCorrectQueryHolder instances for CorrectQueryData cells. Each holder gets the
 * two-String click function captured when the factory was made.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchCorrectQueryHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCorrectQueryFactory extends HolderFactory<SearchCorrectQueryHolder.CorrectQueryData> {

    /**
     * Every holder this factory builds shares this one click function, which takes two Strings and
     * returns Unit.
     */
    public final Function2<String, String, Unit> clickMethod;

    public SearchCorrectQueryFactory(Function2<? super String, ? super String, Unit> clickMethod) {
        // A null click function throws a NullPointerException at construction.
        Intrinsics.checkNotNullParameter(clickMethod, "clickMethod");

        // The cast removes both wildcards. A function accepting supertypes of String for each
        // argument also accepts Strings, so calls through this field type stay valid.
        this.clickMethod = (Function2<String, String, Unit>) clickMethod;
    }

    @Override
    public AbsRecyclerViewHolder<SearchCorrectQueryHolder.CorrectQueryData> createViewHolder(ViewGroup viewGroup) {
        return new SearchCorrectQueryHolder(viewGroup, clickMethod);
    }
}
