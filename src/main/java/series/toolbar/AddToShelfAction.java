/*
 * Handles a tap on the toolbar's collect control: if the series is not yet collected it is added
 * to the current user's shelf, otherwise an already-added toast is shown.
 */
package series.toolbar;

import app.account.AccountManager2;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.image.ToastHelper;
import app.settings.ssconfig.AppUtilsKt;
import app.lorderex.layer.model.CommonLayerEvent;
import app.video.model.VideoEpisode;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;
import com.fenrivel.novel.feature.series.layer.righttoolbar.SeriesRightToolbarView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddToShelfAction extends Lambda implements Function0 {
    public final SeriesRightToolbarView $toolbar;

    public AddToShelfAction(SeriesRightToolbarView toolbar) {
        super(0);
        this.$toolbar = toolbar;
    }

    @Override
    public final Unit invoke() {
        if (!$toolbar.isCollected) {
            VideoEpisode seriesInfo = this.$toolbar.seriesInfo;
            if (seriesInfo != null) {
                String seriesName = seriesInfo.name;
                BookHistoryDraft shelfItem = new BookHistoryDraft(seriesName, BookKind.SERIES);
                // Sends a one-item list under the current user's id and handles the result on the
                // main thread, because both handlers show toasts and change the toolbar:
                // CollectSuccessAction on success, CollectErrorConsumer on error.
                BookShelfManager.getInstance()
                    .addToShelf(
                        AccountManager2.getInstance().getUserIdString(),
                        AppUtilsKt.singletonListOf(shelfItem))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        CollectSuccessAction.INSTANCE,
                        new CollectErrorConsumer($toolbar));
            }

            // The toolbar shows collected and the event is reported at once, before the request
            // finishes and even when seriesInfo is null and no request was sent;
            // CollectErrorConsumer reverts this state on failure.
            this.$toolbar.changeCollectStatus2(true, true);
            LordeRexApi.Companion.getInstance().getSeriesReporter().handleCurePlayEvent(
                    new CommonLayerEvent(3011, "video_player")
            );
        } else {
            ToastHelper.showResToast(ebooks.reader.mytopia.R.string.drama_library_btn_addedstatus_toast);
        }

        return Unit.INSTANCE;
    }
}
