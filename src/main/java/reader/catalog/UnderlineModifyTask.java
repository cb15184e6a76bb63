/*
 * Observer run through the task center that, on completing with no value, refreshes the reader
 * layout's book info from the reader client's book provider. UnderlineDataCallback creates it with
 * the catalog list from its event.
 */
package reader.catalog;

import reader.ReaderClient;
import app.rx.main.FallbackObserver;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;
import app.reader.layout.ReaderViewUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UnderlineModifyTask extends FallbackObserver<String> {
    public final ReaderViewLayout layout;
    public final List<Catalog> catalogs;

    public UnderlineModifyTask(ReaderViewLayout layout, List<Catalog> list) {
        // The superclass receives this string when the task is constructed.
        super("callbackModifyResultOnUIThread");
        this.layout = layout;
        this.catalogs = list;
    }

    @Override
    public void onEmpty() {
        ReaderViewLayout readerViewLayout = this.layout;
        // Throws if the catalog list is null, before any refresh happens.
        Intrinsics.checkNotNullExpressionValue(this.catalogs, "it");
        int defaultId = ReaderViewLayout.DEFAULT_ID;
        ReaderClient readerClient = readerViewLayout.readerClient;
        // readerClient must be non-null for the book-provider lookup that supplies the fresh book
        // info.
        Intrinsics.checkNotNullExpressionValue(readerClient, "readerClient");
        readerViewLayout.updateBookInfo(ReaderViewUtils.getBookProvider(readerClient).getBookInfo());
    }
}
