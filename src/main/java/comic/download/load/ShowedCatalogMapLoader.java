/*
 * Loads the catalog map for viewModel.comicId on the calling thread, blocking on every request.
 * When selectedIndex is 0 or below, one fetchComic call with its first flag false supplies the
 * map. Otherwise the getCatalogs result is kept only if its size equals selectedIndex.
 */
package comic.download.load;

import app.player.callback.AppUtils;

import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.comic.IComic;
import com.fenrivel.novel.feature.comic.download.viewmodel.ComicDownloadViewModel;

import java.util.Map;
import java.util.concurrent.Callable;

public final class ShowedCatalogMapLoader<V> implements Callable<V> {
  public final ComicDownloadViewModel viewModel;

  @Override
  public final V call() {
    IComic comic = ServiceLocator.get(IComic.class);
    Map map;
    if (this.viewModel.selectedIndex <= 0) {
      map = (Map) AppUtils.fetchComic(comic, this.viewModel.comicId, false, false, 4, null).blockingGet();
    } else {
      map = (Map) comic.getCatalogs(this.viewModel.comicId, false, true).blockingGet();
      // 目录数量与记录的数量不一致时，重新获取目录
      if (map.size() != this.viewModel.selectedIndex) {
        map = (Map) AppUtils.fetchComic(comic, this.viewModel.comicId, true, false, 4, null).blockingGet();
      }
    }
    return (V) map;
  }

  public ShowedCatalogMapLoader(ComicDownloadViewModel comicDownloadViewModel) {
    this.viewModel = comicDownloadViewModel;
  }
}
