/*
 * Success handler for the downloaded list: it posts a SUCCESS Resource carrying the combined list
 * to downloadedItemsState, then logs the list's size.
 */
package comic.download.load;

import app.image.LogUtils2;

import app.resource.Resource;

import com.fenrivel.novel.feature.comic.download.viewmodel.ComicDownloadViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class DownloadedListSuccessConsumer<T> implements Consumer {
  public final ComicDownloadViewModel viewModel;

  @Override
  public void accept(Object obj) {
    // An empty list is still posted as SUCCESS. A null item would pass into the Resource and then
    // throw at list.size().
    List list = (List) obj;
    this.viewModel.downloadedItemsState.postValue(new Resource(Resource.Status.SUCCESS, list, null, null));
    LogUtils2.errorLogAlt("ComicDownloadViewModel", "loadShowedList success,size = " + list.size());
  }

  public DownloadedListSuccessConsumer(ComicDownloadViewModel comicDownloadViewModel) {
    this.viewModel = comicDownloadViewModel;
  }
}
