/*
 * A success consumer for an idle mall fetch that reports mall_idle_fetch_data_event with success
 * set to true. It ignores the scene and cells it receives.
 */
package app.talvetix.discover;

import analytics.event.Params;

import app.talvetix.cell.BaseCellModel;
import app.report2.ReportManager;

import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

/**
 * Reports a successful idle fetch of mall data.
 */
public final class MallIdleFetchConsumer<T> implements Consumer<Pair<TabScene, List<BaseCellModel>>> {
    public MallIdleFetchConsumer(String tag) {}

    @Override
    public void accept(Pair<TabScene, List<BaseCellModel>> it) {
        Params params = new Params();
        // Only true is ever sent from here, so the event carries no detail about what was fetched.
        params.put("success", Boolean.valueOf(true));
        ReportManager.reportEvent("mall_idle_fetch_data_event", params);
    }
}
