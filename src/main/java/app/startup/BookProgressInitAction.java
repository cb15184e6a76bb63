/*
 * Startup action that starts three background refreshes in this order: read progress, the
 * bookshelf book list, then reading history. Both Rx chains subscribe on the io scheduler, so
 * invoke returns without waiting for either one to finish.
 */
package app.startup;

import android.app.Application;

import app.account.AccountManager2;
import app.bookhistory.BookHistoryRepository;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import b.t.b.b0.g.j.bookshelfsync.BookshelfEmptyCheck;
import b.t.b.b0.g.j.bookshelfsync.SyncErrorLogger;
import app.image.LogUtils2;
import app.progress2.ProgressInitConsumer;
import app.progress2.ReadInfoErrorConsumer;
import app.progress2.ReadInfoSubscriber;
import app.progress2.ReadProgressRepository;

import io.reactivex.Scheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BookProgressInitAction extends Lambda<Unit> implements Function1<Application, Unit> {
    public static final BookProgressInitAction INSTANCE = new BookProgressInitAction();

    public BookProgressInitAction() {
        super(1);
    }

    @Override
    public Unit invoke(Application it) {
        // Init book progress manager
        ReadProgressRepository bookProgressManager = ReadProgressRepository.getInstance();
        LogUtils2.infoLogAlt("BookProgressManager", "BPM updateProgresses()");
        // The Single's source is ReadInfoSubscriber. Its result goes to ProgressInitConsumer,
        // which holds the repository fetched above, and any error goes to ReadInfoErrorConsumer.
        io.reactivex.Single progressSingle = new io.reactivex.internal.operators.single.SingleCreate<>(ReadInfoSubscriber.INSTANCE);
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        progressSingle.subscribeOn(scheduler).subscribe(new ProgressInitConsumer<>(bookProgressManager), ReadInfoErrorConsumer.INSTANCE);

        // Init bookshelf book list
        BookShelfManager bookshelfData = BookShelfManager.getInstance();
        String userId = AccountManager2.getInstance().getUserIdString();
        LogUtils2.infoLogAlt("OfflineBookshelf", "alignBookshelfDataFromService userId:" + userId);
        // By Kotlin's $default convention, mask 2 makes the callee use its own default for the
        // parameter given here as null. The fetched list then passes through BookshelfEmptyCheck
        // for this user id, and errors are logged by SyncErrorLogger.
        io.reactivex.Single alignSingle = BookShelfManager.requestBookshelf$default(bookshelfData, userId, null, 2)
                .flatMap(new BookshelfEmptyCheck<>(bookshelfData, userId))
                .doOnError(SyncErrorLogger.INSTANCE);
        // Subscribed with no callbacks, so the logging step above is the chain's only error
        // handling.
        alignSingle.subscribeOn(scheduler).subscribe();

        BookHistoryRepository.getInstance().refreshHistory(1);

        return Unit.INSTANCE;
    }
}
