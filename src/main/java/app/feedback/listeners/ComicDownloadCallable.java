/*
 * Looks up the download status of one comic by key and returns that comic's model. It returns null
 * when the query yields no map or the map has no entry for the key.
 */
package app.feedback.listeners;

import app.settings.ssconfig.AppUtilsKt;
import app.widget.scheme.ServiceLocator;
import comic.download.model2.ComicBookDlModel;
import com.fenrivel.novel.feature.comicdownload.IComicDownload;

import java.util.Map;
import java.util.concurrent.Callable;

public final class ComicDownloadCallable implements Callable {
   public final String key;

   @Override
   public Object call() {
      // blockingGet holds the calling thread until the status query, given a one-element key list,
      // produces its map.
      Map<String, ComicBookDlModel> map = (Map)ServiceLocator.get(IComicDownload.class).getTaskManager().queryDownloadStatus(AppUtilsKt.toKeyList(this.key)).blockingGet();
      return map != null ? map.get(this.key) : null;
   }

   public ComicDownloadCallable(String key) {
      this.key = key;
   }
}
