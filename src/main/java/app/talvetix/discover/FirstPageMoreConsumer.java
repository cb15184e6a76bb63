/*
 * Handles a successful first-page-more load that delivers a (scene, list) pair. On a retry it
 * ignores the data and asks the page callback to load the next page through the view model.
 * Otherwise it stores a non-empty list in the callback and posts SUCCESS. For a null or empty list
 * it posts ERROR with an empty list and the load-failure string. Results go out through postValue.
 */
package app.talvetix.discover;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import app.cache.talvetix.ChainedTrackMark;
import app.cache.talvetix.RequestTrackMark;
import app.util2.AppUtils;
import app.resource.Resource;
import app.image.LogUtils2;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class FirstPageMoreConsumer<T> implements Consumer {
    public final boolean retry;
    public final ChainedTrackMark pageCallback;
    public final MallViewModel viewModel;
    public final TabScene scene;

    @Override
    public void accept(Object data) {
        Pair it = (Pair) data;
        LogUtils2.debugLogAlt("MallViewModel", "loadFirstPageMore: load more first page success");
        // The retry check comes first, so even a non-empty list is not posted on a retry.
        if (this.retry) {
            this.pageCallback.loadNextPage(viewModel);
        } else if (!AppUtils.isNullOrEmpty((Collection) it.getSecond())) {
            // Only the list is passed; the mask value 2 leaves the following parameter at its
            // default.
            RequestTrackMark.updateData$default(this.pageCallback, (List) it.getSecond(), null, 2, null);
            this.viewModel.cellChangeResult.postValue(new Resource(Resource.Status.SUCCESS, it, null, this.pageCallback));
        } else {
            this.viewModel.cellChangeResult.postValue(new Resource(Resource.Status.ERROR, new Pair(this.scene, CollectionsKt.emptyList()), BaseApplication.getAppContext().getString(R.string.read_load_fail), this.pageCallback));
        }

    }

    public FirstPageMoreConsumer(final boolean retry, final ChainedTrackMark pageCallback, final MallViewModel mallViewModel, final TabScene tabScene) {
        this.retry = retry;
        this.pageCallback = pageCallback;
        this.viewModel = mallViewModel;
        this.scene = tabScene;
    }
}
