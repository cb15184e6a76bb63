package comic.download.load;

import app.book.db.BookProgress;

import app.download.model.DownloadStatus;

import app.image.LogUtils2;

import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.fenrivel.novel.feature.comic.download.viewmodel.ComicDownloadViewModel;

import comic.download.model.DownloadItem;

import comic.download.model2.ComicChapterDlModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function4;

/**
 * Builds one item for every catalog entry and rebuilds viewModel.chapterItems as a side effect.
 */
public final class ShowedListCombiner<T1, T2, T3, T4, R> implements Function4<T1, T2, T3, T4, R> {
  public final ComicDownloadViewModel viewModel;

  @Override
  public Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
    Map map = (Map) obj;
    Map map2 = (Map) obj2;
    List list = (List) obj3;
    BookProgress bookProgress = (BookProgress) obj4;
    if (map.size() != list.size()) {
      LogUtils2.errorLogAlt("ComicDownloadViewModel", "[loadShowedList]size not equal, don't use downloadSize, sizeList.size = " + list.size() + ",catalogMap.size = " + map.size());
    }
    // 清空旧数据
    this.viewModel.chapterItems.clear();
    // An existing chapterId is kept; the progress value fills it only when empty, with null
    // becoming "".
    if (this.viewModel.chapterId.length() == 0) {
      String str = bookProgress.chapterId;
      if (str == null) {
        str = "";
      }
      this.viewModel.chapterId = str;
    }
    Iterable values = map.values();
    ArrayList r = new ArrayList(AppUtilsKt.collectionSizeOrDefault(values, 10));
    int i = 0;
    for (Object next : values) {
      int i2 = i + 1;
      ComicChapterDlModel comicChapterDlModel = null;
      if (i < 0) {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
        throw null;
      }
      ComicCatalog comicCatalog = (ComicCatalog) next;
      DownloadItem downloadItem = new DownloadItem();
      String chapterId = comicCatalog.getChapterId();
      ComicChapterDlModel comicChapterDlModel2 = (ComicChapterDlModel) map2.get(chapterId);
      String bookId = this.viewModel.comicId;
      downloadItem.bookId = bookId;
      downloadItem.chapterId = chapterId;
      downloadItem.index = i;
      String catalogName = comicCatalog.getCatalogName();
      downloadItem.catalogName = catalogName;
      if (comicChapterDlModel2 != null) {
        comicChapterDlModel = comicChapterDlModel2;
      }
      if (comicChapterDlModel != null) {
        downloadItem.state = comicChapterDlModel.status;
      } else {
        downloadItem.state = DownloadStatus.NOT_STARTED.getValue();
      }
      Object size;
      // Positions outside this range get size 0, since sizes pair with catalog entries by
      // position.
      if (i >= 0 && i <= kotlin.collections.CollectionsKt.getLastIndex(list)) {
        size = list.get(i);
      } else {
        size = 0L;
      }
      downloadItem.size = ((Number) size).longValue();
      Map<String, DownloadItem> map3 = this.viewModel.chapterItems;
      // Keyed by chapterId, so a duplicate id keeps the last item while r keeps both.
      map3.put(downloadItem.chapterId, downloadItem);
      r.add(downloadItem);
      i = i2;
    }
    return r;
  }

  public ShowedListCombiner(ComicDownloadViewModel comicDownloadViewModel) {
    this.viewModel = comicDownloadViewModel;
  }
}
