/*
 * Serves as a subscribe hook: each time the stream it is attached to is subscribed, it posts a
 * ChapterRequest for its chapter on the reader's event bus and ignores the disposable.
 */
package app.reader.reload;

import app.reader.config2.ChapterRequest;
import reader.ReaderClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 章节加载消费者，订阅时发送章节加载请求
 */
public final class ChapterLoadingConsumer implements Consumer<Disposable> {
    public final ReaderClient pageController;
    public final String chapterId;

    @Override
    public void accept(Disposable disposable) {
        pageController.eventBus.post(new ChapterRequest(chapterId));
    }

    public ChapterLoadingConsumer(ReaderClient reader, String chapterId) {
        this.pageController = reader;
        this.chapterId = chapterId;
    }
}
