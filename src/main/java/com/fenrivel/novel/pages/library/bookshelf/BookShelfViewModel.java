/*
 * Keeps the library page's bookshelf list, delete result and reading history as LiveData of
 * Resource values, all delivered on the main thread. deleteBooks sends chunked delete requests and
 * then reloads the shelf through loadBookshelf. refreshBookshelf fetches the shelf and stamps
 * lastRefreshTime, which isBookshelfExpired compares against a configured validity period.
 * loadBookHistory fetches history, turns it into display items through ShelfMapper, posts them and
 * then writes compact records in the background. The two Disposable fields act as guards, so only
 * one refresh and one history load run at a time.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import android.os.SystemClock;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.rpc.model.DeleteBookshelfRequest;
import com.fenrivel.novel.ssconfig.settings.IBookshelfValidTime;

import app.account.AccountManager;
import core.reader.app.book.key.BookKey;
import core.reader.app.book.record.BookHistoryRecord;
import core.reader.app.page.common.type.BookType;
import core.reader.app.page.library.history.BookHistoryItem;
import core.reader.app.page.library.history.store.HistoryStore;
import core.reader.app.page.library.history.store.HistoryWriteAction;
import core.reader.app.page.library.shelf.HistorySyncActions;
import core.reader.app.page.library.shelf.HistorySyncErrors;
import core.reader.app.page.library.shelf.model.BookShelfItem;
import core.reader.app.page.library.shelf.repository.BookDeleteCallback;
import core.reader.app.page.library.shelf.repository.BookRepository;
import core.reader.app.page.library.shelf.repository.BookshelfSingle;
import core.reader.app.page.library.shelf.repository.DeleteCompleter;
import core.reader.app.page.library.shelf.repository.DeleteZipper;
import core.reader.app.page.library.shelf.repository.ResponseUnwrapper;
import app.settings.ssconfig.SsConfigManager;
import core.reader.app.settings.model.BookShelfValidTimeModel;
import lib.core.base.log.Logger2;
import app.resource.Resource;
import core.toolkit.common.util.list.ListUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BookShelfViewModel extends ViewModel {
   /**
    * Wall-clock milliseconds of the last successful refresh; it stays 0 until one succeeds, so
    * isBookshelfExpired reports true before then.
    */
   public long lastRefreshTime;
   public final StatusMutableLiveData<List<BookShelfItem>> bookshelfLiveData = new StatusMutableLiveData<>();
   public final StatusMutableLiveData<Boolean> deleteResultLiveData = new StatusMutableLiveData<>();
   public final StatusMutableLiveData<List<BookHistoryItem>> historyLiveData = new StatusMutableLiveData<>();
   /**
    * Subscriptions of the in-flight refresh and history load; a new call starts only when the
    * matching field is null or disposed.
    */
   public Disposable bookshelfRequest;
   public Disposable historyRequest;

   /**
    * The deleted flag is not sent to the server; it is echoed back as the data of both the success
    * and the error result.
    */
   public final void deleteBooks(List<? extends BookKey> bookModels, boolean deleted) {
      BookRepository repository = BookRepository.getRepository();
      String userId = AccountManager.getAccount().getUserId();
      Completable completable;
      if (ListUtils.isEmpty(bookModels)) {
         // With an empty list the Completable never terminates, so neither callback runs: no
         // result is posted and the shelf is not reloaded.
         completable = Completable.never();
      } else {
         // Every chunk callback writes to this one list, and the chunks may finish on different io
         // threads, hence a thread-safe list; DeleteZipper reads it only after every chunk has
         // succeeded.
         CopyOnWriteArrayList callResults = new CopyOnWriteArrayList();
         // Books are deleted in chunks of at most 50 per request
         List dividedBooks = ListUtils.divideList(bookModels, 50);
         // For 120 books, divideList gives chunks of 50, 50 and 20, so three requests are built.
         ArrayList singleList = new ArrayList(dividedBooks.size());
         for (List chunk : (List<List>) dividedBooks) {
            DeleteBookshelfRequest request = new DeleteBookshelfRequest();
            request.identifyData = BookKey.toIdentifyData(chunk);
            Single single = Single.fromObservable(ListUtils.getBookshelfService().deleteBookshelf(request).map(ResponseUnwrapper.INSTANCE).subscribeOn(Schedulers.io()))
                    .doOnSuccess(new BookDeleteCallback(callResults, chunk));
            singleList.add(single);
         }
         DeleteZipper zipper = new DeleteZipper(repository, callResults, bookModels, userId);
         // zip subscribes to every request and calls the zipper only when all of them succeed; any
         // failed chunk fails the whole Completable and goes to the error callback.
         completable = Single.zip(singleList, zipper).flatMapCompletable(DeleteCompleter.INSTANCE);
      }
      completable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
         @Override
         public final void run() {
            BookShelfViewModel.this.deleteResultLiveData.postValue(Resource.Companion.success(deleted, null));
            // Re-reads the shelf through loadBookshelf, which leaves lastRefreshTime unchanged.
            BookShelfViewModel.this.loadBookshelf();
         }
      }, new Consumer() {
         @Override
         public void accept(Object o) {
            Throwable e = (Throwable) o;
            BookShelfViewModel.this.deleteResultLiveData.postValue(Resource.Companion.error$default(Resource.Companion, e.getMessage(), deleted, null, 4));
         }
      });
   }

   public final void loadBookshelf() {
      // Builds the list on an io thread and posts it on success; failures go to ErrorIgnorer, so
      // the last posted list stays in place.
      Single single = Single.create(new BookshelfSingle(BookRepository.getRepository(), AccountManager.getAccount().getUserId())).subscribeOn(Schedulers.io());
      single.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
         @Override
         public void accept(Object o) {
            List newBookshelf = (List) o;
            BookShelfViewModel.this.bookshelfLiveData.postValue(Resource.Companion.success(newBookshelf, null));
         }
      }, ErrorIgnorer.INSTANCE);
   }

   public final void refreshBookshelf() {
      // Skips the call while a previous refresh subscription is still live, so repeated calls do
      // not stack requests.
      if (this.bookshelfRequest == null || this.bookshelfRequest.isDisposed()) {
         this.bookshelfRequest = BookRepository.getRepository().fetchBookshelf(AccountManager.getAccount().getUserId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
               List bookshelf = (List) o;
               // Stamped only on success; a failed refresh is only logged by ErrorLogger and keeps
               // the old timestamp, so the shelf stays expired.
               BookShelfViewModel.this.lastRefreshTime = System.currentTimeMillis();
               BookShelfViewModel.this.bookshelfLiveData.postValue(Resource.Companion.success(bookshelf, null));
            }
         }, ErrorLogger.INSTANCE);
      } else {
         Logger2.debug("BookShelfViewModel", "ignore current request for another bookshelf request is running");
      }
   }

   public final boolean isBookshelfExpired() {
      BookShelfValidTimeModel model = (BookShelfValidTimeModel) SsConfigManager.getSettings(IBookshelfValidTime.class);
      if (model == null) {
         model = BookShelfValidTimeModel.DEFAULT_VALUE;
      }

      // Example: validSeconds 300 gives 300000 ms, so a refresh stamped at time T counts as
      // expired once the clock passes T plus 300000.
      int validMillis = model.validSeconds * 1000;
      return this.lastRefreshTime + validMillis < System.currentTimeMillis();
   }

   public final void loadBookHistory() {
      if (this.historyRequest == null || this.historyRequest.isDisposed()) {
         // Monotonic start time handed to ShelfMapper, which reports the elapsed load time from
         // it.
         long startTime = SystemClock.elapsedRealtime();
         this.historyRequest = HistoryStore.service().fetchHistory().map(new ShelfMapper(startTime)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
               List it = (List) o;
               // The merged list is posted before the local write below, so observers get it even
               // if that write later fails.
               AccountManager.getAccount().markSynced();
               BookShelfViewModel.this.historyLiveData.postValue(Resource.Companion.success(it, null));
               Logger2.debug("BookShelfViewModel", "getMergeHistoryFromServer success: " + it);
               // Each history item becomes a record that carries only the book id, type and update
               // time, which HistoryWriteAction receives.
               ArrayList histories = new ArrayList();
               for (BookHistoryItem bookHistoryItem : (Iterable<BookHistoryItem>) it) {
                  String bookId = bookHistoryItem.bookProgress.bookId;
                  BookType bookType = bookHistoryItem.bookProgress.bookType;
                  BookHistoryRecord record = new BookHistoryRecord(bookId, bookType);
                  record.updateTime = bookHistoryItem.bookProgress.updateTime;
                  histories.add(record);
               }

               // Store the merged history locally in the background
               Completable.fromAction(new HistoryWriteAction(histories)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HistorySyncActions.INSTANCE, HistorySyncErrors.INSTANCE);
            }
         }, new Consumer() {
            @Override
            public void accept(Object o) {
               Throwable throwable = (Throwable) o;
               // The error result has an empty message and no data; the throwable's message is
               // only logged.
               BookShelfViewModel.this.historyLiveData.postValue(Resource.Companion.error$default(Resource.Companion, "", null, null, 6));
               Logger2.error("BookShelfViewModel", "getBookHistoryFromServer failed: " + throwable.getMessage());
            }
         });
      } else {
         Logger2.debug("BookShelfViewModel", "ignore current request for another book history request is running");
      }
   }
}
