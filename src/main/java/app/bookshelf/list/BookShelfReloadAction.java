/*
 * RxJava completion action that posts a SUCCESS Resource with the captured resultFlag to
 * flagLiveData, then reloads the bookshelf from local data.
 */
package app.bookshelf.list;

import app.resource.Resource;

import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel;

import io.reactivex.functions.Action;

public final class BookShelfReloadAction implements Action {
  public final BookLibraryViewModel model;
  public final boolean resultFlag;

  @Override
  public final void run()  {
    BookLibraryViewModel viewModel = this.model;
    viewModel.flagLiveData.postValue(new Resource(Resource.Status.SUCCESS, this.resultFlag, (Object)null, (Object)null));
    viewModel = this.model;
    // The local reload is triggered only after the success flag has been posted.
    viewModel.loadBookShelfLocalData();
  }

    public BookShelfReloadAction(BookLibraryViewModel model, boolean resultFlag) {
        this.model = model;
        this.resultFlag = resultFlag;
    }
}
