/*
 * A one-shot event-bus listener that, on a TimedPageArgs event, reads the layout manager's current
 * page data and passes it, with the reader, controller and chapter id, to
 * RePageController.refreshReader.
 */
package app.reader.reload;

import app.image.LogUtils2;
import app.reader.dispatch.Listener;
import app.reader.loading.PageLayoutManager;
import reader.args.TimedPageArgs;
import reader.ReaderClient;
import reader.page.data.PageData;

import kotlin.jvm.internal.Intrinsics;

/**
 * 章节重新加载请求类，处理章节重新加载逻辑
 */
public final class ChapterReloadRequest implements Listener<TimedPageArgs> {
    public final PageLayoutManager source;
    public final ReaderClient pageController;
    public final RePageController chapterLoader;
    public final String chapterId;

    public ChapterReloadRequest(PageLayoutManager layoutManager, ReaderClient reader,
                        RePageController controller, String chapterId) {
        this.source = layoutManager;
        this.pageController = reader;
        this.chapterLoader = controller;
        this.chapterId = chapterId;
    }

    @Override
    public void onEvent(TimedPageArgs taskEndArgs) {
        Intrinsics.checkNotNullParameter(taskEndArgs, "taskEndArgs");
        PageData currentPageData = source.getCurrentPageData();

        // With no page data yet, the listener stays registered and returns, so the next
        // TimedPageArgs event tries again. Only a call that finds page data unregisters it.
        if (currentPageData == null) {
            LogUtils2.infoLogAlt("RePageController", "[reloadChapterData]current pageData is null,don't reload");
            return;
        }

        // Unregistering comes before the refresh, so this listener starts at most one refresh.
        pageController.eventBus.unregister(this);
        RePageController.refreshReader(chapterLoader, pageController, source, currentPageData, chapterId);
    }
}
