/*
 * Builds the full chapter list for the download screen from four results: the catalog map, the
 * chapter-id-to-download-model map, the sizes per chapter, and the book's reading progress. Unlike
 * the downloaded list, every catalog entry becomes a DownloadItem, and its state comes from its
 * download model. The method also rewrites viewModel.chapterItems, and fills viewModel.chapterId
 * from the progress when that field is empty, so calling it changes view-model state as well as
 * returning a list.
 */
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

public final class ShowedListCombiner<T1, T2, T3, T4, R> implements Function4<T1, T2, T3, T4, R> {
  public final ComicDownloadViewModel viewModel;

  @Override
  public Object apply(Object rawCatalogMap, Object rawDlModelMap, Object rawSizeList, Object rawProgress) {
    Map catalogMap = (Map) rawCatalogMap;
    Map dlModelMap = (Map) rawDlModelMap;
    List sizeList = (List) rawSizeList;
    BookProgress bookProgress = (BookProgress) rawProgress;
    if (catalogMap.size() != sizeList.size()) {
      LogUtils2.errorLogAlt("ComicDownloadViewModel", "[loadShowedList]size not equal, don't use downloadSize, sizeList.size = " + sizeList.size() + ",catalogMap.size = " + catalogMap.size());
    }
    // 清空旧数据
    this.viewModel.chapterItems.clear();
    // An existing chapterId is kept. Only an empty one takes the progress chapter, and a null
    // progress chapter becomes an empty string.
    if (this.viewModel.chapterId.length() == 0) {
      String progressChapterId = bookProgress.chapterId;
      if (progressChapterId == null) {
        progressChapterId = "";
      }
      this.viewModel.chapterId = progressChapterId;
    }
    Iterable values = catalogMap.values();
    ArrayList items = new ArrayList(AppUtilsKt.collectionSizeOrDefault(values, 10));
    int i = 0;
    for (Object next : values) {
      int nextIndex = i + 1;
      ComicChapterDlModel comicChapterDlModel = null;
      // Wrapping past Integer.MAX_VALUE makes i negative, and this check throws rather than
      // storing a negative index.
      if (i < 0) {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
        throw null;
      }
      ComicCatalog comicCatalog = (ComicCatalog) next;
      DownloadItem downloadItem = new DownloadItem();
      String chapterId = comicCatalog.getChapterId();
      ComicChapterDlModel comicChapterDlModel2 = (ComicChapterDlModel) dlModelMap.get(chapterId);
      downloadItem.bookId = this.viewModel.comicId;
      downloadItem.chapterId = chapterId;
      downloadItem.index = i;
      downloadItem.catalogName = comicCatalog.getCatalogName();
      if (comicChapterDlModel2 != null) {
        comicChapterDlModel = comicChapterDlModel2;
      }
      // A chapter with no download model gets NOT_STARTED. Otherwise its model's status is copied
      // as it is, whether that is downloading, complete or another value.
      if (comicChapterDlModel != null) {
        downloadItem.state = comicChapterDlModel.status;
      } else {
        downloadItem.state = DownloadStatus.NOT_STARTED.getValue();
      }
      Object size;
      // This uses the same positional size lookup as the downloaded list. For example, with 4
      // sizes, catalog position 6 gets size 0.
      if (i >= 0 && i <= kotlin.collections.CollectionsKt.getLastIndex(sizeList)) {
        size = sizeList.get(i);
      } else {
        size = 0L;
      }
      downloadItem.size = ((Number) size).longValue();
      // Keyed by chapterId, so a duplicate id keeps the last item while items keeps both.
      this.viewModel.chapterItems.put(downloadItem.chapterId, downloadItem);
      items.add(downloadItem);
      i = nextIndex;
    }
    return items;
  }

  public ShowedListCombiner(ComicDownloadViewModel comicDownloadViewModel) {
    this.viewModel = comicDownloadViewModel;
  }
}
