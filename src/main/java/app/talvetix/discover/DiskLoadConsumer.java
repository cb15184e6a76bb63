/*
 * Handles the result of a disk cache read for the Novel tab. A non-empty list is forwarded to the
 * view model as a successful request, together with the quality report that was created for that
 * same read.
 */
package app.talvetix.discover;

import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import app.cache.talvetix.DiskQualityReport;
import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Pair;

public final class DiskLoadConsumer<T> implements Consumer {
    public final MallViewModel viewModel;
    public final DiskQualityReport cacheCallback;

    @Override
    public void accept(Object o) {
        // A null or empty list is dropped without posting anything, so the tab keeps whatever it
        // already shows.
        List it = (List) o;
        LogUtils2.debugLogAlt("MallViewModel", "loadInitTabData: load from disk success");
        if (it != null && !it.isEmpty()) {
            viewModel.onRequestSuccess(new Pair(TabScene.Novel, it), true, cacheCallback);
        }
    }

    public DiskLoadConsumer(final MallViewModel viewModel, final DiskQualityReport cacheCallback) {
        this.viewModel = viewModel;
        this.cacheCallback = cacheCallback;
    }
}
