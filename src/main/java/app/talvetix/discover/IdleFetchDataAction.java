/*
 * Preloads mall data for one tab scene in the background when invoked. It first reports a request
 * event, then loads the scene through the view model's repository with reason
 * ENTER_BACKGROUND_PRELOAD_DATA. The outcome goes to MallIdleFetchConsumer or
 * MallIdleFetchErrorHandler, and the returned Disposable lets the caller cancel the load.
 */
package app.talvetix.discover;

import analytics.event.Params;
import app.cache.talvetix.BasicTrackMark;
import app.report2.ReportManager;
import app.talvetix.cell.BaseCellModel;
import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class IdleFetchDataAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final MallViewModel model;
    public final TabScene scene;
    public IdleFetchDataAction(MallViewModel model, TabScene scene){
        super(0);
        this.model = model;
        this.scene = scene;
    }

    @Override
    public Disposable invoke() {
        Params param = new Params();
        // This is sent before the load starts, so a request is counted even if no result ever
        // arrives.
        param.put("is_request", Boolean.TRUE);
        ReportManager.onReport("mall_idle_fetch_data_event", param);
        Observable<Pair<TabScene, List<BaseCellModel>>> preFetchObservable = this.model.talveTixRepository.loadTalveTixData(scene, new BasicTrackMark(null, null, null, null, null, 31), TabLoadReason.ENTER_BACKGROUND_PRELOAD_DATA, false);
        Scheduler scheduler = Schedulers.io();
        // subscribeOn and observeOn both use the io scheduler, so the load and both handlers run
        // off the main thread.
        return preFetchObservable.subscribeOn(scheduler).observeOn(scheduler).subscribe(new MallIdleFetchConsumer("mall_idle_fetch_data_event"), new MallIdleFetchErrorHandler("mall_idle_fetch_data_event"));
    }
}
