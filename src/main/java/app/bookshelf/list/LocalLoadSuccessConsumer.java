/*
 * RxJava success callback for the bookshelf load. It takes a Pair of the book list and a new-data
 * flag, records the load time, reports load metrics and posts the list to bookShelfLiveData.
 */
package app.bookshelf.list;

import android.os.SystemClock;

import app.resource.Resource;

import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel;

import java.util.List;

import kotlin.Pair;

public final class LocalLoadSuccessConsumer<T> implements io.reactivex.functions.Consumer {
  public final BookLibraryViewModel model;
  public final long startTime;

  @Override
  public void accept(Object o) {
    Pair it = (Pair) o;
    List data = (List)it.component1();
    this.model.lastLoadTime = System.currentTimeMillis();
    boolean isNewData = ((Boolean)it.component2()).booleanValue();
    LibraryReporter reporter = LibraryReporter.instance;
    // The duration is elapsedRealtime minus startTime, so startTime must come from the same clock.
    // For example, a start of 1000 and a current reading of 1350 give 350 ms.
    LibraryReporter.reportLoadTime$default(reporter, "my_list", SystemClock.elapsedRealtime() - this.startTime, data.size(), this.model.dataFromLocal, !isNewData, 0L, 0L, 96);
    // dataFromLocal is reported once and then cleared, so later loads report false.
    this.model.dataFromLocal = false;
    this.model.bookShelfLiveData.postValue(new Resource(Resource.Status.SUCCESS, data, (Object)null, isNewData));
  }

    public LocalLoadSuccessConsumer(BookLibraryViewModel model, long startTime) {
        this.model = model;
        this.startTime = startTime;
    }
}
