/*
 * Success handler for the erotica-reduce save request. It marks the manager's erotic state TRUE,
 * which also persists the flag, then shows a success toast.
 */
package app.book.dislike;

import app.image.LogUtils2;
import app.image.ToastUtils;

import com.fenrivel.novel.rpc.model.SetRecordInfoResponse;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class SaveEroticaReduceSuccessConsumer<T> implements Consumer<SetRecordInfoResponse> {
    public final DislikeReasonManager manager;

    public SaveEroticaReduceSuccessConsumer(DislikeReasonManager dislikeReasonManager) {
        this.manager = dislikeReasonManager;
    }

    @Override
    public void accept(SetRecordInfoResponse setRecordInfoResponse) {
        // The response contents are not inspected: any success emission counts as reduced.
        boolean reduced = true;
        LogUtils2.infoLogAlt("DislikeReasonManager", "[requestSaveEroticaReduce]requestSuccess");
        this.manager.setEroticAlreadyDislike(reduced);
        ToastUtils.showResToast(R.string.dislike_erotica_reduce_success_toast);
    }
}
