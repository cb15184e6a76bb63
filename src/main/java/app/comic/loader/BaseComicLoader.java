/*
 * Loads a comic's chapters for the reader and answers repository queries by forwarding them to a
 * ComicRepository delegate that a subclass builds in createDelegate from the current ComicReader.
 * onClientChanged must set that reader before the first forwarded call, because clientLazy builds
 * the delegate on first use and getComicClient throws while the reader is unset. The ComicSession
 * in comic is shared state: prepareChapter fills its chapters map, and the position helpers read
 * its catalog, position and chapters. prepareChapter tries content already in the session before
 * asking the delegate, and records each outcome it handles through putChapter.
 */
package app.comic.loader;

import app.comic.ComicReader;
import app.comic.event.ChapterContent;
import app.comic.event.ComicSession;
import app.comic.event.ErrorPageData;
import app.comic.event.OriginalContentResult;
import app.comic.event.PageData;
import app.comic.event.PageMarker;
import app.comic.event.ProgressData;
import comic.model.extra.ErrorResult;
import comic.model.extra.Result;
import app.comic.listener.ClientListener;
import app.comic.listener.ComicRepository;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import com.belnevio.comic.lib.model.ComicCatalog;

import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseComicLoader implements ClientListener, ComicRepository {

    /**
     * Identifies the comic to the delegate: ComicLoadTask passes it to removeChapter,
     * getChapterResult, clear, getChapter and getPosition.
     */
    public final String comicId;
    /** The same id under the name the reader's trackers and listeners read. */
    public final String bookId;
    /**
     * Created empty for comicId at construction. ComicLoadTask fills its cover, author, title,
     * catalog and position, and prepareChapter adds chapter contents.
     */
    public ComicSession comic;

    public ComicReader comicClient;

    /**
     * Holds the delegate that every overridden ComicRepository method here forwards to. Read it
     * through getDelegate.
     */
    public final Lazy clientLazy = AppUtilsKt.lazyUnsafe(new DelegateFactory());
    public Disposable chapterSubscription;

    /** The comic being read, with its reading position (the bottom bar's name for comic). */
    public final ComicSession getChapterInfo() {
        return comic;
    }

    public final String getBookId() {
        return this.bookId;
    }

    public BaseComicLoader(String comicId) {
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        this.comicId = comicId;
        this.bookId = comicId;
        comic = new ComicSession(comicId);
    }

    // Builds the delegate repository on first access of clientLazy.
    private final class DelegateFactory extends Lambda implements Function0 {

        DelegateFactory() {
            super(0);
        }

        @Override
        public ComicRepository invoke() {
            // Reads the reader through getComicClient, so touching the delegate before
            // onClientChanged throws instead of building a delegate with no reader.
            return BaseComicLoader.this.createDelegate(BaseComicLoader.this.getComicClient());
        }
    }


    @Override
    public void onClientChanged(ComicReader comicClient) {
        Intrinsics.checkParameterIsNotNull(comicClient, "comicClient");
        this.comicClient = comicClient;
    }

    @Override
    public boolean isEmpty() {
        return getDelegate().isEmpty();
    }

    @Override
    public boolean isLoading() {
        return getDelegate().isLoading();
    }

    @Override
    public boolean isInitialized() {
        return getDelegate().isInitialized();
    }

    @Override
    public boolean isCached(PageData pageData) {
        return getDelegate().isCached(pageData);
    }

    @Override
    public boolean isDownloaded(PageData pageData) {
        return getDelegate().isDownloaded(pageData);
    }

    @Override
    public boolean isAtBottom() {
        return getDelegate().isAtBottom();
    }

    @Override
    public boolean isPreloading(PageData pageData) {
        return getDelegate().isPreloading(pageData);
    }

    @Override
    public boolean isPageReady(PageData pageData) {
        return getDelegate().isPageReady(pageData);
    }


    /**
     * Called by clientLazy on first delegate access with the reader current at that moment. The
     * returned repository receives every call this loader forwards.
     */
    public abstract ComicRepository createDelegate(ComicReader comicClient);

    /**
     * Returns the chapter's result, serving it from the session when possible. The chapter is
     * first removed from the delegate. If the catalog has an entry and comic.chapters already
     * holds content, that pair is wrapped in an OriginalContentResult, stored with putChapter and
     * returned, unless isDirty forces a reload. Otherwise the delegate loads the chapter and the
     * outcome is stored as below.
     */
    public final Result prepareChapter(String chapterId, boolean isDirty) {
        Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");

        // Runs before either path, so the delegate drops this chapter even when the cached content
        // is reused.
        getDelegate().remove(chapterId);
        ComicCatalog comicCatalog = comic.catalog.get(chapterId);
        OriginalContentResult chapterContent;
        { //maybe cache has data
            chapterContent = null;
            // Both a catalog entry and loaded content are needed. A chapter known by only one of
            // them is loaded again.
            if (comicCatalog != null) {
                ChapterContent content = findChapterContent(chapterId);
                if (content != null) {
                    chapterContent = new OriginalContentResult(comicCatalog, content);
                }
            }
        }
        if (chapterContent != null && !isDirty) {
            putChapter(comic, chapterId, chapterContent);
            return chapterContent;
        }

        Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");

        Result result = getDelegate().loadChapter(chapterId, isDirty);
        // A result must both report success and be an OriginalContentResult. A failed result that
        // is not an ErrorResult ends in the exception below.
        if (result.success && result instanceof OriginalContentResult) {
            OriginalContentResult chapterResult = (OriginalContentResult) result;

            putChapter(comic, chapterId, result);
            // Keeps the content in the session so that a later prepareChapter without isDirty can
            // reuse it through findChapterContent.
            comic.chapters.put(chapterId, chapterResult.content);
        } else if (result instanceof ErrorResult) {
            ErrorResult errorResult = (ErrorResult) result;

            putChapter(comic, chapterId, errorResult);

            // Gives the chapter content holding one error page at index 0, whose text is the
            // throwable's toString. As long as the catalog has the chapter, a later non-dirty
            // prepareChapter finds this content and returns it as cached, so pass isDirty true to
            // load the chapter again.
            ChapterContent chapterContent1 = new ChapterContent(chapterId);
            String text = errorResult.throwable.toString();

            ErrorPageData errorPageData = new ErrorPageData(0, null, chapterId, 0, 0, text, false, 90);
            chapterContent1.pages.add(0, errorPageData);
            ChapterContent searchChapter = chapterContent1;
            comic.chapters.put(chapterId, searchChapter);
        } else {

            // Any other result type, or a failed non-error result, is stored through putChapter as
            // an ErrorResult and then thrown. Callers see the failure both in the delegate and as
            // an exception.
            StringBuilder text2 = AppUtils.newBuilderWithText("prepare chapter result error, result type must be ChapterResult or ErrorResult, now is ")
                    .append(result.getClass().getCanonicalName());
            IllegalArgumentException errorPageData2 = new IllegalArgumentException(text2.toString());

            putChapter(comic, chapterId, new ErrorResult(errorPageData2));
            throw errorPageData2;
        }
        return result;
    }


    /** The loaded comic under the name the comic provider reads it by. */
    public final ComicSession getSession() {
        return comic;
    }

    /** Whether the reading position is in the catalog's first chapter. */
    public final boolean isFirstChapter() {
        // With no session, no position or an empty catalog this is false rather than throwing.
        return comic != null && comic.position != null && !comic.catalog.isEmpty()
                && java.util.Objects.equals(comic.position.chapterId, comic.catalog.keySet().iterator().next());
    }

    /** Whether the reading position is in the catalog's last chapter. */
    public final boolean isLastChapter() {
        if (comic == null || comic.position == null || comic.catalog.isEmpty()) {
            return false;
        }
        // Walks the whole key set in iteration order to reach the last key.
        String lastId = null;
        for (String chapterId : comic.catalog.keySet()) {
            lastId = chapterId;
        }
        return java.util.Objects.equals(comic.position.chapterId, lastId);
    }

    /** Whether the reading position is the first page of its chapter. */
    public final boolean isFirstPage() {
        return comic != null && comic.position != null && comic.position.pageIndex == 0;
    }

    /** Whether the reading position is the last page of its loaded chapter, or a page the reader adds after it (the end page). */
    public final boolean isLastPage() {
        if (comic == null || comic.position == null) {
            return false;
        }
        ChapterContent content = findChapterContent(comic.position.chapterId);
        // With 12 loaded pages, pageIndex 11 or higher counts as last. A chapter with no content
        // in comic.chapters gives false.
        return content != null && content.pages != null && comic.position.pageIndex >= content.pages.size() - 1;
    }

    /** findChapterContent under the name the page-scroll handler reads it by. */
    public final ChapterContent getChapterContent(String chapterId) {
        return findChapterContent(chapterId);
    }

    /** putPosition under the name the page-scroll handler saves progress by. */
    public final void updateProgress(ProgressData progressData, PageMarker frameChange) {
        putPosition(progressData, frameChange);
    }

    /**
     * Looks only in the session's chapters map and never asks the delegate. A null id, or a
     * chapter not yet prepared, gives null.
     */
    public final ChapterContent findChapterContent(String searchChapter) {
        ChapterContent chapterContent = null;
        if (searchChapter != null) {
            chapterContent = comic.chapters.get(searchChapter);
        }

        return chapterContent;
    }

    /**
     * When bit 2 of mask is set, prepares with isDirty false whatever was passed. For example,
     * mask 2 with isDirty true does not force a reload, while mask 0 passes isDirty through.
     */
    public static Result prepareChapterDefault(BaseComicLoader loader, String chapterId, boolean isDirty, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isDirty = false;
        }
        return loader.prepareChapter(chapterId, isDirty);
    }

    public final ComicReader getComicClient() {
        ComicReader comicReader = this.comicClient;
        // comicClient stays null until onClientChanged runs. Reading it before then throws
        // UninitializedPropertyAccessException.
        if (comicReader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("comicClient");
            throw null;
        }
        return comicReader;
    }

    @Override
    public Result getChapter(String comicId) {
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        return getDelegate().getChapter(comicId);
    }

    @Override
    public ProgressData getPosition(String comicId) {
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        return getDelegate().getPosition(comicId);
    }

    @Override
    public void clear(String comicId) {
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        getDelegate().clear(comicId);
    }

    @Override
    public void remove(String chapterId) {
        Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        getDelegate().remove(chapterId);
    }

    /**
     * Rejects null arguments before forwarding. prepareChapter stores its cached, loaded and error
     * results through here.
     */
    @Override
    public void putChapter(ComicSession comic, String chapterId, Result result) {
        Intrinsics.checkParameterIsNotNull(comic, "comic");
        Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        Intrinsics.checkParameterIsNotNull(result, "result");
        getDelegate().putChapter(comic, chapterId, result);
    }

    @Override
    public void removeChapter(String comicId) {
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        getDelegate().removeChapter(comicId);
    }

    @Override
    public void putComicChapter(ComicSession comic, Result result) {
        Intrinsics.checkParameterIsNotNull(comic, "comic");
        Intrinsics.checkParameterIsNotNull(result, "result");
        getDelegate().putComicChapter(comic, result);
    }

    @Override
    public Result getChapterResult(String comicId) {
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        return getDelegate().getChapterResult(comicId);
    }

    @Override
    public void updateChapter(ComicSession comic, Result result) {
        Intrinsics.checkParameterIsNotNull(comic, "comic");
        Intrinsics.checkParameterIsNotNull(result, "result");
        getDelegate().updateChapter(comic, result);
    }

    @Override
    public void putPosition(ProgressData progressData, PageMarker frameChange) {
        Intrinsics.checkParameterIsNotNull(progressData, "progressData");
        Intrinsics.checkParameterIsNotNull(frameChange, "frameChange");
        getDelegate().putPosition(progressData, frameChange);
    }

    @Override
    public Result loadChapter(String chapterId, boolean isDirty) {
        Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        return getDelegate().loadChapter(chapterId, isDirty);
    }

    /**
     * The first call runs DelegateFactory. ComicLoadTask and every forwarding method above reach
     * the delegate through here.
     */
    public final ComicRepository getDelegate() {
        return (ComicRepository) this.clientLazy.getValue();
    }
}
