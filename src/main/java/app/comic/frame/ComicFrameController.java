/*
 * Drives the comic reader's recycler list on top of ComicChapterLoader while stamping first-time
 * load milestones into the chapter holder's ComicPerfState. Progress loading, dispatch of a
 * loading task and handling of its result each record elapsed time since enterTime before
 * delegating to the superclass, and result handling also records a mark after it. addChapterData
 * later swaps a chapter's lone error placeholder in the adapter for that chapter's real pages once
 * the catalog holds them.
 */
package app.comic.frame;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import app.comic.ComicReader;
import app.comic.event.ChapterContent;
import app.comic.event.ErrorPageData;
import app.comic.event.LoadingPageData;
import app.comic.event.PageData;
import app.comic.event.PageMarker;
import app.comic.event.ViewChapters;
import app.comic.model.ChapterHolder;
import app.comic.preload.ComicChapterLoader;
import app.image.LogUtils2;
import comic.chapter.ComicLayoutManagerFactory;
import comic.perf.ComicPerfState;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.belnevio.comic.lib.view.AbsComicLayout;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ComicFrameController extends ComicChapterLoader {
    public final ChapterHolder comicContext;

    public ComicFrameController(AbsComicLayout layout, ChapterHolder uiModel) {
        super(layout);
        Intrinsics.checkNotNullParameter(layout, "comicLayout");
        Intrinsics.checkNotNullParameter(uiModel, "comicContext");
        comicContext = uiModel;
        // Cached once so later calls reach the same recycler view the layout provides.
        comicRecyclerView = layout.getComicRecyclerView();
    }

    @Override
    public void onClientChanged(final ComicReader vm) {
        Intrinsics.checkNotNullParameter(vm, "comicClient");
        client = vm;
        // The factory is built from the new reader, so every client change replaces how the
        // recycler obtains its layout manager.
        getComicRecyclerView().setLayoutManagerProvider(new ComicLayoutManagerFactory(vm, getComicRecyclerView()));
    }

    @Override
    public void loadCurrentProgress() {
        ComicPerfState perfState = comicContext.timingRecord;
        // Each milestone is written once: a negative value means not yet recorded, and the stored
        // value is milliseconds since enterTime, e.g. enterTime 1000 and now 1250 stores 250;
        // later calls leave it unchanged.
        if (perfState != null && perfState.startLoadTime < 0) {
            perfState.startLoadTime = SystemClock.elapsedRealtime() - perfState.enterTime;
        }
        super.loadCurrentProgress();
    }

    @Override
    public void dispatchLoadingTask(ComicCatalog viewChapters, PageMarker iFrameChange) {
        Intrinsics.checkNotNullParameter(viewChapters, "comicCatalog");
        Intrinsics.checkNotNullParameter(iFrameChange, "iFrameChange");
        ComicPerfState perfState = comicContext.timingRecord;
        if (perfState != null && perfState.loadingTaskStartTime < 0) {
            perfState.loadingTaskStartTime = SystemClock.elapsedRealtime() - perfState.enterTime;
        }

        super.dispatchLoadingTask(viewChapters, iFrameChange);
    }

    @Override
    public void disposeLoadingTaskResult(ViewChapters viewChapters, PageMarker iFrameChange) {
        Intrinsics.checkNotNullParameter(viewChapters, "viewChapters");
        Intrinsics.checkNotNullParameter(iFrameChange, "iFrameChange");
        // True unless the current chapter's first page is a LoadingPageData placeholder; an empty
        // page list also yields true, since firstOrNull returns null.
        boolean dataLoading = !(CollectionsKt.firstOrNull(viewChapters.currentChapter.pages) instanceof LoadingPageData);
        if (dataLoading) {
            ComicPerfState perfState = comicContext.timingRecord;
            if (perfState != null && perfState.taskResultStartTime < 0) {
                perfState.taskResultStartTime = SystemClock.elapsedRealtime() - perfState.enterTime;
            }
        }

        // The two result marks bracket the superclass handling on the same call, so
        // taskResultEndTime minus taskResultStartTime is the time spent inside it.
        super.disposeLoadingTaskResult(viewChapters, iFrameChange);
        if (dataLoading) {
            ComicPerfState perfState = comicContext.timingRecord;
            if (perfState != null && perfState.taskResultEndTime < 0) {
                perfState.taskResultEndTime = SystemClock.elapsedRealtime() - perfState.enterTime;
            }
        }
    }

    /**
     * 用章节数据替换列表中该章节唯一的错误占位项
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void addChapterData(String chapterId) {


        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // Nothing changes if the catalog has no entry for this chapter or the entry has no pages
        // yet.
        ChapterContent currentChapterData = getClient().catalogProvider.getCatalogData().chapterContents.get(chapterId);
        if (currentChapterData == null || currentChapterData.pages.isEmpty()){
            return;
        }
        List<PageData> adapterList = getComicRecyclerView().getComicAdapter().dataList;
        List<PageData> currentChapterList = adapterList.stream().filter(it->Intrinsics.areEqual(it.chapterId, chapterId)).collect(Collectors.toList());
        // Exactly one adapter item must belong to this chapter; zero or several matches leave the
        // list untouched.
        if (currentChapterList.size() != 1) {
            return;
        }
        PageData pageData = currentChapterList.get(0);
        if (!(pageData instanceof ErrorPageData)){
            return;
        }
        if (currentChapterData.pages.size()>0){
            // The placeholder is replaced where it stands: e.g. at index 7 with 12 pages, the
            // chapter then spans indices 7 to 18 and every later item shifts by 11.
            int index = adapterList.indexOf(currentChapterList.get(0));
            adapterList.remove(index);
            adapterList.addAll(index, currentChapterData.pages);
            // A full data-set notification is used because the list was mutated directly, without
            // per-range adapter updates.
            getComicRecyclerView().getComicAdapter().notifyDataSetChanged();
            LogUtils2.infoLog("ComicFrameController","addChapterData2List chapterId="+chapterId+",index="+index+" size="+currentChapterData.pages.size());
        }
    }

}
