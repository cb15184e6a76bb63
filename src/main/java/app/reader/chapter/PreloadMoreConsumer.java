/*
 * Handles a batch of chapter indices by queuing the chapters that follow the last index for
 * download. It takes the last index in the batch, collects the chapter ids of up to
 * chapterBufferSize following catalog entries, and starts a download with the book's current font
 * index. Indexing on the BookLoader is cancelled after every batch, including null or empty ones.
 */
package app.reader.chapter;

import app.image.LogUtils2;
import app.reader.layout.ReaderViewUtils;
import app.widget.scheme.ServiceLocator;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PreloadMoreConsumer<T> implements Consumer {
    public final BookLoader reader;

    public PreloadMoreConsumer(BookLoader reader) {
        this.reader = reader;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object batch) {
        List indices = (List) batch;
        if (!(indices == null || indices.isEmpty())) {
            // Only the last index in the batch is used as the reading position, and earlier
            // entries are ignored.
            Integer lastIndex = (Integer) indices.get(indices.size() - 1);
            BookLoader loader = this.reader;
            Intrinsics.checkNotNullExpressionValue(lastIndex, "lastIndex");
            int currentIndex = lastIndex.intValue();
            int bufferSize = this.reader.chapterBufferSize;
            List<Catalog> catalogList = ReaderViewUtils.getCatalogProvider(loader.readerContext).getCatalogList();
            int size = catalogList.size();
            ArrayList chapterIds = new ArrayList();
            // Offsets run from 1 to bufferSize and skip positions past the catalog end, for
            // example, currentIndex 8, bufferSize 3 and catalog size 10 collect only index 9. A
            // bufferSize below 1 collects nothing.
            if (1 <= bufferSize) {
                int offset = 1;
                while (true) {
                    int chapterIndex = currentIndex + offset;
                    if (chapterIndex < size) {
                        chapterIds.add(catalogList.get(chapterIndex).getChapterId());
                    }
                    if (offset == bufferSize) {
                        break;
                    }
                    offset++;
                }
            }
            LogUtils2.infoLogAlt("ReaderModule", "preloadMoreContentImpl curIndex:" + currentIndex + " loadLen:" + bufferSize + " chapterIdList:" + chapterIds.size());
            // No download starts when every following position lies past the end of the catalog.
            if (!chapterIds.isEmpty()) {
                int fontIndex = loader.readerContext.bookInfo.readerConfig.getFontIndex(loader.bookId);
                ServiceLocator service = ServiceLocator.INSTANCE;
                ServiceLocator.getService(IBookDownload.class).startDownload(loader.bookId, chapterIds, true, fontIndex);
            }
        }
        this.reader.cancelIndexing();
    }
}
