package app.novel.main.pages.search;

import app.search.callbacks.SearchFragmentTextReader;

import com.fenrivel.novel.pages.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The retry of the search results' footer: loads more results for the text in the search box, as
 * SearchFragmentTextReader does.
 */
public final class SearchFragmentFootRetryListener implements Function0<Unit> {
    private final SearchFragmentTextReader reader;

    public SearchFragmentFootRetryListener(SearchFragment fragment) {
        this.reader = new SearchFragmentTextReader(fragment);
    }

    @Override
    public Unit invoke() {
        reader.invoke();
        return Unit.INSTANCE;
    }
}
