/*
 * Loads the search front page. It first cancels any earlier load, then reads the current user's
 * most recent local record to send as lastQuery, and requests the front page from the stats
 * service. The response is mapped by FrontPageMapper, and FrontPageErrorMapper supplies a value on
 * failure; the result is then zipped with locally loaded history by MergeHistoryFunction. Work
 * runs on the IO scheduler and results arrive on the main thread. The Disposable is stored in the
 * view model's frontPageDisposable, which the next invoke reads.
 */
package app.search.callbacks;

import app.account.AccountManager2;
import app.book.db.SearchRecord;
import app.book.source.FrontPageErrorMapper;
import app.book.source.FrontPageMapper;
import app.book.source.HistoryLoader;
import app.book.source.MergeHistoryFunction;
import app.book.source.SearchRepository;
import app.image.JsonUtils;
import app.util2.AppUtils;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.pages.search.SearchViewModel;
import com.fenrivel.novel.rpc.model.FeatureSwitch;
import com.fenrivel.novel.rpc.model.SearchFrontPageRequest;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchFrontPageFetcher extends Lambda implements Function0 {
    public SearchFrontPageFetcher(SearchViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        final SearchViewModel viewModel_ = viewModel;
        // Disposing a still-running earlier subscription keeps an older, slower load from posting
        // its result over a newer one.
        Disposable disposable = viewModel_.frontPageDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        final SearchRepository repository = viewModel_.searchRepository;
        // getOrNull at index 0 yields null when the query returns an empty list, so a user with no
        // records sends no lastQuery.
        SearchRecord latestRecord = kotlin.collections.CollectionsKt.getOrNull(DBManager.Companion.queryLocalShelf
                (AccountManager2.getInstance().getUserIdString()), 0);
        String lastQuery = null;
        String latestQuery = latestRecord != null ? latestRecord.searchRecord : null;
        SearchFrontPageRequest request = new SearchFrontPageRequest();
        request.timeZone = AccountManager2.getInstance().getUserPhone();
        FeatureSwitch featureSwitch1 = new FeatureSwitch();
        featureSwitch1.enableFilterPage = IDistributionFlavorConfig.Companion.impl.isCategoryFilterEnable();
        // The feature switch travels as a JSON string, with only the category-filter flag set.
        request.featureSwitch = JsonUtils.toJsonString(featureSwitch1);

        // An empty string counts as no query: a latestQuery of "" leaves lastQuery null, and
        // request.lastQuery is never assigned.
        if (latestQuery != null && latestQuery.length() != 0) {
            lastQuery = latestQuery;
        }
        if (lastQuery != null) {
            request.lastQuery = lastQuery;
        }

        // Both mappers receive latestQuery before the empty check, so they can see "" where the
        // request sent nothing.
        Observable frontPageObservable = AppUtils.getStatsService().getSearchFrontPage(request)
                .map(new FrontPageMapper(repository, latestQuery))
                .onErrorReturn(new FrontPageErrorMapper(repository, latestQuery));
        // zip emits only once both sources have produced an item; turning request errors into a
        // value upstream lets the merge still happen when the network call fails.
        Observable zip = Observable.zip(Observable.create(HistoryLoader.INSTANCE), frontPageObservable,
                new MergeHistoryFunction(repository));
        // Keeping the Disposable here is what lets the next invoke cancel this load.
        viewModel_.frontPageDisposable = zip.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchFrontPageConsumer(viewModel_),
                        ErrorLogConsumer.INSTANCE);

        // Returning Unit satisfies the Function0 contract; the real result arrives later through
        // frontPageData.
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public final SearchViewModel viewModel;
}
