/*
 * A consumer for a tab's loaded cells. A non-empty list is paired with the tab scene and passed to
 * the view model as a success with the Unkown flag false. An empty list is reported as a failure
 * that carries errorMessage.
 */
package app.talvetix.discover;

import app.talvetix.cell.BaseCellModel;
import app.cache.talvetix.RequestTrackMark;

import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes loaded tab cells to the view model, or reports a failure when the list is empty.
 */
public final class MallTabDataConsumer<T> implements Consumer<List<BaseCellModel>> {
    public final MallViewModel viewModel;
    public final TabScene tabScene;
    public final RequestTrackMark refreshParams;
    public final String errorMessage;

    public MallTabDataConsumer(MallViewModel viewModel, TabScene tabScene,
        RequestTrackMark refreshParams, String errorMessage) {
        this.viewModel = viewModel;
        this.tabScene = tabScene;
        this.refreshParams = refreshParams;
        this.errorMessage = errorMessage;
    }

    @Override
    public void accept(List<BaseCellModel> list) {
        List<BaseCellModel> cells = list;
        // A null list throws NullPointerException here, before any view model call.
        Intrinsics.checkNotNullExpressionValue(cells, "it");
        if (!cells.isEmpty()) {
            MallViewModel vm = viewModel;
            TabScene scene = tabScene;
            // This always passes false, unlike MallLoadSuccessConsumer, which passes true for
            // TabScene.Unkown.
            vm.onRequestSuccess(new Pair<>(scene, cells), false, refreshParams);
        } else {
            // Refresh params go only to the success call; the failure call passes null for them.
            MallViewModel.onRequestFailed(viewModel, tabScene, null, null, errorMessage, 6);
        }
    }
}
