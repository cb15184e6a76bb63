/*
 * Error handler for the batch upload of temp underlines: it logs how many temp records the batch
 * held and then the error message. It changes no storage, so if the request fails before the
 * mapper runs, those temp rows remain for the next sync pass.
 */
package reader.underline;

import app.image.TaggedLogger;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.book.db.TempUnderline;

public final class SyncUnderlineErrorConsumer<T> implements Consumer<Throwable> {
    public final List<TempUnderline> underlines;

    public SyncUnderlineErrorConsumer(List<TempUnderline> list) {
        this.underlines = list;
    }

    @Override
    public void accept(Throwable e) {
        TaggedLogger taggedLogger = UnderlineSyncHelper.LOGGER;
        taggedLogger.log(6, "addUnderlineServer failed, underline: " + this.underlines.size());
        taggedLogger.log(6, "addUnderlineServer failed, error: " + e.getMessage());
    }
}
