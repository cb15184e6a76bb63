/*
 * Success handler for the full chapter list: it posts a SUCCESS Resource holding the combined
 * items to downloadItemsState and logs how many there are. An empty list is still posted as
 * SUCCESS.
 */
package comic.download.load;

import app.image.LogUtils2;

import app.resource.Resource;

import com.fenrivel.novel.feature.comic.download.viewmodel.ComicDownloadViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ShowedListSuccessConsumer<T> implements Consumer {
  public final ComicDownloadViewModel viewModel;

  @Override
  public void accept(Object obj) {
    List list = (List) obj;
    this.viewModel.downloadItemsState.postValue(new Resource(Resource.Status.SUCCESS, list, null, null));
    LogUtils2.errorLogAlt("ComicDownloadViewModel", "loadShowedList success,size = " + list.size());
  }

  public ShowedListSuccessConsumer(ComicDownloadViewModel comicDownloadViewModel) {
    this.viewModel = comicDownloadViewModel;
  }

}
