/*
 * RxJava callback that receives a Disposable and posts a LOADING Resource to progressLiveData,
 * with null data, message and extra, so observers can show that work has started.
 */
package app.bookshelf.list;

import app.resource.Resource;

import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoadingConsumer<T> implements Consumer {
  public final BookLibraryViewModel model;

  @Override
  public void accept(Object o) {
    Disposable it = (Disposable) o;
    this.model.progressLiveData.postValue(new Resource(Resource.Status.LOADING, (Object)null, (Object)null, (Object)null));
  }

    public LoadingConsumer(BookLibraryViewModel model) {
        this.model = model;
    }
}
