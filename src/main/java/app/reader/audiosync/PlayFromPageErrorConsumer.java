/*
 * Handles a failed timing-data fetch for page playback by logging it, telling the user when
 * appropriate, and then starting the book's audio without a page position. The toasts and the
 * error-flag reset are skipped when the flow came from a line tap.
 */
package app.reader.audiosync;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.player.callback.AppUtils;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import ebooks.reader.mytopia.R;
import io.reactivex.functions.Consumer;

public final class PlayFromPageErrorConsumer<T> implements Consumer {
    public final ApiBookInfo $bookInfo;
    public final boolean $fromClickLine;
    public final AudioSyncController this$0;

    public PlayFromPageErrorConsumer(boolean fromClickLine, AudioSyncController controller, ApiBookInfo bookInfo) {
        this.$fromClickLine = fromClickLine;
        this.this$0 = controller;
        this.$bookInfo = bookInfo;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        LogUtils2.errorLogAlt("AudioSyncController", "playFromThisPage, getSyncData error: " + error);
        if (!this.$fromClickLine) {
            this.this$0.showErrorToast = false;
            // The no-time-point-data error code gets its own message and also hides the sync view,
            // while any other error gets the generic message.
            if (AppUtils.getErrorCode(error) == ApiErrorCode.READERAPI_NO_AVAILABLE_TIMEPOINT_DATA.getValue()) {
                ToastUtils.showResToast(R.string.read_listen_fromthispage_erro_01);
                AudioSyncController.hideSyncViewDefault(this.this$0, false, 1);
            } else {
                ToastUtils.showResToast(R.string.read_listen_fromthispage_erro);
            }
        }
        // Runs for every error, tap or not, before the fallback start.
        this.this$0.showSyncThisPageIcon();
        this.this$0.startAudioForBook(this.$bookInfo);
    }
}
