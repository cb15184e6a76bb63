/*
 * Wraps ReaderDownloadGuide.dismissGuide for one guide as a Runnable, so the dismissal can be
 * handed to anything that runs Runnables.
 */
package app.reader.guide;

import com.fenrivel.novel.feature.bookreader.guide.ReaderDownloadGuide;

public final class DownloadGuideRunnable implements Runnable {
    public final ReaderDownloadGuide guide;

    public DownloadGuideRunnable(ReaderDownloadGuide reader) {
        guide = reader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderDownloadGuide.dismissGuide(guide);
    }
}
