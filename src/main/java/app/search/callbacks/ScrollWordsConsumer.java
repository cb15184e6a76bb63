/*
 * Receives a scroll item from Rx and posts it to the view model's scroll LiveData only when its
 * word collection is not reported empty.
 */
package app.search.callbacks;

import app.monitor.util.MonitorUtils;

import com.fenrivel.novel.pages.search.SearchViewModel;
import com.fenrivel.novel.rpc.model.SearchScrollItem;

import io.reactivex.functions.Consumer;

public final class ScrollWordsConsumer<T> implements Consumer<SearchScrollItem> {
    public final SearchViewModel viewModel;

    @Override
    public final void accept(SearchScrollItem searchScrollItem) {
        SearchScrollItem it = searchScrollItem;
        // Items that MonitorUtils reports as having an empty collection of scroll words are
        // dropped silently, so observers keep whatever they last received.
        if (!MonitorUtils.isEmptyCollection(it.scrollWords)) {
            this.viewModel.scrollLiveData.postValue(it);
        }
    }

    public ScrollWordsConsumer(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }
}
