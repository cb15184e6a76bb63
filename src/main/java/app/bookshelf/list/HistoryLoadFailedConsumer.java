/*
 * RxJava error callback for loading reading history from local storage. It logs the failure and
 * posts the throwable to errorLiveData.
 */
package app.bookshelf.list;

import app.image.LogUtils2;
import app.resource.Resource;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel;

import io.reactivex.functions.Consumer;

public final class HistoryLoadFailedConsumer<T> implements Consumer {
  public final BookLibraryViewModel model;

  @Override
  public void accept(Object o) {
    Throwable it = (Throwable) o;
    LogUtils2.e("BookLibraryViewModel", AppUtils.appendErrorMessage(it, AppUtils.newBuilderWithText("getBookHistoryFromLocal failed: ")));
    // The throwable goes in the data slot and Boolean.FALSE in the last slot, the same last value
    // HistoryLoadedConsumer posts.
    this.model.errorLiveData.postValue(new Resource(Resource.Status.SUCCESS, it, (Object)null, Boolean.FALSE));
  }

    public HistoryLoadFailedConsumer(BookLibraryViewModel model) {
        this.model = model;
    }
}
