/*
 * Wraps a received list of matches, together with the keyword captured at construction, into one
 * match-list cell and posts it as a successful search result on the view model's result LiveData.
 */
package app.search.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;
import app.talvetix.cell.BaseCellModel;

import com.fenrivel.novel.pages.search.SearchViewModel;
import com.fenrivel.novel.pages.search.holder.MatchListHolder;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class MatchListConsumer<T> implements Consumer<List> {
    public final String matchKeyword;
    public final SearchViewModel viewModel;

    @Override
    public final void accept(List list) {
        List it = list;
        MatchListHolder.MatchListData matchListData = new MatchListHolder.MatchListData();
        String keyword = this.matchKeyword;
        matchListData.query = keyword;
        matchListData.items = it;
        // The raw list is not converted item by item; the whole list sits inside the single
        // MatchListData cell, so the posted list always has exactly one element.
        List resultList = kotlin.collections.CollectionsKt.mutableListOf(new BaseCellModel[]{matchListData});
        SearchViewModel searchViewModel = this.viewModel;
        MutableLiveData resultLiveData = searchViewModel.resultLiveData;
        SearchViewModel.SearchResultState state = searchViewModel.new SearchResultState(2, resultList, false, 4);
        // postValue hands the value to the main thread, so this may run on an Rx worker thread; a
        // second post before delivery replaces this one.
        resultLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, state, null, null));
    }

    public MatchListConsumer(String str, SearchViewModel searchViewModel) {
        this.matchKeyword = str;
        this.viewModel = searchViewModel;
    }
}
