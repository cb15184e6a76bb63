/*
 * Picks how to present the book a new user was attributed to, once the attribution data arrives. A
 * broadcast receiver either triggers showUgBook on an attribution update or dismisses the book
 * list popup. showUgBook sends the stored bid and cid to UserGrowthApi on an io thread, filters
 * out cached or read books, then on the main thread opens the detail page, a single-book popup, a
 * book list popup or the reader according to the cold start type. If filtering removed every book
 * it only reports the intended display type; either way it marks the bid consumed.
 */
package com.fenrivel.novel.pages.talvetix.attribution;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.pages.talvetix.attribution.adapter.UgBookListAdapter;
import com.fenrivel.novel.rpc.model.ColdStartType;
import com.fenrivel.novel.rpc.model.GetBookRequest;
import com.fenrivel.novel.rpc.model.ReturnBookType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import lib.core.base.event.EventParams;
import share.sdk.util.Logger2;
import lib.core.base.report.Analytics;
import lib.core.base.report.ChannelInfo;
import lib.core.base.ui.dialog.ExposureTracker;
import lib.core.novel.bookmall.data.item.BookReadStatus;
import lib.core.novel.bookmall.data.item.UgBookItem;
import lib.core.novel.bookmall.pages.attribution.ActionListener;
import lib.core.novel.bookmall.pages.attribution.AttributionManager;
import lib.core.novel.bookmall.pages.attribution.BookContentListener;
import lib.core.novel.bookmall.pages.attribution.BookListItemListener;
import lib.core.novel.bookmall.pages.attribution.BookListPopupListener;
import lib.core.novel.bookmall.pages.attribution.BookMapper;
import lib.core.novel.bookmall.pages.attribution.CloseListener;
import lib.core.novel.bookmall.pages.attribution.PopupReporter;
import lib.core.novel.bookmall.pages.attribution.ReadListener;
import lib.core.novel.bookmall.pages.attribution.model.PopupData;
import lib.core.novel.bookmall.pages.attribution.model.UgBookCellModel;
import lib.core.novel.bookmall.pages.attribution.view.ActionClickListener;
import lib.core.novel.bookmall.pages.attribution.view.BookContentClickListener;
import lib.core.novel.bookmall.pages.attribution.view.BookListPopupView;
import lib.core.novel.bookmall.pages.attribution.view.CloseClickListener;
import lib.core.novel.bookmall.pages.attribution.view.PopupPreDrawListener;
import lib.core.novel.bookmall.pages.attribution.view.PopupView;
import lib.core.novel.bookmall.pages.attribution.view.ReadClickListener;
import lib.core.novel.bookmall.record.store.read.ReadRecordStore;
import lib.core.novel.cache.BookCache;
import lib.core.novel.db.entity.BookEntity;
import lib.core.novel.net.api.UserGrowthApi;
import lib.core.novel.router.Navigator;
import lib.media.image.loader.helper.ApiServiceLocator;
import lib.sdk.network.ServiceLocator;
import lib.util.text.strings.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class AttributionDispatcher {

    /**
     * Used for navigation and for building popup views; nothing in this class assigns it, so it
     * must be set before a fetched result arrives.
     */
    public Context context;
    /**
     * Checked in the receiver before fetching and again when the result arrives, so clearing it
     * while a request is in flight suppresses display and leaves the consumed flag unset.
     */
    public boolean shouldShow;
    /**
     * Whether the server list was empty before filtering; written in the io-thread map and read in
     * the subscriber to tell "nothing returned" apart from "everything filtered out".
     */
    public boolean bookListEmpty;

    /**
     * Listens for the two actions passed to the constructor and dispatches on the action string.
     */
    public final AbsBroadcastReceiver broadcastReceiver = new AbsBroadcastReceiver(
            "action_merge_af_update",
            "action_dismiss_ug_dialog"
    ) {
        @Override
        public void onReceive(Context context, Intent intent, String action) {
            switch (action) {
                case "action_merge_af_update":
                    // The attributed book is shown only when display is allowed and no earlier run
                    // has consumed the bid.
                    if (shouldShow) {
                        AttributionManager attributionManager = AttributionManager.getInstance();
                        if (!attributionManager.prefs.getBoolean("attribution_has_consume_bid", false)) {
                            showUgBook();
                        }
                    }
                    break;
                case "action_dismiss_ug_dialog":
                    // Closes the book list popup held by AttributionManager; when none was created
                    // the field is null and nothing happens.
                    ExposureTracker popup = AttributionManager.getInstance().popup;
                    if (popup != null) {
                        popup.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Does nothing when AttributionManager has no book id. Otherwise it builds the request from
     * stored preferences, runs mapping and filtering on an io scheduler and displays on the main
     * thread; any error in the chain goes to ErrorLogger, which only logs it.
     */
    public final void showUgBook() {
        String bookId = AttributionManager.getInstance().getBookId();
        Logger2.info("AttributionDispatcher", "try show UG book, bookId: " + bookId);
        if (!StringUtils.isEmpty(bookId)) {
            // Reset before each request so a value from a previous call is not reused.
            bookListEmpty = false;
            AttributionManager requestManager = AttributionManager.getInstance();
            ReturnBookType returnType = ReturnBookType.AttributeBook;
            // A BookList cold start asks for a list of books; every other type, including null,
            // asks for a single attributed book.
            if (AttributionManager.getInstance().getColdStartType() == ColdStartType.BookList) {
                returnType = ReturnBookType.AttributeBooList;
            }
            GetBookRequest request = new GetBookRequest();
            request.type = returnType;
            // A missing bid or cid is sent as an empty string.
            request.bid = requestManager.prefs.getString("attribution_bid", "");
            request.cid = requestManager.prefs.getString("attribution_cid", "");
            // BookMapper converts the API response into the UgBookCellModel that the later stages
            // cast to.
            Observable observable = ServiceLocator.getService(UserGrowthApi.class)
                    .getBook(request)
                    .map(BookMapper.INSTANCE);
            observable
                    .map(o -> {
                        UgBookCellModel cellModel = (UgBookCellModel) o;
                        // Computed from the unfiltered list, before the loop below replaces
                        // bookList.
                        bookListEmpty = ApiServiceLocator.isEmpty(cellModel.bookList);
                        ArrayList<String> bookIds = new ArrayList<>();
                        ArrayList<UgBookItem> unreadBooks = new ArrayList<>();
                        for (UgBookItem item : cellModel.bookList) {
                            bookIds.add(item.bookId);
                        }
                        // Books already present in BookCache count as known and are left out of
                        // the result.
                        List<BookEntity> entities = BookCache.getInstance().getBooks(bookIds);
                        HashSet<String> knownBookIds = new HashSet<>();
                        for (BookEntity entity : entities) {
                            knownBookIds.add(entity.bookId);
                        }
                        // Example: for [A, B, C] with A new, B cached and C new, the result is [A,
                        // C]; if A itself is cached or read, the loop breaks at once and the
                        // result is empty. Only the first position can trigger the break.
                        int index = 0;
                        for (UgBookItem item : cellModel.bookList) {
                            if (!knownBookIds.contains(item.bookId)
                                    && !ReadRecordStore.getInstance().hasStatus(item.bookId, BookReadStatus.READ)) {
                                unreadBooks.add(item);
                            } else if (index == 0) {
                                // the first book is already stored or read: keep none of the list
                                break;
                            }
                            index++;
                        }
                        // The model's list is replaced by the filtered one, so later stages see
                        // only books that are neither cached nor marked read.
                        cellModel.bookList = unreadBooks;
                        return cellModel;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        UgBookCellModel ugBookCellModel = (UgBookCellModel) o;
                        // Rechecked because the request is asynchronous and display may have been
                        // disallowed since it started.
                        if (shouldShow) {
                            if (!ApiServiceLocator.isEmpty(ugBookCellModel.bookList)) {
                                ChannelInfo channelInfo = new ChannelInfo();
                                channelInfo.params.put("module_name", "first_launch");
                                channelInfo.params.put("tab_name", "discover");
                                ColdStartType coldStartType = AttributionManager.getInstance().getColdStartType();
                                // Branches on the cold start type's ordinal, using -1 for null so
                                // that a null type falls through to the default reader branch.
                                switch (coldStartType != null ? coldStartType.ordinal() : -1) {
                                    case 1:
                                        // Opens the detail page for the first remaining book, then
                                        // records "detail" as the display type.
                                        Navigator.openBookDetail(
                                                Navigator.INSTANCE,
                                                context,
                                                ugBookCellModel.bookList.get(0)
                                                        .bookId,
                                                channelInfo, null, null, null,
                                                32
                                        );
                                        AttributionManager.getInstance().recordShowType("detail");
                                        break;
                                    case 3: {
                                        AttributionManager attributionManager = AttributionManager.getInstance();
                                        attributionManager.popupView = new PopupView(context);
                                        PopupData popupData = new PopupData();
                                        // Always true here, because the outer check already
                                        // required a non-empty list; subInfo and rawSubInfo both
                                        // take the book's subInfo.
                                        if (!ApiServiceLocator.isEmpty(ugBookCellModel.bookList)) {
                                            UgBookItem firstBook = ugBookCellModel.bookList.get(0);
                                            popupData.bookId = firstBook.bookId;
                                            popupData.bookName = firstBook.bookName;
                                            popupData.coverUrl = firstBook.coverUrl;
                                            popupData.rawSubInfo = popupData.subInfo = firstBook.subInfo;
                                            popupData.popupText = ugBookCellModel.popupText;
                                        }
                                        PopupView popupView = attributionManager.popupView;
                                        popupView.bookNameView.setText(popupData.bookName);
                                        popupView.subInfoView.setText(TextUtils.isEmpty(popupData.subInfo)
                                                ? String.format("%s \u00b7 %s", null, null)
                                                : popupData.subInfo);
                                        ApiServiceLocator.loadImage(popupView.coverView, popupData.coverUrl);
                                        popupView.popupTextView.setText(popupData.popupText);
                                        // The pre-draw listener receives the same popup view and
                                        // popupData, so it acts on them just before the cover is
                                        // drawn.
                                        popupView.coverView.getViewTreeObserver()
                                                .addOnPreDrawListener(new PopupPreDrawListener(popupView, popupData));
                                        BookContentListener bookContentListener =
                                                new BookContentListener(attributionManager, popupData, context);
                                        CloseListener closeListener =
                                                new CloseListener(attributionManager, popupData, context);
                                        ActionListener actionListener = new ActionListener(attributionManager, popupData);
                                        ReadListener readListener = new ReadListener(attributionManager, context, popupData);
                                        // Each click target wraps its listener together with the
                                        // popup view, and the listeners share attributionManager
                                        // and popupData so they all act on the same book.
                                        popupView.findViewById(ebooks.reader.mytopia.R.id.book_content)
                                                .setOnClickListener(new BookContentClickListener(popupView, bookContentListener));
                                        popupView.closeButton.setOnClickListener(new CloseClickListener(popupView, closeListener));
                                        popupView.actionButton.setOnClickListener(new ActionClickListener(popupView, actionListener));
                                        popupView.readButton.setOnClickListener(new ReadClickListener(popupView, readListener));
                                        // The popup is shown before the popup_show event is sent,
                                        // and that event carries the first book's id.
                                        attributionManager.popupView.showPopup();
                                        EventParams eventParams = new EventParams();
                                        eventParams.put("type", "first_launch");
                                        eventParams.put("popup_type", "first_launch");
                                        eventParams.put("book_id", popupData.bookId);
                                        Analytics.onEvent("popup_show", eventParams);
                                        AttributionManager.getInstance().recordShowType("pop_ups");
                                        break;
                                    }
                                    case 4: {
                                        AttributionManager attributionManager = AttributionManager.getInstance();
                                        // The new popup is stored in AttributionManager.popup,
                                        // which is the field the dismiss broadcast later closes.
                                        BookListPopupView bookListPopup = attributionManager.popup = new BookListPopupView(context);
                                        List<UgBookItem> books = ugBookCellModel.bookList;
                                        UgBookListAdapter adapter = bookListPopup.adapter;
                                        // Without an adapter the list is not filled, but the popup
                                        // is still configured and shown.
                                        if (adapter != null) {
                                            adapter.dataList.clear();
                                            adapter.dataList.addAll(books);
                                            adapter.notifyDataSetChanged();
                                        }
                                        BookListPopupView popup = attributionManager.popup;
                                        String tag = ugBookCellModel.tag;
                                        // An empty tag falls back to the default title string
                                        // before the title is formatted.
                                        if (StringUtils.isEmpty(tag)) {
                                            tag = popup.getContext()
                                                    .getString(ebooks.reader.mytopia.R.string.binge_popup_title_default);
                                        }
                                        CharSequence title = popup.getContext()
                                                .getString(ebooks.reader.mytopia.R.string.binge_popup_title, tag);
                                        // the tag is highlighted from the first '#' in the title
                                        int length = title.length();
                                        int start = -1;
                                        for (int i = 0; i < length; i++) {
                                            if (title.charAt(i) == '#') {
                                                start = i;
                                                break;
                                            }
                                        }
                                        // Example: if the first '#' is at index 4 and the tag has
                                        // 6 characters, the span runs from 4 to an exclusive 11,
                                        // covering the '#' and the tag; this relies on the
                                        // formatted title putting '#' right before the tag.
                                        int end = tag != null ? tag.length() + 1 + start : start;
                                        SpannableString spannableTitle = new SpannableString(title);
                                        spannableTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(popup.getContext(),
                                                ebooks.reader.mytopia.R.color.color_main)), start, end, 33);
                                        popup.titleView.setText(spannableTitle);
                                        // The close and item listeners are attached after the
                                        // title is set and before showPopup is called.
                                        attributionManager.popup.closeListener = new BookListPopupListener(attributionManager);
                                        attributionManager.popup.itemListener =
                                                new BookListItemListener(attributionManager, context, ugBookCellModel);
                                        attributionManager.popup.showPopup();
                                        EventParams eventParams = new EventParams();
                                        eventParams.put("type", "first_launch");
                                        eventParams.put("popup_type", "first_launch");
                                        eventParams.put("sub_type", "book_list");
                                        Analytics.onEvent("popup_show", eventParams);
                                        AttributionManager.getInstance().recordShowType("book_list");
                                        break;
                                    }
                                    default:
                                        // Only the reader branch adds is_inter_feed to the channel
                                        // params.
                                        channelInfo.params.put("is_inter_feed", "0");
                                        // Opens the reader at the first remaining book; this is
                                        // also the path taken for a null or unmatched cold start
                                        // type.
                                        Navigator.openReader(
                                                Navigator.INSTANCE,
                                                context,
                                                ugBookCellModel.bookList.get(0)
                                                        .bookId,
                                                channelInfo, null, 0, 0, 56
                                        );
                                        AttributionManager.getInstance().recordShowType("reader");
                                        break;
                                }
                            } else if (!bookListEmpty) {
                                AttributionManager attributionManager = AttributionManager.getInstance();
                                ColdStartType reportType = attributionManager.getColdStartType();
                                switch (reportType != null ? reportType.ordinal() : -1) {
                                    case 1:
                                        PopupReporter.report(
                                                "detail",
                                                attributionManager.getSource(),
                                                attributionManager.getBookId(),
                                                attributionManager.getCategoryId(),
                                                attributionManager.getPosition()
                                        );
                                        break;
                                    case 3:
                                        PopupReporter.report(
                                                "pop_ups",
                                                attributionManager.getSource(),
                                                attributionManager.getBookId(),
                                                attributionManager.getCategoryId(),
                                                attributionManager.getPosition()
                                        );
                                        break;
                                    case 4:
                                        PopupReporter.report(
                                                "book_list",
                                                attributionManager.getSource(),
                                                attributionManager.getBookId(),
                                                attributionManager.getCategoryId(),
                                                attributionManager.getPosition()
                                        );
                                        break;
                                    default:
                                        PopupReporter.report(
                                                "reader",
                                                attributionManager.getSource(),
                                                attributionManager.getBookId(),
                                                attributionManager.getCategoryId(),
                                                attributionManager.getPosition()
                                        );
                                        break;
                                }
                            }

                            // Set whenever shouldShow held, whether a book was shown, only
                            // reported, or the server returned nothing; since the receiver checks
                            // this flag, later update broadcasts no longer trigger showUgBook.
                            SharedPreferences prefs = AttributionManager.getInstance().prefs;
                            prefs.edit().putBoolean("attribution_has_consume_bid", true).apply();
                        }
                        // Logged whether or not anything was shown, including when shouldShow was
                        // false.
                        Logger2.info("AttributionDispatcher", "get ug book cell model success, bookCellModel: " + ugBookCellModel);
                    }, ErrorLogger.INSTANCE);
        }
    }
}
