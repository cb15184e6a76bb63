/*
 * Maps a fetched catalog list to the chapter ids a download request should fetch, as an RxJava
 * mapping step. When the shared changed flag is set, it first gives the request a completion hook
 * that will save this same catalog list. It then takes the first batchSize entries when the
 * request uses cache, or every entry otherwise. The ids are appended to the request's own
 * chapterIds list and also emitted downstream.
 */
package app.download;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 将章节目录列表映射为章节id列表。
 *
 * @param changedFlag 目录是否有更新过
 * @param request 下载请求对象。
 * @param downloadManager 下载管理器。
 */
public final class CatalogChapterMapper<T, R> implements Function {
    /**
     * A mutable holder that is read each time apply runs, not at construction, so its value at
     * that moment decides whether the catalog gets saved.
     */
    public final Ref.BooleanRef changedFlag;
    public final DownloadRequest request;
    public final BookDownloader downloadManager;

    public CatalogChapterMapper(Ref.BooleanRef changedFlag, DownloadRequest request, BookDownloader downloadManager) {
        this.changedFlag = changedFlag;
        this.request = request;
        this.downloadManager = downloadManager;
    }

    /**
     * 将章节目录列表映射为章节id列表。
     *
     * @param it 章节目录列表。
     * @return 映射后的章节id列表。
     */
    @Override
    public Object apply(Object it) {
        List catalogs = (List) it;
        Intrinsics.checkNotNullParameter(catalogs, "it");
        // 如果有更新, 给下载结束的callback回调增加一个任务
        // 在结束时, 对已通过网络获取到的目录进行持久化
        if (this.changedFlag.element) {
            DownloadRequest req = this.request;
            // Assignment replaces any onComplete hook the request already had.
            req.onComplete = new SaveCatalogAction(req, this.downloadManager, (List<Catalog>) catalogs);
        }

        // 分批下载时使用分批大小, 否则用目录数量
        DownloadRequest req = this.request;
        // With useCache on, batchSize 20 and 50 catalogs, ids 0 to 19 are taken. With batchSize 20
        // but only 8 catalogs, the size check in the loop stops at 8.
        int count = req.useCache ? req.batchSize : catalogs.size();
        ArrayList chapterIds = new ArrayList();

        for (int index = 0; index < count; ++index) {
            if (catalogs.size() > index) {
                String chapterId = ((Catalog) catalogs.get(index)).getChapterId();
                chapterIds.add(chapterId);
            }
        }
        req.chapterIds.addAll(chapterIds);
        return chapterIds;
    }
}
