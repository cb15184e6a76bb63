/*
 * Error handler for a single-underline upload: it logs the underline's createTime, which is still
 * the temp id unless the mapper has already replaced it, and then the error message.
 */
package reader.underline;

import app.image.TaggedLogger;

import io.reactivex.functions.Consumer;

public final class UploadUnderlineErrorConsumer<T> implements Consumer<Throwable> {
    public final UnderlineData underline;

    public UploadUnderlineErrorConsumer(UnderlineData underlineData) {
        this.underline = underlineData;
    }

    @Override
    public void accept(Throwable e) {
        TaggedLogger taggedLogger = UnderlineSyncHelper.LOGGER;
        taggedLogger.log(6, "addUnderlineServer failed, underline: " + this.underline.createTime);
        taggedLogger.log(6, "addUnderlineServer failed, error: " + e.getMessage());
    }
}
