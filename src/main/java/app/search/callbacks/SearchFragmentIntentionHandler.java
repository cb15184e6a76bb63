/*
 * Callback that takes one query string and starts a search for it tagged "correct_intention" with
 * the fixed "clks###" argument. Unlike the correction handler, it leaves the search box text
 * unchanged and passes true in the slot where SearchFragmentSubmitAction passes isLoadMore.
 */
package app.search.callbacks;

import com.fenrivel.novel.pages.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchFragmentIntentionHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final SearchFragment fragment;

    public SearchFragmentIntentionHandler(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    @Override
    public final Unit invoke(String str) {
        SearchFragment.startSearch$default(this.fragment, str, "correct_intention", "clks###", 0, false, null, true, 56);
        return Unit.INSTANCE;
    }
}
