/*
 * Handles an error from one of several page requests, which are matched against a list of track
 * marks through an index held in a Ref. Each call takes the mark at the current index and advances
 * the index, so errors are paired with pages in arrival order. For a found mark it reports to the
 * mark's quality report if there is one, and posts an ERROR resource. It also reports to
 * ErrorMonitor under "first_page".
 */
package app.talvetix.discover;

import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import app.cache.talvetix.RequestTrackMark;
import app.resource.Resource;
import app.monitor.error.ErrorMonitor;

import app.reader.report.scene.SceneEventReport;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class PageErrorLambda extends Lambda implements Function1 {
    public final List<RequestTrackMark> pages;
    public final Ref.IntRef index;
    public final MallViewModel viewModel;
    public final TabScene scene;

    public PageErrorLambda(final List<RequestTrackMark> list, final Ref.IntRef intRef, final MallViewModel mallViewModel, final TabScene tabScene) {
        super(1);
        this.pages = list;
        this.index = intRef;
        this.viewModel = mallViewModel;
        this.scene = tabScene;
    }

    @Override
    public Object invoke(Object o) {
        Throwable it = (Throwable) o;
        // Post-increment reads the slot and then advances it. For example, index 0 with three
        // pages uses pages[0] and leaves 1. Past the end, getOrNull gives null and the error is
        // dropped without posting or reporting.
        RequestTrackMark trackMark = CollectionsKt.getOrNull(this.pages, this.index.element++);
        if (trackMark != null) {
            SceneEventReport quality = trackMark.quality;
            if (quality != null) {
                quality.reportError(it);
            }

            this.viewModel.cellChangeResult.postValue(new Resource(Resource.Status.ERROR, new Pair(this.scene, CollectionsKt.emptyList()), it.getMessage(), trackMark));
            ErrorMonitor instance = ErrorMonitor.instance;
            instance.reportTalveTixError(it, "first_page", false);
        }

        return Unit.INSTANCE;
    }
}
