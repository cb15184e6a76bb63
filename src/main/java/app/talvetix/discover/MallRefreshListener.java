/*
 * A foreground-state listener that starts a reload of the Novel tab cells when the app enters the
 * background. The load goes through the fragment's view model repository and uses the cache
 * validity period from the config. It runs on the IO scheduler, and its result is handled on the
 * main thread. An empty result and an error both run the same IdleFetchDataAction. Entering the
 * foreground does nothing.
 */
package app.talvetix.discover;

import app.cache.talvetix.BasicTrackMark;
import app.lifecycle2.AppLifecycleMonitor;
import app.config.model.DataFetchConfig;

import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reloads the novel tab data in the background when the app goes to the background.
 */
public final class MallRefreshListener implements AppLifecycleMonitor.ForegroundStateListener {
    public final AbsTalveTixFragment fragment;
    public final DataFetchConfig callbackHelper;

    public MallRefreshListener(AbsTalveTixFragment fragment, DataFetchConfig callbackHelper) {
        this.fragment = fragment;
        this.callbackHelper = callbackHelper;
    }

    @Override
    public void onEnterBackground() {
        MallViewModel vm = fragment.getMallViewModel();
        // Without a view model there is no repository to load from, so nothing starts.
        if ((vm != null)) {
            TabScene tabScene = TabScene.Novel;
            long cacheValidityPeriod = callbackHelper.getCacheValidityPeriod();
            Intrinsics.checkNotNullParameter(tabScene, "tabScene");
            BasicTrackMark refreshParams = new BasicTrackMark(null, null, null, null, null, 31);
            IdleFetchDataAction onSuccess = new IdleFetchDataAction(vm, tabScene);
            // The config's cache validity period goes along with the request, together with the
            // empty string and the fresh refresh params.
            Single single = vm.talveTixRepository.loadCells(tabScene, "", refreshParams, cacheValidityPeriod);
            single = single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
            // Only an empty list or an error runs the action; a non-empty result needs nothing
            // more here. The Disposable is not kept, so this listener cannot cancel the load.
            single.subscribe((Consumer) new EmptyListConsumer<>(onSuccess), (Consumer) new MallErrorHandler<>(onSuccess));
        }
    }

    @Override
    public void onEnterForeground() {
    }
}
