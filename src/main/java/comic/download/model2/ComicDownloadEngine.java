/*
 * Contract for a book-level comic download engine. It covers download status for one id, or for
 * many at once through an RxJava Single. It also covers starting, listing and deleting downloads,
 * reading and clearing the cache size, building a download path, and registering
 * ComicDownloadCallback observers. Each default method only forwards to an abstract one, so an
 * implementer supplies each behaviour once.
 */
package comic.download.model2;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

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

    // The members above under the names the download service (DownloadImpl) calls them by.
    default void addListener(ComicDownloadCallback callback) {
        addCallback(callback);
    }

    default void removeListener(ComicDownloadCallback callback) {
        removeCallback(callback);
    }

    default long getTotalSize() {
        return getCacheSize();
    }

    default void clearAll() {
        clear();
    }

    default List<String> getActiveIds() {
        return getDownloadingIds();
    }

    default void delete(List<String> ids) {
        deleteBooks(ids);
    }
}
