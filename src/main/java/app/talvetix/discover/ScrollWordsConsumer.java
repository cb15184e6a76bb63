/*
 * Passes a search scroll item to the view model's searchScrollItem only when its scrollWords
 * collection is not empty. When a response carries no words, no value is posted and observers keep
 * the previous item.
 */
package app.talvetix.discover;

import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.SearchScrollItem;

import app.monitor.util.MonitorUtils;

import io.reactivex.functions.Consumer;

public final class ScrollWordsConsumer<T> implements Consumer {
    public final MallViewModel viewModel;

    @Override
    public void accept(Object o) {
        SearchScrollItem it = (SearchScrollItem) o;
        if (!MonitorUtils.isEmptyCollection(it.scrollWords)) {
            viewModel.searchScrollItem.postValue(it);
        }
    }

    public ScrollWordsConsumer(final MallViewModel mallViewModel) {
        this.viewModel = mallViewModel;
    }
}
