/*
 * Maps a search result reply to a pair of its data and log id, and may first record the keyword in
 * search history through the held repository.
 */
package app.book.source;

import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.GetSearchPageResData;
import com.fenrivel.novel.rpc.model.GetSearchResultPageResponse;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultMapper<T, R> implements Function {
    public final boolean shouldSaveHistory;
    public final SearchRepository repository;
    public final String keyword;

    public SearchResultMapper(boolean shouldSave, SearchRepository repo, String query) {
        this.shouldSaveHistory = shouldSave;
        this.repository = repo;
        this.keyword = query;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        GetSearchResultPageResponse response = (GetSearchResultPageResponse)o;
        Intrinsics.checkNotNullParameter(response, "it");
        // History is written only when shouldSaveHistory is false, and before assertRspDataOk
        // runs, so the keyword is stored whatever that check finds.
        if (!shouldSaveHistory) {
            repository.saveSearchHistory(keyword);
        }

        ScreenUtils.assertRspDataOk(response, false, "data");
        return new Pair<GetSearchPageResData, String>(response.data, response.logID);
    }
}
