/*
 * Reports the start or end of a chapter load for the controller's load observers, which post it to
 * the task scheduler. When it runs, onEmpty passes the stored loading flag, chapter id and error
 * to the controller's callback. The callback is read at that moment rather than when the task was
 * posted.
 */
package app.comic.reader.logic;

import app.rx.main.FallbackObserver;

public final class ComicChapterLoadTask extends FallbackObserver<String> {

    /**
     * The controller is held so its current listener can be read when the task runs.
     */
    public final ComicLogicController owner;
    public final boolean isLoading;
    public final String chapterId;
    public final Throwable error;

    public ComicChapterLoadTask(ComicLogicController owner, boolean isLoading, String chapterId, Throwable error) {
        super("dispatchComicChapterDataLoad");
        this.owner = owner;
        this.isLoading = isLoading;
        this.chapterId = chapterId;
        this.error = error;
    }

    @Override
    public void onEmpty() {
        ComicLogicController.ComicLogicCallback listener = this.owner.listener;
        if (listener != null) {
            listener.onLoadFinished(isLoading, chapterId, error);
        }
    }
}
