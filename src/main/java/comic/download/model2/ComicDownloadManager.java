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

    /** removeChapters under the name the comic manage page calls it by. */
    default void deleteChapters(String bookId, List<String> chapterIds) {
        removeChapters(bookId, chapterIds);
    }

    /** startDownload as the comic download page calls it: the chapters go to DOWNLOADING and are queued. */
    default void markChaptersPending(List<ComicChapterRequest> requests, boolean flag) {
        startDownload(requests, flag);
    }

    /**
     * The loaders return maps keyed by string; loadAllModels groups a list of chapter models under
     * each key.
     */
    Single<Map<String, ComicChapterDlModel>> loadDownloadModels(String bookId);

    /** loadDownloadModels under the names the comic download and manage pages call it by. */
    default Single<Map<String, ComicChapterDlModel>> getChapterDlModels(String bookId) {
        return loadDownloadModels(bookId);
    }

    default Single<Map<String, ComicChapterDlModel>> loadDownloadMap(String bookId) {
        return loadDownloadModels(bookId);
    }

    Single<Map<String, ComicChapterDlModel>> loadDownloadModel(String bookId);

    Single<Map<String, List<ComicChapterDlModel>>> loadAllModels();

    boolean isDownloading(String bookId);

    void release();
}
