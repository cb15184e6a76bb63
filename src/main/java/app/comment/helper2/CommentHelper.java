/*
 * Holds the reader's comment state for one book: the user's own comment and the comment count as
 * live data, per-chapter counts, the current comment dialog, and book details set by callers.
 * Several fields are aliases for the same two live data objects, so a post through any one name
 * reaches every observer. A star click is handled at once for a logged-in user; otherwise the
 * click source and score are stored and login is started, for the result consumers to act on
 * later. fetchCommentCount stores a chapter's count through updateChapterCommentCount, which adds
 * one for an author entry and notifies only for the current chapter.
 */
package app.comment.helper2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.account.AccountManager2;
import app.account.ReadInfoRecorder;
import app.book.model.BookCategory;
import app.comment.model.CommentCountEvent;
import app.comment.repository.CommentCountMapper;
import app.common.ui.dialog.LoadingDialog2;
import app.monitor.util.MonitorUtils;
import app.onetap.login.OneTapLogin;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.resource.Resource;
import app.social.comment.model.BookCommentModel;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.social.view.BookScoreLayout;
import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.rpc.model.GetItemCommentListRequest;
import com.fenrivel.novel.rpc.model.I18nSourcePageType;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class CommentHelper {
    public final AuthorSpeakHelper authorSpeakHelper;
    /**
     * Passed to the comment dialog's setBookInfo and to the exposure report.
     */
    public int bookType;
    public final String bookId;
    public String bookName;
    /**
     * Replaced each time a dialog is built; the result consumers dismiss or switch whichever
     * dialog is current.
     */
    public BookCommentDialog commentDialog;
    /**
     * Receives a count event only for the chapter matching currentChapterId.
     */
    public StatusMutableLiveData<CommentCountEvent> chapterComment;
    public StatusMutableLiveData<Long> commentCount;
    /** The count live data under the name the chapter-end comment view observes it by. */
    public StatusMutableLiveData<Long> commentEvent;
    /** The user's own comment and the count under the names the book comment list posts them by after a login. */
    public StatusMutableLiveData<BookCommentModel> replyListLiveData;
    public StatusMutableLiveData<Long> countLiveData;
    /** The user's own comment under the name the comment dialog reads its saved text and score from. */
    public StatusMutableLiveData<BookCommentModel> statusLiveData;
    /** The user's own comment under the names the comment dialog's listeners post it and read it by. */
    public androidx.lifecycle.MutableLiveData<Resource<BookCommentModel>> liveData;
    public StatusMutableLiveData<BookCommentModel> commentLiveData;
    /**
     * Starts empty; updateChapterCommentCount compares chapter ids to it as strings.
     */
    public String currentChapterId;

    public PageRecorder reportParams;

    public BookScoreLayout scoreLayout;
    /**
     * Score from a star click made before login, used by ShowCommentDialogConsumer once the
     * comment has been fetched.
     */
    public float starScore;
    public StatusMutableLiveData<BookCommentModel> myBookComment;
    public BookCategory genre = BookCategory.NOVEL;
    public long authorId;
    /**
     * A ConcurrentHashMap allows no null keys, so a null chapter id must never reach it. Stored
     * counts already include the extra one for an author entry.
     */
    public Map<String, Long> chapterCommentCounts = new ConcurrentHashMap();
    /**
     * Empty until a star click sets "click_star_view" or "click_dialog_star".
     */
    public String clickSource = "";
    /**
     * Sent as the book id in count requests and passed to the dialog; it is 0 until a caller sets
     * it.
     */
    public long numericBookId;
    /**
     * Dismissed by DismissLoadingAction when a stream finishes.
     */
    public LoadingDialog2 loadingDialog;

    public boolean dialogShown;
    /** The cover the comment editor last removed, kept from removeComment. */
    public String coverUrl = "";
    /** The reader theme the score layout was last drawn for. */
    public int theme;

    public CommentHelper(String bookId, AuthorSpeakHelper authorSpeakHelper) {
        Intrinsics.checkNotNullParameter(bookId, "bookIdStr");
        Intrinsics.checkNotNullParameter(authorSpeakHelper, "authorSpeakHelper");
        this.bookId = bookId;
        this.authorSpeakHelper = authorSpeakHelper;
        // The two live data objects are created first, because every alias assignment below copies
        // one of these references.
        this.myBookComment = new StatusMutableLiveData<>();
        this.commentCount = new StatusMutableLiveData<>();
        this.commentEvent = this.commentCount;
        this.replyListLiveData = this.myBookComment;
        this.countLiveData = this.commentCount;
        this.statusLiveData = this.myBookComment;
        this.liveData = (androidx.lifecycle.MutableLiveData) this.myBookComment;
        this.commentLiveData = this.myBookComment;
        this.chapterComment = new StatusMutableLiveData<>();
        this.currentChapterId = "";
        this.bookName = "";
    }

    /**
     * A logged-in user gets the dialog at once with the tapped score. Otherwise the source and
     * score are kept on the helper and a login flow is started.
     */
    public static final void handleStarClick(CommentHelper commentHelper, Context context, float score) {
        Objects.requireNonNull(commentHelper);
        if (AccountManager2.INSTANCE.getInstance().isLoggedIn()) {
            commentHelper.showCommentDialog(context, score);
            return;
        }
        commentHelper.clickSource = "click_star_view";
        commentHelper.starScore = score;
        // When the context is not backed by an AbsActivity, no login starts, but the stored source
        // and score remain.
        AbsActivity absActivity = (AbsActivity) AppUtils.getActivity(context);
        if (absActivity != null) {
            PageRecorder pageRecorder = new PageRecorder();
            // need_close "1" and enter_from "book_comment" go to the login as tracking params.
            pageRecorder.extraInfo.put("need_close", "1");
            pageRecorder.extraInfo.put("enter_from", "book_comment");
            OneTapLogin.LoginRequest loginRequest = new OneTapLogin.LoginRequest("comment");
            loginRequest.showOneTap = false;
            loginRequest.activity = absActivity;
            loginRequest.trackParams = pageRecorder;
            loginRequest.loginType = "book_comment";
            OneTapLogin companion = OneTapLogin.getInstance();
            OneTapLogin.getInstance().startOneTap(loginRequest);
        }
    }

    /**
     * Returns null for a chapter whose count has not been fetched yet.
     */
    public final Long getChapterCommentCount(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        return this.chapterCommentCounts.get(chapterId);
    }

    /**
     * Builds a new dialog on every call, replacing the previous reference. The dialog is
     * pre-filled with the given score and the text of the user's existing comment, if any.
     */
    public final void showCommentDialog(Context context, float score) {
        this.commentDialog = new BookCommentDialog(context, null, 0, null, 14);
        BookCommentModel bookCommentModel = new BookCommentModel();
        // The score is truncated, so 3.5 becomes 3.
        bookCommentModel.score = (int) score;
        String text = null;
        Resource<? extends BookCommentModel> value = this.myBookComment.getValue();
        // With no value posted yet, or no comment in it, the text stays null and the editor opens
        // empty.
        if (!(value == null || value.data == null)) {
            text = value.data.text;
        }
        bookCommentModel.text = text;
        BookCommentDialog bookCommentDialog = this.commentDialog;
        if (bookCommentDialog != null) {
            bookCommentDialog.setBookInfo(this.bookName, this.numericBookId, this.authorId, this.bookType);
        }
        BookCommentDialog bookCommentDialog2 = this.commentDialog;
        if (bookCommentDialog2 != null) {
            bookCommentDialog2.setPosition("reader_end");
        }
        BookCommentDialog bookCommentDialog3 = this.commentDialog;
        if (bookCommentDialog3 != null) {
            bookCommentDialog3.setBookCommentInfo(bookCommentModel);
        }
        BookCommentDialog bookCommentDialog4 = this.commentDialog;
        if (bookCommentDialog4 != null) {
            bookCommentDialog4.show();
        }
    }

    @SuppressLint({"CheckResult"})
    public final io.reactivex.Single<Boolean> fetchCommentCount(long chapterId) {
        long bookIdNumber = this.numericBookId;
        GetItemCommentListRequest getItemCommentListRequest = new GetItemCommentListRequest();
        getItemCommentListRequest.itemId = chapterId;
        getItemCommentListRequest.bookId = bookIdNumber;
        // Zero items are requested because only the count from the response is used.
        getItemCommentListRequest.count = 0;
        getItemCommentListRequest.sourcePage = I18nSourcePageType.Reader;
        Observable<Long> countObservable = AppUtils.getCommentService().getItemCommentListRxJava(getItemCommentListRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(CommentCountMapper.instance);
        Intrinsics.checkNotNullExpressionValue(countObservable, "getItemCommentListRxJava\u2026mentCnt\n                }");
        // Stores the fetched count for the chapter and reports success; errors map to false
        io.reactivex.Single single = countObservable.singleOrError().map(new io.reactivex.functions.Function() {

            @Override
            public Object apply(Object obj) {
                Long count = (Long) obj;
                Intrinsics.checkNotNullParameter(count, "it");
                // The chapter id becomes its decimal string, so 42 is stored under "42";
                // currentChapterId must use the same form for the event to fire.
                CommentHelper.this.updateChapterCommentCount(String.valueOf(chapterId), count);
                return Boolean.TRUE;
            }
        }).onErrorReturn(CommentCountErrorHandler.instance);
        Intrinsics.checkNotNullExpressionValue(single, "@SuppressLint(\"CheckResu\u2026false\n            }\n    }");
        return single;
    }

    /**
     * showCount is the show count before this showing. The dialog is scheduled only when the book name is
     * known, and only then is the showing recorded.
     */
    public final void saveReadProgress(Context context, int showCount) {
        boolean scheduled;
        // With an empty book name, nothing is scheduled and no read record is changed.
        if (MonitorUtils.isEmptyString(this.bookName)) {
            scheduled = false;
        } else {
            // Posting to the main looper builds the dialog on the main thread even when this is
            // called from another thread.
            new Handler(Looper.getMainLooper()).post(new ShowCommentDialogRunnable(this, context));
            scheduled = true;
        }
        if (scheduled) {
            // Each of the three updates reads the book's record, changes one field, writes it back
            // as JSON and saves, so each save includes the earlier changes.
            ReadInfoRecorder companion = ReadInfoRecorder.defaultInstance.getInstance();
            String str = this.bookId;
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(str, "bookId");
            ReadInfoRecorder.UserReadInfo userReadInfo = companion.userReadInfo;
            ReadInfoRecorder.BookReadInfo bookReadInfo = companion.getBookReadInfo(str, userReadInfo);
            // A previous count of 2 is stored as 3.
            bookReadInfo.setCommentDialogShowCount(showCount + 1);
            userReadInfo.getBookReadInfoMap().put(str, bookReadInfo.toJsonString());
            companion.saveUserReadInfo(userReadInfo);
            ReadInfoRecorder companion2 = ReadInfoRecorder.defaultInstance.getInstance();
            String str2 = this.bookId;
            long currentTimeMillis = System.currentTimeMillis();
            Objects.requireNonNull(companion2);
            Intrinsics.checkNotNullParameter(str2, "bookId");
            ReadInfoRecorder.UserReadInfo userReadInfo2 = companion2.userReadInfo;
            ReadInfoRecorder.BookReadInfo bookReadInfo2 = companion2.getBookReadInfo(str2, userReadInfo2);
            // Records the time of this showing.
            bookReadInfo2.setCommentDialogLastShowTime(currentTimeMillis);
            userReadInfo2.getBookReadInfoMap().put(str2, bookReadInfo2.toJsonString());
            companion2.saveUserReadInfo(userReadInfo2);
            ReadInfoRecorder companion3 = ReadInfoRecorder.defaultInstance.getInstance();
            String str3 = this.bookId;
            Objects.requireNonNull(companion3);
            if (str3 != null) {
                ReadInfoRecorder.UserReadInfo userReadInfo3 = companion3.userReadInfo;
                ReadInfoRecorder.BookReadInfo bookReadInfo3 = companion3.getBookReadInfo(str3, userReadInfo3);
                // Resets the reading time since the last showing to zero.
                bookReadInfo3.setCommentDialogIntervalReadTime(0L);
                userReadInfo3.getBookReadInfoMap().put(str3, bookReadInfo3.toJsonString());
                companion3.saveUserReadInfo(userReadInfo3);
            }
        }
    }

    /**
     * Stores a chapter's total and notifies observers when it is the chapter being read.
     */
    public final void updateChapterCommentCount(String chapterId, long count) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        AuthorSpeakHelper authorSpeakHelper2 = this.authorSpeakHelper;
        Objects.requireNonNull(authorSpeakHelper2);
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // An author entry adds one, so 12 fetched comments with an author entry stores 13, and
        // without one stores 12.
        long total = count + ((long) (authorSpeakHelper2.chapters.get(chapterId) == null ? 0 : 1));
        this.chapterCommentCounts.put(chapterId, Long.valueOf(total));
        // Counts for other chapters are stored silently and read later through
        // getChapterCommentCount.
        if (Intrinsics.areEqual(chapterId, this.currentChapterId)) {
            this.chapterComment.postValue(new Resource(Resource.Status.SUCCESS, new CommentCountEvent(chapterId, total), null, null));
        }
    }

    // The book comment list's names: the user's own book comment and the book's comment count.
    public final StatusMutableLiveData<BookCommentModel> getSCommentAddData() {
        return myBookComment;
    }

    public final StatusMutableLiveData<Long> getSCommentCountData() {
        return commentCount;
    }
}
