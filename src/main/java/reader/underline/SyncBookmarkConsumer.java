/*
 * Success callback for a bookmark sync: it reloads the current chapter's underlines without a
 * Marker, then posts a Spacer on the message bus; the response is only cast, not read.
 */
package reader.underline;

import app.reader.underline2.Spacer;
import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.rpc.model.SyncBookmarkResponse;
import io.reactivex.functions.Consumer;

public final class SyncBookmarkConsumer<T> implements Consumer {
    public final ReaderUnderlineController controller;

    public SyncBookmarkConsumer(ReaderUnderlineController readerUnderlineController) {
        this.controller = readerUnderlineController;
    }

    @Override
    public final void accept(Object o) {
        SyncBookmarkResponse response = (SyncBookmarkResponse) o;
        ReaderUnderlineController.reloadUnderline(this.controller, false, 1);
        BusProvider.post(new Spacer());
    }
}
