/*
 * Callback that takes the original query and its corrected form. It writes the corrected text into
 * the search box, then starts a search for it tagged "correct_words", passing the original text
 * along as well.
 */
package app.search.callbacks;

import com.fenrivel.novel.pages.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SearchFragmentCorrectionHandler extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final SearchFragment fragment;

    public SearchFragmentCorrectionHandler(SearchFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String originalText, String correctText) {
        int defaultInt = SearchFragment.DEFAULT_INT;
        // Setting the box text first keeps what the user sees in step with the query about to run.
        this.fragment.setSearchText(correctText);
        SearchFragment.startSearch$default(this.fragment, correctText, "correct_words", (String) null, 0, false, originalText, false, 88);
        return Unit.INSTANCE;
    }
}
