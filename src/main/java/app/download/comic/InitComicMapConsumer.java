/*
 * Takes a map from book id to a list, logs its size and each entry's size, then builds a
 * ComicBookDlModel per entry through the manager's createDownloadStatus with true as the third
 * argument. The result goes into the manager's downloadStatusMap under the same id. Because
 * entries are put, an id already present is replaced. An empty map only logs its zero size.
 */
package app.download.comic;

import app.image.LogUtils2;

import comic.download.model2.ComicBookDlModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Consumer;

public final class InitComicMapConsumer implements Consumer {
    public final ComicDownloadManager manager;

    public InitComicMapConsumer(ComicDownloadManager comicDownloadManager) {
        this.manager = comicDownloadManager;
    }

    @Override
    public void accept(Object obj) {
        // This cast and those on the key and value throw ClassCastException unless the emitted
        // value is a Map with String keys and List values.
        Map map = (Map) obj;
        String msg = "[initComicDlModelMap]success, map.size = " + map.size();
        LogUtils2.infoLogAlt("COMIC-Dl-Comic", msg);
        ComicDownloadManager comicDownloadManager = manager;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            String entryMsg = "[initComicDlModelMap]success,bookId = " + key + ",chapterDlModuleList.size = " + value.size();
            LogUtils2.infoLogAlt("COMIC-Dl-Comic", entryMsg);
            ComicBookDlModel createDownloadStatus = comicDownloadManager.createDownloadStatus(key, value, true);
            Map<String, ComicBookDlModel> statusMap = comicDownloadManager.downloadStatusMap;
            statusMap.put(key, createDownloadStatus);
        }
    }
}
