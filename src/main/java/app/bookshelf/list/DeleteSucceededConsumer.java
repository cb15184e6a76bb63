/*
 * RxJava success callback that shows a resource-string toast, then posts the received list to
 * progressLiveData as a SUCCESS Resource.
 */
package app.bookshelf.list;

import app.image.ToastUtils;
import app.resource.Resource;

import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DeleteSucceededConsumer<T> implements Consumer {
  public final BookLibraryViewModel model;

  @Override
  public void accept(Object o) {
    // The emitted value must be a List, or this cast fails.
    List it = (List) o;
    ToastUtils.showResToast(R.string.settings_account_delete_succeed);
    this.model.progressLiveData.postValue(new Resource(Resource.Status.SUCCESS, it, (Object)null, (Object)null));
  }

    public DeleteSucceededConsumer(BookLibraryViewModel model) {
        this.model = model;
    }
}
