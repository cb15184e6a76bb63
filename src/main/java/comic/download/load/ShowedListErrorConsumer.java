/*
 * Error handler for loading the full chapter list: it posts an ERROR Resource with null data and
 * the throwable's message to downloadItemsState, then logs the message. This is separate from the
 * downloadedItemsState used by the downloaded list.
 */
package comic.download.load;

import app.image.LogUtils2;

import app.resource.Resource;

import com.fenrivel.novel.feature.comic.download.viewmodel.ComicDownloadViewModel;

import io.reactivex.functions.Consumer;

public final class ShowedListErrorConsumer<T> implements Consumer {
  public final ComicDownloadViewModel viewModel;

  @Override
  public void accept(Object obj) {
    Throwable th = (Throwable) obj;
    this.viewModel.downloadItemsState.postValue(new Resource<>(Resource.Status.ERROR, null, th.getMessage(), null));
    LogUtils2.errorLogAlt("ComicDownloadViewModel", "loadShowedList failed, error msg: " + th.getMessage());
  }

  public ShowedListErrorConsumer(ComicDownloadViewModel comicDownloadViewModel) {
    this.viewModel = comicDownloadViewModel;
  }
}
