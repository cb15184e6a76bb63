/*
 * A single shared RxJava error consumer that logs a failed catalog request under the
 * "DetailCommonDialog" tag, with the throwable's stack trace appended to the message.
 */
package detail.catalog;

import app.helper.text.builder.TextHelper;
import app.image.LogUtils;

import io.reactivex.functions.Consumer;

public final class CatalogErrorConsumer<T> implements Consumer<Throwable> {
    public static final CatalogErrorConsumer INSTANCE = new CatalogErrorConsumer<>();

    @Override
    public final void accept(Throwable throwable) {
        LogUtils.error("DetailCommonDialog", TextHelper.appendStackTrace(throwable, TextHelper.newBuilderWithText("request book catalog fail, error = ")));
    }
}
