/*
 * Keeps the bookshelf home-screen widget in sync by loading the user's shelf and a rotating search
 * word, rendering both into RemoteViews and pushing them to every instance of
 * BookShelfWidgetProvider. Data arrives in two ways: from shelf callbacks through
 * onBookshelfDataUpdate, or from updateWidgetData. updateWidgetData loads the shelf on the io
 * scheduler and, when search scroll is enabled, also gets cached or fetched scroll words.
 * bindBookshelf drops series books, sorts the rest newest first and zips three per-slot
 * observables from buildBookCover. Each slot posts its own view changes, and ShowContentAction is
 * posted last to reveal the content and push the views. The current search word is kept in private
 * preferences so each bindSearchWord call can advance from it.
 */
package app.widget.bookshelf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import app.common.base.ext.util.AppUtils;
import app.locale.LocaleManager2;
import app.locale.LocaleManager;
import app.image.LogUtils;
import app.task.TaskExecutor;
import app.account.AccountManager;
import app.book.model.BookKind;
import app.book.source.SearchRepository;
import app.bookshelf.list.BookListCallback;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import bookshelf.model.BookShelfModel;
import app.startup.BusinessInitHelper;
import app.widget.scheme.SchemeUri;
import appwidget.AppWidgetType;
import app.widget.desktop.DesktopWidgetBase;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.desktopwidget.base.BaseAppWidgetProvider;
import com.fenrivel.novel.desktopwidget.bookshelf.BookShelfWidgetProvider;
import com.fenrivel.novel.rpc.model.SearchScrollItem;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Each callback builds a fresh RemoteViews from app_widget_book_shelf, so each push to the widget
 * carries a full layout rather than a partial change.
 */
public final class BookShelfWidgetUpdater extends DesktopWidgetBase implements BookListCallback, LocaleManager.LocaleListener {
    /**
     * Private preferences named SP_BOOK_SHELF_WIDGET, holding KEY_CURRENT_SEARCH_WORD between
     * calls so the search word can rotate.
     */
    public final SharedPreferences prefs;

    /**
     * Seven parallel lists of view ids with one entry per widget slot: index 0, 1 or 2 picks the
     * same slot in every list, so any slot index used with them must be 0 to 2.
     */
    public final List<Integer> coverViewIds = Arrays.asList(Integer.valueOf(R.id.book_shelf_widget_cover_1),
            Integer.valueOf(R.id.book_shelf_widget_cover_2), Integer.valueOf(R.id.book_shelf_widget_cover_3));
    public final List<Integer> updateViewIds = Arrays.asList(Integer.valueOf(R.id.book_shelf_widget_update_1),
            Integer.valueOf(R.id.book_shelf_widget_update_2), Integer.valueOf(R.id.book_shelf_widget_update_3));
    public final List<Integer> progressViewIds = Arrays.asList(Integer.valueOf(R.id.book_shelf_widget_progress_1),
            Integer.valueOf(R.id.book_shelf_widget_progress_2), Integer.valueOf(R.id.book_shelf_widget_progress_3));
    public final List<Integer> audioViewIds = Arrays.asList(Integer.valueOf(R.id.book_shelf_widget_audio_1),
            Integer.valueOf(R.id.book_shelf_widget_audio_2), Integer.valueOf(R.id.book_shelf_widget_audio_3));
    public final List<Integer> addViewIds = Arrays.asList(Integer.valueOf(R.id.book_shelf_widget_add_1),
            Integer.valueOf(R.id.book_shelf_widget_add_2), Integer.valueOf(R.id.book_shelf_widget_add_3));
    public final List<Integer> offCoverViewIds = Arrays.asList(Integer.valueOf(R.id.book_shelf_widget_off_cover_1),
            Integer.valueOf(R.id.book_shelf_widget_off_cover_2), Integer.valueOf(R.id.book_shelf_widget_off_cover_3));
    public final List<Integer> shadowViewIds = Arrays.asList(Integer.valueOf(R.id.shadow_book_shelf_widget_1),
            Integer.valueOf(R.id.shadow_book_shelf_widget_2), Integer.valueOf(R.id.shadow_book_shelf_widget_3));
    
    /**
     * Converted from dp to pixels with the display density when the class loads; at density 2.0
     * these are 16, 184 and 128 pixels.
     */
    public static final float GAP_8DP = BaseApplication.getAppContext().getResources().getDisplayMetrics().density * 8.0f;
    public static final float HEIGHT_92DP = BaseApplication.getAppContext().getResources().getDisplayMetrics().density * 92.0f;
    public static final float SIZE_64DP = BaseApplication.getAppContext().getResources().getDisplayMetrics().density * 64.0f;
    
    public BookShelfWidgetUpdater() {
        this.prefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "SP_BOOK_SHELF_WIDGET");
    }
    
    @Override
    public void onBookshelfDataUpdate(List<BookShelfModel> latestBookshelves) {
        LogUtils.infoLog("BookShelfWidget", "onBookshelfDataUpdate");
        RemoteViews views = new RemoteViews(BaseApplication.getAppContext().getPackageName(), R.layout.app_widget_book_shelf);
        // Passing null keeps the stored search word instead of rotating it, so a shelf change does
        // not advance the search text; bindSearchWord also pushes these same views once before the
        // shelf is bound into them.
        bindSearchWord(views, null);
        bindBookshelf(views, latestBookshelves);
    }
    
    @Override
    public void onLocaleChanged(Locale appLocale, boolean isSystemLocaleChanged) {
        // A locale change reloads with read set to true, which also skips the cached scroll words
        // so they are fetched again.
        updateWidgetData(true);
    }
    
    @Override
    public AppWidgetType getWidgetType() {
        return AppWidgetType.BOOK_SHELF;
    }
    
    @Override
    public void refresh() {
        // Registers for shelf data callbacks and detaches the locale listener.
        BookShelfManager.getInstance().addCallback(this);
        LocaleManager2.Companion.getInstance().removeListener(this);
    }
    
    @Override
    public void onEnabledChanged(boolean isEnabledWidget) {
        // Registers for shelf callbacks and locale changes, which later drive
        // onBookshelfDataUpdate and onLocaleChanged.
        BookShelfManager.getInstance().addCallback(this);
        LocaleManager2.Companion.getInstance().addListener(this);
    }
    
    @Override
    public void sendEventBroadcast(Context context, Intent intent) {
        // The intent is not inspected; any event reloads with read false, which allows cached
        // scroll words to be reused.
        updateWidgetData(false);
    }
    
    /**
     * Builds one slot. A slot gets a cover only when a book exists at that index with a non-empty
     * cover url (which the shelf model keeps in lastChapterTitle, as the shelf's grid reads it);
     * otherwise it becomes an empty slot with the add button. The zip in bindBookshelf takes one
     * item from each of the three slots.
     */
    public final Observable<?> buildBookCover(final List<BookShelfModel> filteredBookshelves, final RemoteViews views, final int index) {
        // Slots past the end of the list fall through to the empty slot; with two books, slots 0
        // and 1 try covers and slot 2 shows the add button.
        if (filteredBookshelves.size() > index && filteredBookshelves.get(index).lastChapterTitle != null) {
            String coverUrl = filteredBookshelves.get(index).lastChapterTitle;
            boolean hasCover = true;
            // Null is already excluded above, so here only an empty url turns the slot empty.
            if (coverUrl == null || coverUrl.length() <= 0) {
                hasCover = false;
            }
            if (hasCover) {
                String currentCoverUrl = filteredBookshelves.get(index).lastChapterTitle;
                String url = currentCoverUrl == null ? "" : currentCoverUrl;
                // The map step posts the slot's view update and yields Unit, giving the zip one
                // item per loaded bitmap.
                return Observable.create(new CoverBitmapSource(url)).map(new Function<Bitmap, Unit>() {
                    @Override
                    public Unit apply(Bitmap bitmap) {
                        return BookShelfWidgetUpdater.onCoverBitmapLoaded(views, BookShelfWidgetUpdater.this, index, filteredBookshelves, bitmap);
                    }
                });
            }
        }
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                BookShelfWidgetUpdater.showEmptySlot(views, BookShelfWidgetUpdater.this, index, emitter);
            }
        });
    }
    
    /**
     * Hands the bitmap, slot index and shelf list to BookItemViewUpdater on the shared
     * TaskExecutor under the handleBookUI tag; the views change when that task runs, not during
     * this call.
     */
    public static Unit onCoverBitmapLoaded(RemoteViews remoteViews, BookShelfWidgetUpdater bookShelfWidgetUpdater, int index, List list, Bitmap bitmap) {
        TaskExecutor taskExecutor = TaskExecutor.Holder.INSTANCE;
        AppUtils.postTask(taskExecutor, "handleBookUI", new BookItemViewUpdater(remoteViews, bookShelfWidgetUpdater, index, bitmap, list));
        return Unit.INSTANCE;
    }

    /**
     * Posts the empty-slot view changes first, then emits a single 0 and completes, so this slot's
     * item reaches the zip without waiting on any load.
     */
    public static void showEmptySlot(RemoteViews remoteViews, BookShelfWidgetUpdater bookShelfWidgetUpdater, int index, ObservableEmitter<Integer> emitter) {
        TaskExecutor taskExecutor = TaskExecutor.Holder.INSTANCE;
        AppUtils.postTask(taskExecutor, "handleBookUI", new CoverHideAction(remoteViews, bookShelfWidgetUpdater, index));
        emitter.onNext(0);
        emitter.onComplete();
    }
    
    public final void bindBookshelf(final RemoteViews views, List<BookShelfModel> latestBookshelves) {
        // Series books are excluded before slots are chosen, so the three slots show the three
        // most recently updated non-series books.
        ArrayList filteredBookshelves = new ArrayList();
        for (Object obj : latestBookshelves) {
            if (((BookShelfModel) obj).bookType != BookKind.SERIES) {
                filteredBookshelves.add(obj);
            }
        }
        final ArrayList sortedBookshelves = filteredBookshelves;
        // Sorts in place by updateTime, newest first; sortedBookshelves and filteredBookshelves
        // are the same list object.
        Collections.sort(sortedBookshelves, BookWeightComparator.INSTANCE);
        // Every slot queues its view task before it emits, so all slot tasks are posted before the
        // finally step posts ShowContentAction.
        Observable.zip(buildBookCover(sortedBookshelves, views, 0), buildBookCover(sortedBookshelves, views, 1), buildBookCover(sortedBookshelves, views, 2), new Function3<Object, Object, Object, Unit>() {
            @Override
            public Unit apply(Object p1, Object p2, Object p3) {
                StringBuilder builder = new StringBuilder().append("updateBookShelf succeed, size = ");
                // The logged size is the count of non-series books, which can be more than the
                // three slots shown.
                LogUtils.infoLog("BookShelfWidget", builder.append(sortedBookshelves.size()).toString());
                return Unit.INSTANCE;
            }
        }).doOnError(ErrorLogger.INSTANCE).doFinally(new Action() {
            @Override
            public void run() {
                TaskExecutor taskExecutor = TaskExecutor.Holder.INSTANCE;
                AppUtils.postTask(taskExecutor, "updateBookShelf", new ShowContentAction(views));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
    
    public final void bindSearchWord(RemoteViews views, SearchScrollItem searchScrollItems) {
        String searchWord;
        // The border-line string is the placeholder shown while no search word has been stored.
        String string = BaseApplication.getAppContext().getString(R.string.widget_bookshelf_border_line);
        String currentSearchWord = this.prefs.getString("KEY_CURRENT_SEARCH_WORD", string);
        if (currentSearchWord == null) {
            currentSearchWord = string;
        }
        // With null or an empty word list, the stored word is kept unchanged.
        if (searchScrollItems != null) {
            Collection collection = searchScrollItems.scrollWords;
            if (!collection.isEmpty()) {
                // move on to the word after the current one, wrapping around
                int indexOf = searchScrollItems.scrollWords.indexOf(currentSearchWord) + 1;
                // Example: words [a, b, c] with current word c give index 3, which wraps to 0 and
                // picks a; a current word not in the list gives indexOf -1, so index 0 picks the
                // first word.
                if (indexOf >= searchScrollItems.scrollWords.size()) {
                    indexOf = 0;
                }
                currentSearchWord = searchScrollItems.scrollWords.get(indexOf);
            }
        }
        searchWord = currentSearchWord;
        views.setTextViewText(R.id.book_shelf_widget_search_text, searchWord);
        SchemeUri schemeUri = SchemeUri.INSTANCE;
        String str = "";
        // The placeholder is never sent as a query: while it is shown, the search bar opens search
        // with an empty string.
        if (!Objects.equals(searchWord, string)) {
            str = searchWord;
        }
        bindClickIntent(views, R.id.book_shelf_widget_search_bar, SchemeUri.searchUri$default(schemeUri, str, false, 2), "search_click");
        // The init button opens the main tab with argument 0.
        DesktopWidgetBase.bindClickIntent$default(this, views, R.id.book_shelf_widget_init_btn, SchemeUri.mainTabUri$default(schemeUri, "0", false, 2), null, 8, null);
        // Saved after every call, so the next call that has scroll words advances from this word.
        this.prefs.edit().putString("KEY_CURRENT_SEARCH_WORD", searchWord).apply();
        LogUtils.infoLog("BookShelfWidget", "updateSearchWord searchWord = " + searchWord + ", searchScrollItems = " + searchScrollItems);
        ComponentName componentName = new ComponentName(BaseApplication.getAppContext(), BookShelfWidgetProvider.class);
        // Pushes these views to every instance of the provider at once, so the search word appears
        // before any shelf bind finishes.
        AppWidgetManager.getInstance(BaseApplication.getAppContext()).updateAppWidget(componentName, views);
    }
    
    public final void updateWidgetData(boolean read) {
        LogUtils.infoLog("BookShelfWidget", "updateWidgetData fetch db or server");
        // Until business init reports ready, the widget shows the init state through updateViews,
        // and both the shelf load and the search words are skipped.
        if (!BusinessInitHelper.checkReady$default(BusinessInitHelper.INSTANCE, null, 1)) {
            updateViews(R.layout.app_widget_book_shelf, new EmptyStateInitializer(this));
            return;
        }
        Observable<Pair<List<BookShelfModel>, Boolean>> loadBookshelf = BookShelfManager.getInstance().loadBookshelf(AccountManager.getInstance().getUserIdString(), read);
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        // The shelf loads on the io scheduler and binds on the main thread; only the list in the
        // pair is used and the Boolean is ignored.
        loadBookshelf.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                Pair pair = (Pair) obj;
                RemoteViews remoteViews = new RemoteViews(BaseApplication.getAppContext().getPackageName(), R.layout.app_widget_book_shelf);
                BookShelfWidgetUpdater.this.bindBookshelf(remoteViews, (List) pair.getFirst());
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                Throwable throwable = (Throwable) obj;
                RemoteViews remoteViews = new RemoteViews(BaseApplication.getAppContext().getPackageName(), R.layout.app_widget_book_shelf);
                // On failure the shelf is bound as empty, so all three slots show the add button
                // and the content panel is still revealed.
                BookShelfWidgetUpdater.this.bindBookshelf(remoteViews, Collections.emptyList());
                LogUtils.errorLog("BookShelfWidget", String.valueOf(throwable.getMessage()));
            }
        });
        // The shelf load above runs on its own; this search-word request starts right after it
        // without waiting for it.
        if (!IDistributionFlavorConfig.Companion.impl.isSearchScrollEnable()) {
            return;
        }
        SearchRepository searchScrollManager = SearchRepository.getInstance();
        // Cached words come back as a set, so the rotation order is the set's iteration order once
        // copied into a list.
        Collection stringSet = searchScrollManager.searchPrefs.getStringSet("KEY_SEARCH_SCROLL_WORDS", null);
        Observable fetchSearchScroll;
        // reuse the cached scroll words unless a refresh is requested
        if (!read && !(stringSet == null || stringSet.isEmpty())) {
            SearchScrollItem searchScrollItems = new SearchScrollItem();
            searchScrollItems.scrollWords = new ArrayList<>(stringSet);
            fetchSearchScroll = Observable.just(searchScrollItems);
        } else {
            // Otherwise the words are fetched from SearchRepository with argument 0.
            fetchSearchScroll = searchScrollManager.fetchSearchScroll(0L);
        }
        fetchSearchScroll.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                SearchScrollItem item = (SearchScrollItem) obj;
                RemoteViews views = new RemoteViews(BaseApplication.getAppContext().getPackageName(), R.layout.app_widget_book_shelf);
                BookShelfWidgetUpdater.this.bindSearchWord(views, item);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                Throwable throwable = (Throwable) obj;
                RemoteViews views = new RemoteViews(BaseApplication.getAppContext().getPackageName(), R.layout.app_widget_book_shelf);
                // A failure falls back to the stored word without rotating it.
                BookShelfWidgetUpdater.this.bindSearchWord(views, null);
                LogUtils.errorLog("BookShelfWidget", throwable.getMessage());
            }
        });
    }
    
    @Override
    public Class<? extends BaseAppWidgetProvider> getProviderClass() {
        return BookShelfWidgetProvider.class;
    }
}
