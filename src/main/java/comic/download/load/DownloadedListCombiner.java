/*
 * Combines three loaded results into the list of already-downloaded chapters. The inputs are the
 * catalog map, a map from chapter id to download model, and a list of sizes per chapter. It walks
 * the catalog in map iteration order and keeps only chapters whose download model exists and is
 * complete, building one DownloadItem for each. Sizes are matched by catalog position, so a count
 * mismatch is only logged and the list is still built.
 */
package comic.download.load;

import app.download.model.DownloadStatus;

import app.image.LogUtils2;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.fenrivel.novel.feature.comic.download.viewmodel.ComicDownloadViewModel;

import comic.download.model.DownloadItem;

import comic.download.model2.ComicChapterDlModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function3;

public final class DownloadedListCombiner<T1, T2, T3, R> implements Function3<T1, T2, T3, R> {
  public final ComicDownloadViewModel viewModel;

  @Override
  public Object apply(Object rawCatalogMap, Object rawDlModelMap, Object rawSizeList) {
    Map catalogMap = (Map) rawCatalogMap;
    Map dlModelMap = (Map) rawDlModelMap;
    List sizeList = (List) rawSizeList;
    // The mismatch is reported but not fatal; the positional lookup below covers positions that
    // fall past the end of the size list.
    if (catalogMap.size() != sizeList.size()) {
      LogUtils2.errorLogAlt("ComicDownloadViewModel", "[loadDownloadedList]size not equal, sizeList.size = " + sizeList.size() + ",catalogMap.size = " + catalogMap.size());
    }
    // 在缓存大小和缓存详情获取成功后，组装数据
    ArrayList items = new ArrayList();
    // i counts every catalog entry, kept or not. For example, if the first two chapters are
    // skipped, the third still gets index 2 and size sizeList.get(2).
    int i = 0;
    for (Object next : catalogMap.values()) {
      int nextIndex = i + 1;
      // i turns negative only after wrapping past Integer.MAX_VALUE entries, and this check
      // converts that wrap into an exception instead of a bad index.
      if (i < 0) {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
        throw null;
      }
      ComicCatalog comicCatalog = (ComicCatalog) next;
      ComicChapterDlModel comicChapterDlModel = (ComicChapterDlModel) dlModelMap.get(comicCatalog.getChapterId());
      // 过滤出已缓存的章节
      if (comicChapterDlModel != null && comicChapterDlModel.isComplete()) {
        DownloadItem downloadItem = new DownloadItem();
        downloadItem.bookId = this.viewModel.comicId;

        downloadItem.chapterId = comicCatalog.getChapterId();

        downloadItem.index = i;
        downloadItem.catalogName = comicCatalog.getCatalogName();

        // The filter above guarantees completion, so state is set to COMPLETE directly rather than
        // copied from the model.
        downloadItem.state = DownloadStatus.COMPLETE.getValue();
        Object size;
        // Positions past the end of the size list get 0. For example, a 5-entry catalog with 3
        // sizes gives positions 3 and 4 a size of 0, and an empty size list gives every item 0.
        if (i >= 0 && i <= kotlin.collections.CollectionsKt.getLastIndex(sizeList)) {
          size = sizeList.get(i);
        } else {
          size = 0L;
        }
        downloadItem.size = ((Number) size).longValue();

        items.add(downloadItem);
      }
      i = nextIndex;
    }
    return items;
  }

  public DownloadedListCombiner(ComicDownloadViewModel comicDownloadViewModel) {
    this.viewModel = comicDownloadViewModel;
  }
}
