/*
 * Handles a successful (scene, list) result for the next page in a list of track marks, using an
 * index held in a Ref so it advances across calls. A non-empty list is stored in that page's mark
 * and posted as SUCCESS. A null or empty list is posted as ERROR with an empty list and the
 * load-failure string, still tied to that mark.
 */
package app.talvetix.discover;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import app.cache.talvetix.RequestTrackMark;
import app.util2.AppUtils;
import app.resource.Resource;

import ebooks.reader.mytopia.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.Collection;
import java.util.List;

public final class PageLoadLambda extends Lambda implements Function1 {
    public final List<RequestTrackMark> pages;
    public final Ref.IntRef index;
    public final MallViewModel viewModel;
    public final TabScene scene;

    public PageLoadLambda(final List<RequestTrackMark> list, final Ref.IntRef intRef, final MallViewModel mallViewModel, final TabScene tabScene) {
        super(1);
        this.pages = list;
        this.index = intRef;
        this.viewModel = mallViewModel;
        this.scene = tabScene;
    }

    @Override
    public Object invoke(Object o) {
        Pair it = (Pair) o;
        // 按返回顺序依次取对应的页面
        RequestTrackMark trackMark = CollectionsKt.getOrNull(this.pages, this.index.element++);
        if (trackMark != null) {
            if (!AppUtils.isNullOrEmpty((Collection) it.getSecond())) {
                // Only the list is given; the mask 2 leaves the next parameter at its default.
                RequestTrackMark.updateData$default(trackMark, (List) it.getSecond(), null, 2, null);
                this.viewModel.cellChangeResult.postValue(new Resource(Resource.Status.SUCCESS, it, null, trackMark));
            } else {
                this.viewModel.cellChangeResult.postValue(new Resource(Resource.Status.ERROR, new Pair(this.scene, CollectionsKt.emptyList()), BaseApplication.getAppContext().getString(R.string.read_load_fail), trackMark));
            }
        }

        return Unit.INSTANCE;
    }
}
