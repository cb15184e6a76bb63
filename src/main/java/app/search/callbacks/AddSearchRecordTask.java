/*
 * Saves the query as search history through the view model's repository when the inherited onEmpty
 * callback runs; "addSearchRecord" is handed to the FallbackObserver constructor.
 */
package app.search.callbacks;

import app.rx.main.FallbackObserver;
import com.fenrivel.novel.pages.search.SearchViewModel;

public final class AddSearchRecordTask extends FallbackObserver<Boolean> {

    public final SearchViewModel viewModel;
    public final String query;//搜索记录

    public AddSearchRecordTask(SearchViewModel viewModel, String query){
        super("addSearchRecord");
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public void onEmpty() {
        viewModel.searchRepository.saveSearchHistory(query);
    }
}
