/*
 * An error consumer that ignores the throwable and reports a failed load for its tab with its
 * fixed message. It makes the same view model call as the empty-list path in MallTabDataConsumer.
 */
package app.talvetix.discover;

import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import io.reactivex.functions.Consumer;

/**
 * Reports a failed tab load with the given message.
 */
public final class MallToastErrorConsumer<T> implements Consumer<Throwable> {
    public final MallViewModel viewModel;
    public final TabScene tabScene;
    public final String errorMessage;

    public MallToastErrorConsumer(MallViewModel viewModel, TabScene tabScene, String errorMessage) {
        this.viewModel = viewModel;
        this.tabScene = tabScene;
        this.errorMessage = errorMessage;
    }

    @Override
    public void accept(Throwable t) {
        // The throwable's own message is not used; errorMessage is passed whatever the cause.
        MallViewModel.onRequestFailed(viewModel, tabScene, null, null, errorMessage, 6);
    }
}
