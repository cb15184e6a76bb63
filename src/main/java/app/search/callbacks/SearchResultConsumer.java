/*
 * Consumer for one page of search results, which arrives as a Pair of CellChangeData and a request
 * id. It updates the view model's hasMore and turns the cell into holders through
 * CellHolderFactory, then stamps each holder with the request id. It appends the holders to the
 * view model's results, along with the keyword, source, query and search-type details from the
 * constructor's cell model, and finally posts a SUCCESS state. The constructor's query and
 * cellModel carry the context of the request that produced the pair.
 */
package app.search.callbacks;

import app.talvetix.cell.CellHolderFactory;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;
import app.talvetix.cell2.NonParsingCellModel;
import app.resource.Resource;

import com.fenrivel.novel.pages.search.SearchViewModel;
import com.fenrivel.novel.rpc.model.CellChangeData;
import com.fenrivel.novel.rpc.model.CellViewData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class SearchResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final NonParsingCellModel cellModel;
    public final String query;
    public final SearchViewModel viewModel;

    public SearchResultConsumer(SearchViewModel viewModel, String query, NonParsingCellModel cellModel) {
        this.viewModel = viewModel;
        this.query = query;
        this.cellModel = cellModel;
    }

    @Override
    public void accept(Object obj) {
        Pair pair = (Pair) obj;
        ArrayList items = new ArrayList();
        SearchViewModel viewModel = this.viewModel;
        CellChangeData cellChangeData = (CellChangeData) pair.getFirst();
        // hasMore is written before anything is posted, so the ResultState built at the end reads
        // the fresh value.
        viewModel.hasMore = cellChangeData.hasMore;
        CellHolderFactory cellHolderFactory = CellHolderFactory.INSTANCE;
        CellViewData cellViewData = cellChangeData.cell;
        String requestId = (String) pair.getSecond();
        PageArgs args = new PageArgs(PageType.SEARCH, null, 2);
        // The seed model's pinned value is copied into retryCount before the factory receives the
        // args.
        args.retryCount = this.cellModel.pinned;
        List holders = cellHolderFactory.createSearchInfiniteHolders(cellViewData, false, args);
        Iterator iterator = holders.iterator();
        while (iterator.hasNext()) {
            ((NonParsingCellModel) iterator.next()).setRequestId(requestId != null ? requestId : "");
        }
        // items and holders hold the same models, so the stamping above shows in both the appended
        // list and the posted list.
        items.addAll(holders);
        SearchViewModel.appendResults(this.viewModel, items, this.viewModel.keyword, this.viewModel.source, this.query, ((CellChangeData) pair.getFirst()).cell.searchResultId, this.cellModel.getSearchQueryTypes(), this.cellModel.getQueryTypeCreationStatus(), this.cellModel.getSearchScene(), "");
        this.viewModel.resultLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, this.viewModel.new ResultState(4, items, this.viewModel.hasMore), null, null));
    }
}
