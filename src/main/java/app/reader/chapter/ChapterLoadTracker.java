/*
 * An event bus that also remembers whether a chapter-changed event was posted. Posting
 * ChapterChangedArgs sets the flag before dispatch, so handlers already see it as true.
 * setChapterLoaded can reset it.
 */
package app.reader.chapter;

import app.reader.dispatch.registry.EventBus;
import reader.args.ChapterChangedArgs;

public final class ChapterLoadTracker extends EventBus {
    public boolean chapterLoaded;

    public ChapterLoadTracker() {
    }

    public final synchronized boolean isChapterLoaded() {
        return this.chapterLoaded;
    }

    public final synchronized void setChapterLoaded(boolean chapterLoaded) {
        this.chapterLoaded = chapterLoaded;
    }

    @Override
    public void post(Object rawData) {
        if (rawData instanceof ChapterChangedArgs) {
            synchronized (this) {
                this.chapterLoaded = true;
            }
        }

        super.post(rawData);
    }
}
