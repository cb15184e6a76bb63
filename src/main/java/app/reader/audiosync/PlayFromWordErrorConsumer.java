/*
 * Handles a failed timing-data fetch for word playback: it logs the error, clears the controller's
 * error-toast flag, shows a message and still starts the book's audio.
 */
package app.reader.audiosync;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.player.callback.AppUtils;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import ebooks.reader.mytopia.R;
import io.reactivex.functions.Consumer;

public final class PlayFromWordErrorConsumer<T> implements Consumer {
    public final ApiBookInfo $bookInfo;
    public final AudioSyncController $playAudioSyncController;

    public PlayFromWordErrorConsumer(AudioSyncController audioSyncController, ApiBookInfo apiBookInfo) {
        this.$playAudioSyncController = audioSyncController;
        this.$bookInfo = apiBookInfo;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        LogUtils2.errorLogAlt("AudioSyncController", "playFromThisWord, getSyncData error: " + error);
        this.$playAudioSyncController.showErrorToast = false;
        // The no-time-point-data code gets its own message. Unlike the page handler, this one
        // toasts on every error and does not hide the sync view.
        if (AppUtils.getErrorCode(error) == ApiErrorCode.READERAPI_NO_AVAILABLE_TIMEPOINT_DATA.getValue()) {
            ToastUtils.showResToast(R.string.read_listen_fromthispage_erro_01);
        } else {
            ToastUtils.showResToast(R.string.read_listen_fromthispage_erro);
        }
        this.$playAudioSyncController.startAudioForBook(this.$bookInfo);
    }
}
