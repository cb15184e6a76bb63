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

    public PreloadMoreConsumer(BookLoader reader2) {
        this.reader = reader2;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Only the last index in the batch matters; a null or empty batch skips preloading but
        // still ends indexing below.
        List list2 = (List) obj;
        if (!(list2 == null || list2.isEmpty())) {
            Integer num = (Integer) list2.get(list2.size() - 1);
            BookLoader reader2 = this.reader;
            Intrinsics.checkNotNullExpressionValue(num, "lastIndex");
            int intValue = num.intValue();
            int i = this.reader.chapterBufferSize;
            List<Catalog> catalogList = ReaderViewUtils.getCatalogProvider(reader2.readerContext).getCatalogList();
            int size = catalogList.size();
            ArrayList arrayList = new ArrayList();
            // Collects up to chapterBufferSize ids after the last index and drops any past the
            // catalog end. With last 10, buffer 3 and 12 chapters, only index 11 is kept. A buffer
            // below 1 collects nothing.
            if (1 <= i) {
                int i2 = 1;
                while (true) {
                    int i3 = intValue + i2;
                    if (i3 < size) {
                        arrayList.add(catalogList.get(i3).getChapterId());
                    }
                    if (i2 == i) {
                        break;
                    }
                    i2++;
                }
            }
            LogUtils2.infoLogAlt("ReaderModule", "preloadMoreContentImpl curIndex:" + intValue + " loadLen:" + i + " chapterIdList:" + arrayList.size());
            // The download starts only if some id was collected, and uses the book's current font
            // index.
            if (!arrayList.isEmpty()) {
                int fontIndex = reader2.readerContext.bookInfo.readerConfig.getFontIndex(reader2.bookId);
                ServiceLocator service = ServiceLocator.INSTANCE;
                ServiceLocator.getService(IBookDownload.class).startDownload(reader2.bookId, arrayList, true, fontIndex);
            }
        }
        this.reader.cancelIndexing();
    }
}
