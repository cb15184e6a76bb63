/*
 * Drives a book detail page that can hold several books. The constructor reads the book id from
 * the arguments, finds it in the list supplied by a bundle-backed data service and stores that
 * position as currentIndex, which every current-book lookup then uses. A broadcast receiver
 * handles add-to-bookshelf actions: when the first reported id matches the book at currentIndex,
 * it marks that item as in the local bookshelf and tells the view. Reporting helpers combine the
 * stay tracker, the channel recorder and a status string derived from publish data into analytics
 * events.
 */
package com.fenrivel.novel.pages.detail.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import app.core.base.event.EventParams;
import app.core.base.report.Analytics;
import app.core.base.report.ChannelInfo;
import share.sdk.util.Logger2;
import app.core.novel.pages.detail.BundleBookDataService;
import app.core.novel.pages.detail.PageStayTracker;
import app.core.novel.pages.detail.contract.BookDataService;
import app.detail.contract.BookDetailView;
import app.core.novel.pages.detail.model.BookDetailInfo;
import app.lib.core.internal.ext.ApiServiceLocator;

import i0.a.m;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BookDetailPresenter {
    public final Activity activity;
    public final AbsBroadcastReceiver bookshelfReceiver;
    public String bookId;
    public BookDataService bookDataService;
    public final Context appContext;
    /**
     * Index into getBookList(); it stays 0 when the argument id is missing or absent from the
     * list, so it can point at a different book than bookId.
     */
    public int currentIndex;
    public m<Boolean> loadingFlow;
    public String moduleName;
    public final PageStayTracker stayTracker;
    public ChannelInfo recorder;
    public final Bundle arguments;
    public final BookDetailView view;

    public BookDetailPresenter(Activity activity, Bundle arguments, BookDetailView bookDetailView) {
        this.activity = activity;
        this.arguments = arguments;
        this.view = bookDetailView;
        // moduleName and bookId start as empty strings, so the comparisons and string building
        // below never see null when the arguments or channel extras lack them.
        this.moduleName = "";
        this.bookId = "";
        this.stayTracker = new PageStayTracker();
        Activity currentActivity = this.activity;
        // appContext is null when no activity is passed.
        this.appContext = currentActivity != null ? currentActivity.getApplicationContext() : null;
        this.bookshelfReceiver = new AbsBroadcastReceiver("action_add_bookshelf") {
            @Override
            public void onReceive(Context context, Intent intent, String str) {
                // The receiver is built for this one action, but the check still drops any other
                // action string it is given.
                if (Intrinsics.areEqual((Object) str, (Object) "action_add_bookshelf")) {
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("extra_book_id_list");
                    if (stringArrayListExtra != null) {
                        BookDetailPresenter presenter = BookDetailPresenter.this;
                        // Only the first id of the extra list is compared, so a batch whose first
                        // id belongs to another book leaves the flag untouched.
                        if (stringArrayListExtra.size() > 0) {
                            String firstBookId = stringArrayListExtra.get(0);
                            BookDetailInfo bookInfo = presenter.getBookItem(presenter.currentIndex);
                            ApiBookInfo bookData2 = bookInfo != null ? bookInfo.apiBookInfo : null;
                            String id = bookData2 != null ? bookData2.id : null;
                            if (Intrinsics.areEqual((Object) firstBookId, (Object) id)) {
                                BookDetailInfo bookInfo2 = presenter.getBookItem(presenter.currentIndex);
                                if (bookInfo2 != null) {
                                    boolean oldValue = bookInfo2.isInLocalBookShelf;
                                    bookInfo2.isInLocalBookShelf = true;
                                    StringBuilder ownObject = new StringBuilder()
                                            .append("update isInLocalBookShelf oldValue:").append(oldValue)
                                            .append(" newValue:");
                                    // The item is fetched again here so that the log shows the
                                    // value after the update.
                                    BookDetailInfo bookItem = presenter.getBookItem(presenter.currentIndex);
                                    ownObject.append(bookItem != null ? Boolean.valueOf(bookItem.isInLocalBookShelf) : null);
                                    Logger2.info("BookDetailPresenter", ownObject.toString());
                                    presenter.view.onBookshelfStateChanged();
                                }
                            }
                        }
                    }
                }
            }
        };
        ChannelInfo channel = ApiServiceLocator.getRecorder(this.activity);
        // Falling back to a new ChannelInfo keeps recorder non-null for the extras lookup below
        // and for getRecorder.
        this.recorder = channel == null ? new ChannelInfo() : channel;
        this.bookDataService = new BundleBookDataService(this.arguments);
        Bundle bundle = this.arguments;
        String argBookId = bundle != null ? bundle.getString("bookId") : null;
        ChannelInfo channelInfo = this.recorder;
        Serializable moduleValue = channelInfo.extras.get("module_name");
        if (moduleValue != null) {
            this.moduleName = moduleValue.toString();
        }
        if (!TextUtils.isEmpty(argBookId)) {
            this.bookId = argBookId;
            BookDataService service = this.bookDataService;
            List<String> list = service.getBookList();
            // Example: list [a, b, c] and argBookId "b" gives indexOf 1 and currentIndex 1; for
            // "x" indexOf is -1, which is logged, and currentIndex becomes 0. An empty list skips
            // this and logs nothing.
            if (list.size() > 0) {
                int indexOf = list.indexOf(argBookId);
                this.currentIndex = indexOf == -1 ? 0 : indexOf;
                Logger2.info("BookDetailPresenter", "bookId is: " + argBookId + " index=" + indexOf);
            }
        } else {
            // bookId stays "", so isSwitchable compares against an empty id.
            Logger2.error("BookDetailPresenter", "bookId is isEmpty!");
        }
    }

    public static final ChannelInfo getRecorder(BookDetailPresenter bookDetailPresenter) {
        return bookDetailPresenter.recorder;
    }

    public final boolean isSwitchable(String str) {
        // bookId is the book the page opened with. Example: opened on "a" with books [a, b],
        // isSwitchable("b") is true and isSwitchable("a") is false; with only one book it is
        // always false.
        return !Intrinsics.areEqual((Object) this.bookId, (Object) str) && getBookList().size() > 1;
    }

    public final void reportClick(String str) {
        String currentBookId = getCurrentBookId();
        ApiServiceLocator.reportClick(this.stayTracker, currentBookId, isSwitchable(currentBookId), str, null, 8, null);
    }

    public final String getSwitchStatus(String str) {
        return isSwitchable(str) ? "1" : "0";
    }

    public final List<String> getBookIds() {
        BookDataService service = this.bookDataService;
        return service.getBookIds();
    }

    public final void reportStayTime(ApiBookInfo apiBookInfo, boolean z) {
        PageStayTracker tracker = this.stayTracker;
        String creationStatus = getCreationStatus(apiBookInfo);
        EventParams eventParams = tracker.stayParams;
        if (eventParams != null) {
            // Stay time is elapsed milliseconds since the tracker's startTime, using the monotonic
            // clock so that wall-clock changes do not skew it.
            eventParams.put("stay_time", Long.valueOf(SystemClock.elapsedRealtime() - tracker.startTime));
            if (creationStatus != null) {
                eventParams.put("creation_update_status", creationStatus);
            }
            eventParams.put("has_download", String.valueOf(z));
            Analytics.report("stay_page", eventParams);
            // Clearing stayParams makes further calls no-ops until the tracker gets new params, so
            // one set of params is reported at most once.
            tracker.stayParams = null;
        }
    }

    public final String getCurrentBookId() {
        BookDataService service = this.bookDataService;
        List<String> list = service.getBookList();
        Integer valueOf = Integer.valueOf(this.currentIndex);
        // An index past the end yields "" instead of an out-of-bounds exception.
        if (!(valueOf.intValue() < list.size())) {
            valueOf = null;
        }
        return valueOf != null ? list.get(valueOf.intValue()) : "";
    }

    public final List<String> getBookList() {
        BookDataService service = this.bookDataService;
        return service.getBookList();
    }

    public final BookDetailInfo getBookItem(int i) {
        BookDataService service = this.bookDataService;
        return service.getBookItem(i);
    }

    public final String getCreationStatus(ApiBookInfo apiBook) {
        String status;
        String statusText = null;
        if (apiBook != null) {
            try {
                String creationStatus = apiBook.creationStatus;
                // A non-numeric lastPublishTime or publishFrequency throws here, before statusText
                // is set, so the catch returns null and no status is added to the stay event.
                Long updateTime = apiBook.lastPublishTime != null ? Long.parseLong(apiBook.lastPublishTime) : null;
                Integer frequency = apiBook.publishFrequency != null ? Integer.parseInt(apiBook.publishFrequency) : null;
                // Completion is checked first, so a completed book never gets a frequency or delay
                // status.
                if (creationStatus == null || !ApiServiceLocator.isCompleted((Object) creationStatus)) {
                    if (updateTime != null && frequency != null && updateTime.longValue() > 0 && frequency.intValue() > 0) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // last publish time is in seconds, the publish frequency in days
                        if ((frequency.intValue() * 86400000L) + (updateTime.longValue() * 1000) < currentTimeMillis) {
                            statusText = "update_nextupdate_delay";
                        } else {
                            String format = String.format("update_frequncy_%s", Arrays.copyOf(new Object[]{frequency}, 1));
                            statusText = format;
                        }
                    } else {
                        // A missing, zero or negative publish time or frequency falls back to the
                        // generic ongoing status.
                        statusText = "common_book_status_ongoing";
                    }
                } else {
                    statusText = "common_book_status_completed";
                }
                status = statusText;
            } catch (Exception unused) {
                status = statusText;
            }
            return status;
        }
        return statusText;
    }

    public interface BookSelectedListener {
        void onBookSelected(int i, boolean z);
    }
}
