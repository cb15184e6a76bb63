/*
 * Plugs a comment view into the reader. It creates the comment delegate through the service
 * locator, forwards lifecycle calls to it, and feeds it the cover URL once the book session
 * finishes preparing. It serves as its own feature and page callback, contributes no pages and
 * never reports ready. Between chapters it lets the delegate decide whether reply tips may show;
 * when they do, it closes any chapter-before ad popup, and the chapter id of the shown tip becomes
 * the reply target.
 */
package app.reader.comment;

import app.reader.core.AbsReaderCare;
import app.reader.core.ReaderContext;
import app.reader.api2.ReaderPageCallback;
import app.reader.api2.ReaderFeature;
import app.reader.chapter.ReaderSession;
import app.reader.config2.ReaderConfigSegment;
import app.reader.model.ReaderBaseModel;
import app.comment.model.CommentActions;
import app.view.host.ViewHost;
import app.widget.scheme.ServiceLocator;
import app.book.model.BookCategory;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import prepare.AbstractBookProvider;
import chapter.BookData2;
import chapter.ChapterItem;
import chapter.LoadResult;
import reader.args.PagesArgs;
import reader.page.data.PageData;
import reader.ReaderClient;

import com.fenrivel.novel.advert.chapterbeforead.api.ChapterBeforeAdDelegator;
import com.fenrivel.novel.feature.social.ISocial;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentReaderBusiness extends AbsReaderCare implements ViewHost, ReaderPageCallback, ReaderFeature {
    public CommentActions commentDelegate;
    public final ReaderContext rContext;
    /** The comment delegate, as the reader's book detail callback sets the cover on it. */
    public CommentActions bookCover;

    public CommentReaderBusiness(ReaderContext rContext) {
        super();
        Intrinsics.checkNotNullParameter(rContext, "rContext");
        this.rContext = rContext;
        // The cover hook is installed only when the book provider is a ReaderSession; any other
        // provider, or a missing reader client, skips it.
        ReaderClient readerClient = rContext.bookInfo;
        ReaderSession readerSession = null;
        AbstractBookProvider bookProvider;
        if (readerClient != null) {
            bookProvider = readerClient.bookProvider;
        } else {
            bookProvider = null;
        }
        if (bookProvider instanceof ReaderSession) {
            readerSession = (ReaderSession) bookProvider;
        }
        if (readerSession != null) {
            // The listener reads commentDelegate when it fires, not now, so it sees the delegate
            // assigned below even though registration happens first.
            ReaderSession.PrepareListener prepareListener = new ReaderSession.PrepareListener() {
                @Override
                public void onPrepared(BookData2 bookData2, LoadResult loadResult) {
                    Intrinsics.checkNotNullParameter(bookData2, "book");
                    Intrinsics.checkNotNullParameter(loadResult, "result");
                    commentDelegate.setUrl(bookData2.coverUrl);
                    LogUtils2.infoLogAlt("CommentBusiness", "onPrepareBookEnd and setCoverUrl: " + bookData2.coverUrl);
                }
            };
            Intrinsics.checkNotNullParameter(prepareListener, "listener");
            // This plain field assignment replaces any listener already on the session.
            readerSession.prepareListener = prepareListener;
        }
        ServiceLocator serviceLocator = ServiceLocator.instance;
        // The delegate is created for the context's book id and logger, as a novel category.
        this.commentDelegate = ServiceLocator.getService(ISocial.class).createCommentView(rContext.bookId, rContext.logger, BookCategory.NOVEL);
        // The alias is taken once, so reassigning commentDelegate later would not update it.
        this.bookCover = this.commentDelegate;
    }

    @Override
    public boolean onBeforeTurn(PagesArgs pagesArgs, ReaderBaseModel readerBaseModel, boolean flag) {
        // The call's result is discarded, and this always returns false whatever that call yields.
        AppUtils.shouldInterceptRequest(pagesArgs, readerBaseModel);
        return false;
    }

    @Override
    public void onAttach() {
        // Attach clears the delegate's state, and init then refreshes it.
        this.commentDelegate.clearState();
    }

    @Override
    public void onInit() {
        this.commentDelegate.refresh();
    }

    @Override
    public String getBusinessName() {
        return "CommentBusiness";
    }

    @Override
    public int getPriority() {
        // Fixed priority of 1 among reader businesses.
        return 1;
    }

    @Override
    public int getPageCount() {
        // Adds no pages of its own to the reader.
        return 0;
    }

    @Override
    public void onToast(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onError2(Throwable th) {
    }

    @Override
    public boolean isReady() {
        // Always reports not ready.
        return false;
    }

    @Override
    public void onDestroy() {
        this.commentDelegate.onDestroy();
    }

    @Override
    public ReaderFeature getFeature() {
        return this;
    }

    @Override
    public void onCreate() {
        this.commentDelegate.onCreate();
    }

    @Override
    public ReaderPageCallback getPageCallback() {
        return this;
    }

    @Override
    public void setPageConfig(ReaderConfigSegment readerConfigSegment) {
        Intrinsics.checkNotNullParameter(readerConfigSegment, "segment");
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onResume() {
        // The event tracker is rebound on every resume, using the logger from the constructor's
        // context.
        this.commentDelegate.onResume();
        this.commentDelegate.bindEventTracker(this.rContext.logger);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onBookInfoReady(ReaderClient readerClient) {
        Intrinsics.checkNotNullParameter(readerClient, "readerClient");
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, int offset) {
    }

    @Override
    public void onChaptersLoaded(PageData pageData, List<PageData> list, boolean flag) {
        Intrinsics.checkNotNullParameter(pageData, "data");
        Intrinsics.checkNotNullParameter(list, "pageDataList");
    }

    @Override
    public CommentActions getDelegate() {
        return this.commentDelegate;
    }

    @Override
    public boolean shouldShowTips() {
        // Uses the inherited readerContext, which may be null, rather than rContext; a null
        // context passes a null activity to the delegate.
        ReaderContext readerContext = this.readerContext;
        boolean canShowReply = this.commentDelegate.canShowReply(readerContext != null ? readerContext.activity : null);
        if (canShowReply) {
            ReaderContext currentContext = this.readerContext;
            if (currentContext != null) {
                // The popup is closed only when replies can show and a context exists.
                ChapterBeforeAdDelegator.INSTANCE.closePopup(currentContext);
            }
        }
        return canShowReply;
    }

    @Override
    public void onTipsShown(ChapterItem chapterItem, int index) {
        Intrinsics.checkNotNullParameter(chapterItem, "chapterItem");
        // The tip index is ignored; only the chapter id is used.
        this.commentDelegate.setReplyTarget(chapterItem.getChapterId());
    }

    @Override
    public void onTipsClose() {
    }
}
