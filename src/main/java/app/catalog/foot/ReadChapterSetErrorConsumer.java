/*
 * Logs a failed load of the read chapter set under the tag ReadChapterSetConsumer uses, so the
 * adapter keeps its earlier readChapterIds.
 */
package app.catalog.foot;

import app.image.LogUtils2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class ReadChapterSetErrorConsumer<T> implements Consumer<Throwable> {
    public static final ReadChapterSetErrorConsumer INSTANCE = new ReadChapterSetErrorConsumer();

    @Override
    public void accept(Throwable th) {
        LogUtils2.errorLogAlt("VolumeCatalogWithFootAdapter", AppUtils.appendErrorMessage(th, AppUtils.newBuilderWithText("load read chapter set failed, error msg: ")));
    }
}
