package comic.download.model2;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

public interface ComicDownloadManager {

    /**
     * Each request carries its own bookId, so one call may cover chapters of several books.
     */
    void startDownload(List<ComicChapterRequest> requests, boolean flag);

    void addListener(ComicDownloadListener listener);

    void removeListener(ComicDownloadListener listener);

    void removeChapters(String bookId, List<String> chapterIds);

    /**
     * The loaders return maps keyed by string; loadAllModels groups a list of chapter models under
     * each key.
     */
    Single<Map<String, ComicChapterDlModel>> loadDownloadModels(String bookId);

    Single<Map<String, ComicChapterDlModel>> loadDownloadModel(String bookId);

    Single<Map<String, List<ComicChapterDlModel>>> loadAllModels();

    boolean isDownloading(String bookId);

    void release();
}
