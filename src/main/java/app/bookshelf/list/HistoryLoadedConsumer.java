/*
 * RxJava success callback that posts the loaded reading-history list to readHistoryLiveData as a
 * SUCCESS Resource, then logs it.
 */
package app.bookshelf.list;

import app.image.LogUtils2;
import app.resource.Resource;

import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class HistoryLoadedConsumer<T> implements Consumer {
  public final BookLibraryViewModel model;

  @Override
  public void accept(Object o) {
    List it = (List) o;
    this.model.readHistoryLiveData.postValue(new Resource(Resource.Status.SUCCESS, it, (Object)null, Boolean.FALSE));
    // The concatenation calls the list's toString, so the log holds every history entry.
    LogUtils2.i("BookLibraryViewModel", "getBookHistoryFromLocal success: " + it);
  }

    public HistoryLoadedConsumer(BookLibraryViewModel model) {
        this.model = model;
    }
}
