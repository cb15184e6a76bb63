/*
 * Posts a ChapterKey for its chapter on the reader's event bus. It implements both Action and
 * Consumer, so one object can be passed as a completion callback or as a success callback whose
 * value is ignored.
 */
package app.reader.reload;

import app.reader.config2.ChapterKey;
import reader.ReaderClient;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 章节运行任务，执行时发送章节事件
 */
public final class ChapterRunnable implements Action, Consumer<Object> {
    public final ReaderClient pageController;
    public final String chapterId;

    @Override
    public final void run() {
        pageController.eventBus.post(new ChapterKey(chapterId));
    }

    /** Runs the action after a success, with the value unused. */
    @Override
    public final void accept(Object value) {
        run();
    }

    public ChapterRunnable(ReaderClient reader, String chapterId) {
        this.pageController = reader;
        this.chapterId = chapterId;
    }
}
