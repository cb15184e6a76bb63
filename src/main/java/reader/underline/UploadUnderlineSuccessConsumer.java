/*
 * Success handler for a single-underline upload; it logs the createTime, which the mapper has set
 * to the server bookmark id when the reply held one.
 */
package reader.underline;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class UploadUnderlineSuccessConsumer<T> implements Consumer<Unit> {
    public final UnderlineData underline;

    public UploadUnderlineSuccessConsumer(UnderlineData underlineData) {
        this.underline = underlineData;
    }

    @Override
    public void accept(Unit unit) {
        UnderlineSyncHelper.LOGGER.log(4, "addUnderlineServer success, underline: " + this.underline.createTime);
    }
}
