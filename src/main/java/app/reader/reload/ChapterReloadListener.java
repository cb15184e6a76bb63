/*
 * Waits for a TimedPageArgs event on the reader's event bus, then asks its RePageController to
 * reload the stored chapter on the same reader.
 */
package app.reader.reload;

import app.image.LogUtils2;
import app.reader.dispatch.Listener;
import app.util2.AppUtils;
import reader.args.TimedPageArgs;
import reader.ReaderClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * 章节重新加载监听器，用于监听任务完成并重新加载章节
 */
public final class ChapterReloadListener implements Listener<TimedPageArgs> {
    public final RePageController chapterLoader;
    public final ReaderClient pageController;
    public final String chapterId;

    public ChapterReloadListener(String chapterId, ReaderClient reader, RePageController controller) {
        this.chapterId = chapterId;
        this.pageController = reader;
        this.chapterLoader = controller;
    }

    @Override
    public void onEvent(TimedPageArgs taskEndArgs) {
        Intrinsics.checkNotNullParameter(taskEndArgs, "taskEndArgs");
        LogUtils2.infoLogAlt("RePageController", AppUtils.buildStringChar(new StringBuilder()
                .append("[onChapterDataReloaded]receive taskEndArgs,start reload chapter, chapterId = "), chapterId, '.'));

        // Unregistering before the reload makes this a one-shot listener. Left registered, every
        // later TimedPageArgs event would reload the chapter again.
        pageController.eventBus.unregister(this);
        chapterLoader.reloadChapter(pageController, chapterId);
    }
}
