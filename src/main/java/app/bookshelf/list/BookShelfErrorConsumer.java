/*
 * RxJava error callback that posts an ERROR Resource to the view model's flagLiveData, carrying
 * the captured resultFlag and the throwable's message.
 */
package app.bookshelf.list;

import app.resource.Resource;

import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel;

import io.reactivex.functions.Consumer;

public final class BookShelfErrorConsumer<T> implements Consumer {
  public final BookLibraryViewModel model;
  public final boolean resultFlag;

  @Override
  public void accept(Object o) {
    Throwable it = (Throwable) o;
    // postValue may be called from a background thread, and getMessage may be null.
    this.model.flagLiveData.postValue(new Resource(Resource.Status.ERROR, this.resultFlag, it.getMessage(), (Object)null));
  }

    public BookShelfErrorConsumer(BookLibraryViewModel model, boolean resultFlag) {
        this.model = model;
        this.resultFlag = resultFlag;
    }
}
