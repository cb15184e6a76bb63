package app.reader.reload;

import app.reader.config2.ChapterKey;
import reader.ReaderClient;

import io.reactivex.functions.Action;

/**
 * 章节运行任务，执行时发送章节事件
 */
public final class ChapterRunnable implements Action {
    public final ReaderClient pageController;
    public final String chapterId;

    /**
     * Posts a new ChapterKey for the stored chapter each time the action runs.
     */
    @Override
    public final void run() {
        pageController.eventBus.post(new ChapterKey(chapterId));
    }

    public ChapterRunnable(ReaderClient reader, String chapterId) {
        this.pageController = reader;
        this.chapterId = chapterId;
    }
}
