/*
 * Turns a full chapter-content response into a list of ChapterInfo, one per entry in itemContents.
 * It first validates the response and finishes the network trace as successful. Response-wide
 * values (compact flag, crypt status, key, log id) are copied onto every chapter, together with
 * the EncryptContext given at construction. When download is enabled, each chapter with a reader
 * type other than -1 is also handed to the download storage.
 */
package app.book.data;

import g.a.a.b.t.EncryptContext;
import app.exception.ErrorCodeException;
import app.image.RpcResponseUtils;
import app.monitor.util.MonitorUtils;
import app.reader.download.BookStorage;
import app.trace.scene.NetworkQualityTracer;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.reader.data.ChapterInfo;
import com.fenrivel.novel.rpc.model.ApiItemInfo;
import com.fenrivel.novel.rpc.model.ItemContent;
import com.fenrivel.novel.rpc.model.ItemContentType;
import com.fenrivel.novel.rpc.model.ItemStatus;
import com.fenrivel.novel.rpc.model.MGetFullResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

public final class ChapterInfoMapper<T, R> implements Function<MGetFullResponse, List<? extends ChapterInfo>> {
    public final NetworkQualityTracer $chapterRepository;
    public final String $bookId;
    public final EncryptContext $encryptContext;
    public final boolean $enableDownload;

    public ChapterInfoMapper(NetworkQualityTracer tracer, String bookId, EncryptContext encryptContext, boolean enableDownload) {
        this.$chapterRepository = tracer;
        this.$bookId = bookId;
        this.$encryptContext = encryptContext;
        this.$enableDownload = enableDownload;
    }

    @Override
    public List<? extends ChapterInfo> apply(MGetFullResponse it) throws Exception {
        ApiItemInfo apiItemInfo;
        // Validation runs before the tracer is finished, so an error response throws without the
        // trace being marked successful.
        RpcResponseUtils.assertRspDataOk(it, false, "data");
        NetworkQualityTracer.finishWithDefaults(this.$chapterRepository, true, null, 1, 2);
        // An absent or empty map is treated as an error rather than an empty result: a response
        // with no item contents throws ErrorCodeException carrying the response code and log id.
        if (it.data.itemContents == null || MonitorUtils.isEmptyCollection(it.data.itemContents.values())) {
            throw new ErrorCodeException(it.code.getValue(), "itemContents is null", it.logID);
        }
        ArrayList arrayList = new ArrayList();
        // The list follows the map's iteration order, and each key is passed with $bookId to the
        // ChapterInfo constructor.
        for (Map.Entry<String, ItemContent> entry : it.data.itemContents.entrySet()) {
            String key = entry.getKey();
            ItemContent value = entry.getValue();
            ChapterInfo chapterInfo = new ChapterInfo(this.$bookId, key);
            // Each per-item field tolerates a null ItemContent or itemInfo: name, book name, next
            // item id and version fall back to null, content type to -1, and publish time to 0.
            chapterInfo.name = (value == null || (apiItemInfo = value.itemInfo) == null) ? null : apiItemInfo.title;
            chapterInfo.hasCompact = it.data.hasCompact;
            chapterInfo.content = value != null ? value.content : null;
            chapterInfo.bookName = (value == null || value.itemInfo == null) ? null : value.itemInfo.bookName;
            chapterInfo.cryptStatus = it.data.cryptStatus.getValue();
            chapterInfo.key = it.data.key;
            chapterInfo.encryptContext = this.$encryptContext;
            chapterInfo.logId = it.logID;
            if (value != null) {
                ItemStatus itemStatus = value.itemStatus;
                if (itemStatus != null) {
                    // Without an item status the chapter keeps its default itemStatus.
                    chapterInfo.itemStatus = Integer.valueOf(itemStatus.getValue()).intValue();
                }
            }
            chapterInfo.nextItemId = (value == null || value.itemInfo == null) ? null : value.itemInfo.nextItemId;
            ItemContentType contentType;
            chapterInfo.contentType = (value == null || (contentType = value.contentType) == null) ? -1 : contentType.getValue();
            chapterInfo.publishTime = value != null ? value.publishTime : 0L;
            chapterInfo.version = (value == null || value.itemInfo == null) ? null : value.itemInfo.version;
            arrayList.add(chapterInfo);
            if (this.$enableDownload) {
                int readerType = chapterInfo.getReaderType();
                // Chapters whose reader type is -1 are not handed to download storage.
                if (readerType != -1) {
                    ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                    BookStorage downloadConfig = ServiceLocator.getService(IBookDownload.class).getDownloadConfig();
                    // A null download config skips this step without failing the mapping.
                    if (downloadConfig != null) {
                        downloadConfig.getChapterFile(chapterInfo, true, readerType);
                    }
                }
            }
        }
        return arrayList;
    }
}
