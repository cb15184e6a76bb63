/*
 * RxJava mapping step that turns a full-content response into ChapterInfo objects for one book. It
 * first passes the response to ScreenUtils.assertRspDataOk. Next it records a successful request
 * on the tracer, sized by the number of requested chapter ids, and only then builds the list. Each
 * entry of data.itemContents yields one ChapterInfo. Values that belong to the whole response are
 * copied onto every chapter, along with the encrypt context given at construction.
 */
package reader.download.cache;

import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;
import app.trace.scene.NetworkQualityTracer;

import com.fenrivel.novel.reader.data.ChapterInfo;
import com.fenrivel.novel.rpc.model.ApiItemInfo;
import com.fenrivel.novel.rpc.model.ItemContent;
import com.fenrivel.novel.rpc.model.ItemContentType;
import com.fenrivel.novel.rpc.model.MGetFullData;
import com.fenrivel.novel.rpc.model.MGetFullResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ChapterInfoMapper<T, R> implements Function {
    public final CatalogRepositoryWrapper catalogRepo;
    /**
     * Only its size is used, as the count reported to the tracer; that count can differ from the
     * number of chapters actually returned.
     */
    public final List<String> chapterIds;
    public final String $bookId;
    public final g.a.a.b.t.EncryptContext $encryptContext;
    public final NetworkQualityTracer $reporter;

    public ChapterInfoMapper(NetworkQualityTracer networkQualityTracer, List<String> list, CatalogRepositoryWrapper catalogRepositoryWrapper, String str, g.a.a.b.t.EncryptContext encryptContext) {
        this.$reporter = networkQualityTracer;
        this.chapterIds = list;
        this.catalogRepo = catalogRepositoryWrapper;
        this.$bookId = str;
        this.$encryptContext = encryptContext;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        MGetFullResponse mGetFullResponse = (MGetFullResponse) obj;
        Intrinsics.checkNotNullParameter(mGetFullResponse, "it");
        ScreenUtils.assertRspDataOk(mGetFullResponse, false, "data");
        NetworkQualityTracer.recordRequest$default(this.$reporter, true, null, this.chapterIds.size(), 2);
        ArrayList arrayList = new ArrayList();
        Map<String, ItemContent> map = mGetFullResponse.data.itemContents;
        // A null or empty item map yields an empty list, never null.
        if (!(map == null || MonitorUtils.isEmptyCollection(map.values()))) {
            String bookId = this.$bookId;
            g.a.a.b.t.EncryptContext encryptContext = this.$encryptContext;
            arrayList = new ArrayList();
            MGetFullData data = mGetFullResponse.data;
            // One ChapterInfo per returned item, keyed by chapter id
            for (Map.Entry<String, ItemContent> entry : data.itemContents.entrySet()) {
                String chapterId = entry.getKey();
                ItemContent itemContent = entry.getValue();
                ChapterInfo chapterInfo = new ChapterInfo(bookId, chapterId);
                // A null entry value still produces a chapter: name, content, book name and
                // version stay null, publish time is 0 and content type is -1.
                ApiItemInfo itemInfo = itemContent != null ? itemContent.itemInfo : null;
                chapterInfo.name = itemInfo != null ? itemInfo.title : null;
                chapterInfo.content = itemContent != null ? itemContent.content : null;
                chapterInfo.hasCompact = data.hasCompact;
                chapterInfo.bookName = itemInfo != null ? itemInfo.bookName : null;
                // cryptStatus, key and hasCompact come from the response data, so every chapter
                // from one response carries the same values.
                chapterInfo.cryptStatus = data.cryptStatus.getValue();
                chapterInfo.key = data.key;
                chapterInfo.encryptContext = encryptContext;
                ItemContentType contentType = itemContent != null ? itemContent.contentType : null;
                chapterInfo.contentType = contentType != null ? contentType.getValue() : -1;
                chapterInfo.logId = mGetFullResponse.logID;
                chapterInfo.publishTime = itemContent != null ? itemContent.publishTime : 0L;
                chapterInfo.version = itemInfo != null ? itemInfo.version : null;
                arrayList.add(chapterInfo);
            }
        }
        return arrayList;
    }
}
