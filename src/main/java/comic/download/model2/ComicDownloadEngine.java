package comic.download.model2;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * Book-level engine: it takes lists of ids and returns ComicBookDlModel, unlike the chapter-level
 * manager.
 */
public interface ComicDownloadEngine {
    int getDownloadStatus(String id);

    Single<Map<String, ComicBookDlModel>> queryDownloadStatus(List<String> ids);

    void downloadBooks(List<String> ids);

    List<String> getDownloadingIds();

    void initialize();

    void clear();

    long getCacheSize();

    void addCallback(ComicDownloadCallback callback);

    void removeCallback(ComicDownloadCallback callback);

    void deleteBooks(List<String> ids);

    String buildDownloadPath(String first, String second, int value, String third);
}
