/*
 * Decides whether a book was left with at most its first chapter read, and updates
 * RecommendInfoManager's exit-reader record to match. onEmpty loads the book's read-chapter set
 * from BookDataRepository. The record is saved with bookId and channelId when no chapter was read,
 * or when the only read chapter is the first catalog entry. In every other case any cached
 * exit-reader entry for the book is removed and the recommend info is saved again.
 */
package app.recommend;

import app.book.data.BookDataRepository;
import app.player.callback.AppUtils;
import app.rx.main.FallbackObserver;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.recommend.RecommendInfoManager;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * 保存退出阅读器信息任务
 */
public final class SaveExitReaderInfoTask extends FallbackObserver<String> {

    public final String bookId;
    public final RecommendInfoManager manager;
    public final String channelId;

    public SaveExitReaderInfoTask(String bookId, RecommendInfoManager manager, String channelId) {
        super("try_save_exit_reader_info");
        this.bookId = bookId;
        this.manager = manager;
        this.channelId = channelId;
    }

    @Override
    public void onEmpty() {
        BookDataRepository companion = BookDataRepository.INSTANCE;
        BookDataRepository repository = BookDataRepository.getInstance();
        // bookId must be non-null here, or checkNotNull throws before anything is read.
        Intrinsics.checkNotNull(bookId);
        Set<String> readChapters = repository.getReadChapterSet(bookId);
        boolean shouldSave = false;
        // Example: read set {c1} with a catalog starting at c1 saves; {c2} or {c1, c2} do not. A
        // single read chapter with an empty or null catalog does not save either.
        if (readChapters.size() <= 1) {
            if (readChapters.size() < 1) {
                shouldSave = true;
            } else {
                List<Catalog> catalogs = BookDataRepository.getInstance().loadCatalogCache(bookId);
                if (!AppUtils.isNullOrEmpty(catalogs)) {
                    catalogs.get(0).getChapterId();
                    shouldSave = readChapters.contains(catalogs.get(0).getChapterId());
                }
            }
        }
        if (shouldSave) {
            manager.saveExitReaderInfo(bookId, channelId);
        } else if (manager.infoModel.getExitReaderCache().snapshot().containsKey(bookId)) {
            manager.infoModel.getExitReaderCache().remove(bookId);
            manager.saveRecommendInfo();
        }
    }
}
