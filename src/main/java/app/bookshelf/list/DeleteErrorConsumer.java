/*
 * RxJava error callback that posts an ERROR Resource to progressLiveData, holding the throwable's
 * message and no data.
 */
package app.bookshelf.list;

import app.resource.Resource;

import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel;

import io.reactivex.functions.Consumer;

public final class DeleteErrorConsumer<T> implements Consumer {
  public final BookLibraryViewModel model;

  @Override
  public void accept(Object o) {
    Throwable it = (Throwable) o;
    // LoadingConsumer and DeleteSucceededConsumer post to this same LiveData.
    this.model.progressLiveData.postValue(new Resource(Resource.Status.ERROR, (Object)null, it.getMessage(), (Object)null));
  }

    public DeleteErrorConsumer(BookLibraryViewModel model) {
        this.model = model;
    }
}
