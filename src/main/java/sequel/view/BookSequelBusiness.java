/*
 * Decides whether a sequel card can be offered for a book, and builds the card's controller once
 * data has arrived. checkAvailable is the entry point. It answers true from the cached cell,
 * answers false while a request is pending, and otherwise starts a recall-plan request whose
 * result fills loadedCell. createController reads that cached cell, so it returns a BookSequelView
 * only after a load has succeeded. The loading flag and loadedCell are the state shared by these
 * two calls; the lifecycle and tips hooks do nothing.
 */
package sequel.view;

import app.talvetix.cell.BookListCell;
import app.reader.api2.ReaderFeature;
import app.reader.config2.ReaderConfigSegment;
import app.reader.core.AbsReaderCare;
import app.reader.core.ReaderContext;
import b.t.b.sequel.SequelBookManager;
import app.view.factory.ViewController;
import app.view.factory.ViewProvider;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class BookSequelBusiness extends AbsReaderCare implements ViewProvider, ReaderFeature {
    /**
     * True from the moment a request is built until its success or error callback runs. Those
     * callbacks run on the io scheduler, not on the caller's thread.
     */
    public volatile boolean loading;
    /**
     * Set when a request succeeds and never cleared here, so later checks return true from this
     * cell whatever book id they pass.
     */
    public BookListCell loadedCell;

    @Override
    public ReaderFeature getFeature() {
        return (ReaderFeature)this;
    }

    @Override
    public void setPageConfig(final ReaderConfigSegment segment){
        Intrinsics.checkNotNullParameter(segment, "segment");
    }

    @Override
    public int getPriority(){
        return 1;
    }


    @Override
    public boolean shouldShowTips(){
        return false;
    }

    @Override
    public void onTipsClose(){}

    @Override
    public ViewController createController(final ReaderContext readerContext, final String bookId) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        Intrinsics.checkNotNullParameter(bookId, "bookId");

        // Returns null until a load has succeeded; otherwise the view is built from the reader's
        // activity and the cached cell.
        BookListCell loadedcell = this.loadedCell;
        BookSequelView controller;
        if (loadedcell != null) {
            controller = new BookSequelView(readerContext.activity, bookId, loadedcell);
        } else {
            controller = null;
        }

        return  controller;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public Single<Boolean> checkAvailable(final String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Single<Boolean> single;

        boolean busy = loading;
        // A cached cell answers true at once, before the busy flag is even considered.
        if (loadedCell != null) {
            single = Single.just(true);
            Intrinsics.checkNotNullExpressionValue(single, "just(true)");
            return single;
        }
        // While a request is pending, a second caller gets false instead of waiting for the first
        // request.
        if (busy) {
            single = Single.just(false);
            Intrinsics.checkNotNullExpressionValue(single, "just(false)");
            return single;
        }
        // guards against starting a second request while one is running
        loading = true;
        try {
            SequelBookManager host = SequelBookManager.getInstance();
            // singleOrError turns the request stream into one value; a stream with no item or with
            // several items becomes an error, which onErrorReturn maps to false. The map and error
            // callbacks run only once the caller subscribes.
            single = host.requestRecallPlan(bookId).singleOrError()
                    .subscribeOn(Schedulers.io())
                    .map(new Function() {
                        @Override
                        public Object apply(final Object it){
                            Intrinsics.checkNotNullParameter((BookListCell) it, "it");
                            // Success caches the cell for createController and later checks, then
                            // resolves to true.
                            loadedCell = (BookListCell) it;
                            loading = false;
                            return true;
                        }
            })
            .onErrorReturn(new Function() {
                    @Override
                    public Object apply(final Object it){
                        Intrinsics.checkNotNullParameter((Throwable) it, "it");
                        // Any failure clears the flag so the next check can retry, and resolves to
                        // false instead of propagating the error.
                        loading = false;
                        return false;
                    }
            });
            Intrinsics.checkNotNullExpressionValue(single, "override fun loadData(bo\u2026st(false)\n        }\n    }");

        } catch(Exception e){
            // If building the request throws synchronously, the flag is reset and false is
            // returned, so a later call can try again.
            loading = false;
            single = Single.just(false);
            Intrinsics.checkNotNullExpressionValue(single, "{\n            loading = \u2026gle.just(false)\n        }");
        }

        return single;
    }

    @Override
    public String getBusinessName() {
        return "BookSequelBusiness";
    }

    @Override
    public void onPause() {}

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void onShow() {}

    @Override
    public void onHide() {}

    @Override
    public void onRelease() {}

    @Override
    public void onReset() {}

    @Override
    public void onCreate() {}

    @Override
    public void onDestroy() {}

    @Override
    public void onResume() {}
    
}
