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

/**
 * Builds items only for chapters whose download model is complete, pairing catalog entries with
 * sizes by position.
 */
public final class DownloadedListCombiner<T1, T2, T3, R> implements Function3<T1, T2, T3, R> {
  public final ComicDownloadViewModel viewModel;

  @Override
  public Object apply(Object obj, Object obj2, Object obj3) {
    Map map = (Map) obj;
    Map map2 = (Map) obj2;
    List list = (List) obj3;
    // A mismatch is only logged; unmatched positions fall back to a size of 0.
    if (map.size() != list.size()) {
      LogUtils2.errorLogAlt("ComicDownloadViewModel", "[loadDownloadedList]size not equal, sizeList.size = " + list.size() + ",catalogMap.size = " + map.size());
    }
    // 在缓存大小和缓存详情获取成功后，组装数据
    ArrayList r = new ArrayList();
    // i counts every catalog entry, kept or not. For example, if the first two chapters are
    // skipped, the third still gets index 2 and size list.get(2).
    int i = 0;
    for (Object next : map.values()) {
      int i2 = i + 1;
      if (i < 0) {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
        throw null;
      }
      ComicCatalog comicCatalog = (ComicCatalog) next;
      ComicChapterDlModel comicChapterDlModel = (ComicChapterDlModel) map2.get(comicCatalog.getChapterId());
      // 过滤出已缓存的章节
      if (comicChapterDlModel != null && comicChapterDlModel.isComplete()) {
        DownloadItem downloadItem = new DownloadItem();
        String bookId = this.viewModel.comicId;
        downloadItem.bookId = bookId;

        String chapterId = comicCatalog.getChapterId();
        downloadItem.chapterId = chapterId;

        downloadItem.index = i;
        String catalogName = comicCatalog.getCatalogName();
        downloadItem.catalogName = catalogName;

        downloadItem.state = DownloadStatus.COMPLETE.getValue();
        Object size;
        // Positions outside this range get size 0 instead of throwing.
        if (i >= 0 && i <= kotlin.collections.CollectionsKt.getLastIndex(list)) {
          size = list.get(i);
        } else {
          size = 0L;
        }
        downloadItem.size = ((Number) size).longValue();

        r.add(downloadItem);
      }
      i = i2;
    }
    return r;
  }

  public DownloadedListCombiner(ComicDownloadViewModel comicDownloadViewModel) {
    this.viewModel = comicDownloadViewModel;
  }
}
