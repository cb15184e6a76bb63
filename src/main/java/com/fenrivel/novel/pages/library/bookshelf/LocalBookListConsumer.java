/*
 * Receives the local bookshelf list on the main thread, reports how long the load took and how
 * many books came back, and posts the list as a success Resource to the view model.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import android.os.SystemClock;

import app.resource.Resource;
import app.bookshelf.list.LibraryReporter;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class LocalBookListConsumer<T> implements Consumer {
    public final long startTime;
    public final BookLibraryViewModel viewModel;

    @Override
    public void accept(Object o) {
        List list = (List) o;
        // The last argument, 96, is passed straight to the reporter's default-arguments helper.
        LibraryReporter.reportMonitor$default(LibraryReporter.INSTANCE, "my_list", SystemClock.elapsedRealtime() - this.startTime, list.size(), this.viewModel.dataFromLocal, true, 0L, 0L, 96);
        // Cleared after the first report, so only the first local load is marked as coming from
        // local data.
        this.viewModel.dataFromLocal = false;
        this.viewModel.bookShelfLiveData.postValue(new Resource(Resource.Status.SUCCESS, list, null, false));
    }

    public LocalBookListConsumer(long startTime, BookLibraryViewModel viewModel) {
        this.startTime = startTime;
        this.viewModel = viewModel;
    }
}
