/*
 * Base for a home-screen widget that shows one book to continue. Locale changes and event
 * broadcasts first pass BusinessInitHelper.checkPelneFenDefault; on failure showDisabled runs,
 * otherwise updateSingleBook runs. It picks the latest novel or comic from reading history and
 * shows it through showJumpEntry. A finished, off-shelf or filtered book, or an empty history,
 * falls back to loadRecommendBook. The flags isUpdating, lastBookId and lastChapter are shared
 * across these paths and with RecommendJumpMapper, and bindParams attaches the click intent for a
 * shown book.
 */
package app.widget.singlebook;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;

import app.book.db.Book;
import app.book.db.BookProgress;
import app.book.history.draft.BookKey;
import app.book.history.entity.BookHistory;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.bookhistory.BookHistoryRepository;
import app.consent.ui.BookEntityLoader;
import app.image.LogUtils2;
import app.locale.LocaleManager;
import app.locale.LocaleManager2;
import app.progress2.ReadProgressRepository;
import app.settings.ssconfig.AppUtilsKt;
import app.startup.BusinessInitHelper;
import app.util2.AppUtils;
import app.widget.desktop.DesktopWidgetBase;
import app.widget.scheme.SchemeUri;

import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class SingleBookWidget extends DesktopWidgetBase implements LocaleManager.LocaleListener {

    /**
     * Renders the chosen book; it can be called off the main thread, on an io thread from the
     * history and progress paths, and before observeOn from the recommendation path.
     */
    public abstract void showJumpEntry(SingleBookJumpParams params);
    /**
     * Called whenever the gate check in onLocaleChanged or sendEventBroadcast fails.
     */
    public abstract void showDisabled();
    /**
     * Book id from the last updateProgress call for a book that was not off shelf; together with
     * lastChapter it stops a repeated finished point from reloading recommendations.
     */
    public String lastBookId = "";
    public int lastChapter = 0;
    /**
     * True once a history or progress book is shown, which makes RecommendJumpMapper skip its
     * entry; each fallback to a recommendation clears it again.
     */
    public boolean isUpdating  = false;

    @Override
    public void onLocaleChanged(Locale appLocale, boolean fromLocalCache) {
        // default-argument variant: the mask 1 leaves the first argument at its default
        if(!BusinessInitHelper.checkPelneFenDefault(BusinessInitHelper.INSTANCE, null, 1)) {
            showDisabled();
            return;
        }

        updateSingleBook();
    }

    @Override
    public void refresh() {
        // Refresh only detaches this widget from locale callbacks; it does not redraw.
        LocaleManager2.Companion.getInstance().removeListener(this);
    }

    @Override
    public void onEnabledChanged(boolean fromLocalCache) {
        // Registering here is what makes later locale changes reach onLocaleChanged.
        LocaleManager2.Companion.getInstance().addListener(this);
    }

    @Override
    public void sendEventBroadcast(Context context, Intent intent) {
        if(!BusinessInitHelper.checkPelneFenDefault(BusinessInitHelper.INSTANCE, null, 1)) {
            showDisabled();
            return;
        }

        // Any other event, including an intent without KEY_EVENT (getStringExtra then gives null),
        // triggers an update; EVENT_ENABLED alone does not update here.
        if (!Intrinsics.areEqual(intent.getStringExtra("KEY_EVENT"), "EVENT_ENABLED")) {
            updateSingleBook();
        }
    }

    /**
     * Value object for the book a widget jumps to. The constructor rejects a null genre, related
     * id, book id, name, target chapter id or type, while author, cover, language, serial count
     * and category may be null.
     */
    public static final class SingleBookJumpParams {
        public final String genre;
        public final String relatedNovelBookId;
        public final String bookId; // book to jump to
        public final String bookName;
        public final String author;
        public final String coverUrl;
        public final String language;
        public final String serialCount;
        public final String categoryInfo;
        public final String targetChapterId; // chapter to jump to
        public final BookKind bookType;
        public final int chapter; // chapter progress


        public SingleBookJumpParams(String genre, String relatedNovelId, String bookId, String name, String author, String coverUrl, String language, String serialCount, String categoryInfo, String targetChapterId, BookKind bookType, int chapter) {
            Intrinsics.checkNotNullParameter(genre, "genre");
            Intrinsics.checkNotNullParameter(relatedNovelId, "relatedNovelBookId");
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(targetChapterId, "targetChapterId");
            Intrinsics.checkNotNullParameter(bookType, "bookType");
            this.genre = genre;
            this.relatedNovelBookId = relatedNovelId;
            this.bookId = bookId;
            this.bookName = name;
            this.author = author;
            this.coverUrl = coverUrl;
            this.language = language;
            this.serialCount = serialCount;
            this.categoryInfo = categoryInfo;
            this.targetChapterId = targetChapterId;
            this.bookType = bookType;
            this.chapter = chapter;
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj) return true;
            if(!(obj instanceof SingleBookJumpParams)) return false;
            SingleBookJumpParams comp = (SingleBookJumpParams)obj;
            if(!Intrinsics.areEqual(genre, comp.genre)) return false;
            if(!Intrinsics.areEqual(relatedNovelBookId, comp.relatedNovelBookId)) return false;
            if(!Intrinsics.areEqual(bookId, comp.bookId)) return false;
            if(!Intrinsics.areEqual(bookName, comp.bookName)) return false;
            if(!Intrinsics.areEqual(author, comp.author)) return false;
            if(!Intrinsics.areEqual(coverUrl, comp.coverUrl)) return false;
            if(!Intrinsics.areEqual(language, comp.language)) return false;
            if(!Intrinsics.areEqual(serialCount, comp.serialCount)) return false;
            if(!Intrinsics.areEqual(categoryInfo, comp.categoryInfo)) return false;
            if(!Intrinsics.areEqual(targetChapterId, comp.targetChapterId)) return false;
            // BookKind is compared by identity, which is valid for enum constants.
            if(bookType != comp.bookType) return false;
            return chapter == comp.chapter;
        }

        @Override
        public int hashCode() {
            // Fields that are checked non-null in the constructor hash directly; the nullable ones
            // add 0 when null, using the same fields as equals.
            int result = genre.hashCode();
            result = 31 * result + relatedNovelBookId.hashCode();
            result = 31 * result + bookId.hashCode();
            result = 31 * result + bookName.hashCode();
            result = 31 * result + (author == null ? 0 : author.hashCode());
            result = 31 * result + (coverUrl == null ? 0 : coverUrl.hashCode());
            result = 31 * result + (language == null ? 0 : language.hashCode());
            result = 31 * result + (serialCount == null ? 0 : serialCount.hashCode());
            result = 31 * result + (categoryInfo == null ? 0 : categoryInfo.hashCode());
            result = 31 * result + targetChapterId.hashCode();
            result = 31 * result + bookType.hashCode();
            result = 31 * result + chapter;
            return result;
        }

        @Override
        public String toString() {
            return "SingleBookJumpParams(genre=" + genre + ", relatedNovelBookId=" + relatedNovelBookId + ", bookId=" + bookId
                    + ", name=" + bookName + ", author=" + author + ", coverUrl=" + coverUrl + ", language="
                    + language + ", serialCount=" + serialCount + ", categoryInfo=" + categoryInfo +
                    ", targetChapterId=" + targetChapterId + ", bookType=" + bookType + ", chapter=" + chapter +")";
        }
    }

    public final void bindJumpParams(RemoteViews views, @IdRes int resId, SingleBookJumpParams params) {
        bindParams(views, resId, params);
    }

    /**
     * Chooses the click action for resId by kind. Listen books get an audio intent carrying all
     * the details. Read books get a reading or comic scheme URI, depending on whether the genre
     * parses to the novel or comic category value. Any other kind or genre binds nothing.
     */
    public final void bindParams(RemoteViews views, @IdRes int resId, SingleBookJumpParams params) {
        Intrinsics.checkNotNullParameter(views, "views");
        Intrinsics.checkNotNullParameter(params, "params");
        if(params.bookType == BookKind.LISTEN) {
            bindAudioIntent(views, resId, "continue_read", params.genre, params.relatedNovelBookId, params.bookId, params.bookName, params.author, params.coverUrl, params.language, params.serialCount, params.categoryInfo, params.targetChapterId);
        }else if(params.bookType == BookKind.READ && AppUtilsKt.parseUserType(params.genre) == BookCategory.NOVEL.getValue()) {
            // default-argument variant: the mask 2 leaves the flag at its default
            bindClickIntent(views,resId, SchemeUri.readingUriDefault(SchemeUri.INSTANCE, params.bookId, false, 2), "continue_read");
        }else if(params.bookType == BookKind.READ && AppUtilsKt.parseUserType(params.genre) == BookCategory.COMIC.getValue()) {
            bindClickIntent(views,resId,SchemeUri.comicReadUriDefault(SchemeUri.INSTANCE, params.bookId, false, 2), "continue_read");
        }
    }

    /**
     * Handles a saved progress record: the book entity is loaded on an io thread, and then the
     * book is shown at the next chapter, or a recommendation is loaded when the book is off shelf,
     * filtered or finished.
     */
    public final void updateProgress(BookProgress progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        String bookId = progress.bookId;
        new io.reactivex.internal.operators.single.SingleCreate<Book>(new BookEntityLoader(bookId)).subscribeOn(Schedulers.io()).map(
                new Function<Book, Unit>() {
                    @Override
                    public Unit apply(Book book) {
                        Intrinsics.checkNotNullParameter(book, "it");
                        // A loaded entity without an id changes nothing.
                        if(null != book.bookId) {
                            if (AppUtilsKt.isStatusThreeOrTwo(book.bookStatus) || book.filteredByPelneFen) {
                                LogUtils2.infoLogAlt("SingleBookWidget", book.bookId + " is off shelf or age limited");
                                loadRecommendBook(SingleBookWidget.this);
                                isUpdating = false;
                            } else {
                                // serialCount is the chapter total; the fallback -1 always counts
                                // as the last chapter in isChapterFinished.
                                if(isChapterFinished(SingleBookWidget.this, AppUtils.parseIntOr(book.serialCount,-1), progress)) {
                                    LogUtils2.infoLogAlt("SingleBookWidget", "book " + book.bookId + " read finished");
                                    // A finished book reloads a recommendation only when the book
                                    // or chapter differs from the last recorded pair, so repeated
                                    // saves at the same finished point do not refetch.
                                    if(!Intrinsics.areEqual(lastBookId, progress.bookId) || lastChapter != progress.chapterIndex) {
                                        loadRecommendBook(SingleBookWidget.this);
                                        isUpdating = false;
                                    }
                                }else {
                                    isUpdating = true;
                                    LogUtils2.infoLogAlt("SingleBookWidget", "updateProgress id = " + progress.bookId + " chapter = " + progress.chapterIndex);
                                    // Unlike updateSingleBook, the related id falls back to the
                                    // book's own id only when missing, and the kind comes from the
                                    // progress record.
                                    showJumpEntry(new SingleBookJumpParams(String.valueOf(book.genre), book.relatedNovelId == null?book.bookId:book.relatedNovelId, book.bookId, book.bookName == null?"":book.bookName,
                                            book.author == null?"":book.author,
                                            book.coverUrl == null?"":book.coverUrl,
                                            book.language == null?"":book.language,
                                            book.serialCount == null?"":book.serialCount,
                                            book.categoryInfo == null?"":book.categoryInfo,
                                            book.firstChapterItemId == null?"":book.firstChapterItemId, progress.bookType, progress.chapterIndex + 1));
                                }
                                // Recorded for both finished and unfinished books, so the next
                                // finished check compares against this pair.
                                lastBookId = progress.bookId;
                                lastChapter = progress.chapterIndex;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
        ).subscribe();
    }

    /**
     * Requests a plan with source one_book_widget on an io thread. RecommendJumpMapper runs before
     * observeOn, on the thread that delivers the response, so it calls showJumpEntry there; only
     * the downstream result is moved to the main thread. Errors are logged by message.
     */
    public static final void loadRecommendBook(SingleBookWidget widget) {
        GetCommonPlanRequest request = new GetCommonPlanRequest();
        request.planSource = "one_book_widget";

        LogUtils2.infoLogAlt("SingleBookWidget", "updateWithRecommendBook");
        AppUtils.getCommonPlan(request).map(new RecommendJumpMapper<>(widget)).doOnError(MessageLogConsumer.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Queries reading history on an io thread and drops series entries. It fetches progress for
     * the remaining entries in one batch, sorts them newest first by progress time, and takes the
     * first novel or comic. That book is shown at its next chapter unless it is finished, off
     * shelf or filtered; those cases, and an empty history, load a recommendation instead. Query
     * errors go to ErrorLogConsumer.
     */
    public final void updateSingleBook() {
        LogUtils2.infoLogAlt("SingleBookWidget", "updateSingleBook");
        // default-argument variant: the mask 2 leaves the second argument at its default
        BookHistoryRepository.queryHistoryDefault(BookHistoryRepository.getInstance(), 1, null, 2).subscribeOn(Schedulers.io()).subscribe(new Consumer<List<BookHistory>>() {
            @Override
            public void accept(List<BookHistory> list) {
                Intrinsics.checkNotNullExpressionValue(list, "it");
                ArrayList<BookHistory> filteredList = new ArrayList<>();
                for (BookHistory history : list) {
                    if (history.bookType != BookKind.SERIES) {
                        filteredList.add(history);
                    }
                }

                if (!filteredList.isEmpty()) {
                    ArrayList<BookKey> bookKeys = new ArrayList<>();
                    for (BookHistory history : filteredList) {
                        bookKeys.add(new BookKey(history.bookId, history.bookType));
                    }

                    List<BookProgress> progressList = ReadProgressRepository.getInstance().getProgressByKeys(bookKeys);

                    // Keyed by id and type so that ProgressComparator and the lookup below can
                    // match history entries to their progress.
                    HashMap<BookKey, BookProgress> progressByKey = new HashMap<>();
                    for (BookProgress item : progressList) {
                        progressByKey.put(new BookKey(item.bookId, item.bookType), item);
                    }

                    // A single entry is already in order, so sorting is skipped.
                    if (filteredList.size() > 1) {
                        AppUtilsKt.sortListWith(filteredList, new ProgressComparator<>(progressByKey));
                    }

                    // first novel or comic in the sorted history
                    BookHistory lastReadBookHistory = null;
                    for (BookHistory history : filteredList) {
                        if (history.genre == BookCategory.COMIC.getValue() || history.genre == BookCategory.NOVEL.getValue()) {
                            lastReadBookHistory = history;
                            break;
                        }
                    }
                    // If no remaining entry is a novel or comic, the widget is left as it is and
                    // no recommendation is loaded.
                    if (lastReadBookHistory == null) {
                        return;
                    }

                    BookProgress progress = progressByKey.get(new BookKey(lastReadBookHistory.bookId, lastReadBookHistory.bookType));
                    // Off-shelf or filtered books fall through to the recommendation at the end.
                    if(!AppUtilsKt.isStatusThreeOrTwo(lastReadBookHistory.bookStatus) && !lastReadBookHistory.filteredByPelneFen) {
                        if(isChapterFinished(SingleBookWidget.this, AppUtils.parseIntOr(lastReadBookHistory.serialCount,-1), progress)) {
                            LogUtils2.infoLogAlt("SingleBookWidget", "book " + lastReadBookHistory.bookId + " read finished");
                            loadRecommendBook(SingleBookWidget.this);
                            isUpdating = false;
                            return;
                        }

                        // The flag is set before the null-id check, so it stays true even when
                        // that check returns without showing a book.
                        isUpdating = true;
                        if(null == lastReadBookHistory.bookId) {
                            return;
                        }
                        // Here the related id is always the book's own id, a missing kind defaults
                        // to READ, and no progress shows chapter 1; chapterIndex 2 shows chapter
                        // 3.
                        showJumpEntry(new SingleBookJumpParams(String.valueOf(lastReadBookHistory.genre), lastReadBookHistory.bookId, lastReadBookHistory.bookId, null == lastReadBookHistory.bookName ? "" : lastReadBookHistory.bookName,
                                null == lastReadBookHistory.author ? "" : lastReadBookHistory.author,
                                null == lastReadBookHistory.coverUrl ? "" : lastReadBookHistory.coverUrl,
                                null == lastReadBookHistory.language ? "" : lastReadBookHistory.language,
                                null == lastReadBookHistory.serialCount ? "" : lastReadBookHistory.serialCount,
                                null == lastReadBookHistory.categoryInfo ? "" : lastReadBookHistory.categoryInfo,
                                null == lastReadBookHistory.firstChapterItemId ? "" : lastReadBookHistory.firstChapterItemId,
                                null == lastReadBookHistory.bookType ? BookKind.READ : lastReadBookHistory.bookType,
                                null == progress ? 1 : progress.chapterIndex + 1));
                        return;
                    }
                    LogUtils2.infoLogAlt("SingleBookWidget", lastReadBookHistory.bookId + " is off shelf or age limited");
                    loadRecommendBook(SingleBookWidget.this);
                    isUpdating = false;
                    return;
                }
                // Also reached when every history entry is a series.
                LogUtils2.infoLogAlt("SingleBookWidget", "no reading history");
                isUpdating = false;
                loadRecommendBook(SingleBookWidget.this);
            }
        }, ErrorLogConsumer.INSTANCE);
    }

    /**
     * Decides whether a book is finished. The last chapter counts as reached when the total is at
     * most chapterIndex + 1, and a null progress counts as index 0. If that chapter is reached and
     * isRecentUpdate returns false, the book is finished outright. Otherwise it is finished only
     * when progressRate is at least 1.0, and a null progress gives 0. Example: with a total of 20
     * and chapterIndex 19 the end is reached, so a book without a recent update is finished, while
     * a recent one needs a rate of 1.0. With a total of -1 the end always counts as reached.
     */
    public static final boolean isChapterFinished(SingleBookWidget widget, int totalChapter, BookProgress progress) {
        boolean reachedLastChapter = totalChapter <= 1 + (progress != null ? progress.chapterIndex : 0);
        boolean finished;
        if (!reachedLastChapter || AppUtilsKt.isRecentUpdate(progress)) {
            finished = (progress != null ? progress.progressRate : 0.0F) >= 1.0F;
        } else {
            finished = true;
        }

        return finished;
    }


}
