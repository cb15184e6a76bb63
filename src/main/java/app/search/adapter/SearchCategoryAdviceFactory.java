/*
 * Creates SearchCategoryAdviceHolder instances for CategoryAdviceData cells. Each holder gets the
 * String-taking retry function supplied when the factory was built.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryAdviceHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCategoryAdviceFactory extends HolderFactory<SearchCategoryAdviceHolder.CategoryAdviceData> {

    /**
     * Every holder built here receives this one function, which takes a String and returns Unit.
     */
    public final Function1<String, Unit> retryRequest;

    public SearchCategoryAdviceFactory(Function1<? super String, Unit> retryRequest) {
        // A null function throws a NullPointerException at construction.
        Intrinsics.checkNotNullParameter(retryRequest, "retryRequest");

        // The cast drops the wildcard. A function that accepts any supertype of String also
        // accepts a String, so calls made through the narrower field type stay valid.
        this.retryRequest = (Function1<String, Unit>) retryRequest;
    }

    @Override
    public AbsRecyclerViewHolder<SearchCategoryAdviceHolder.CategoryAdviceData> createViewHolder(ViewGroup viewGroup) {
        return new SearchCategoryAdviceHolder(viewGroup, retryRequest);
    }
}
