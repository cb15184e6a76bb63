/*
 * Runnable that appends the download guide view as the container's last child, which puts it above
 * the earlier children in drawing order.
 */
package app.reader.menu.download;

import android.view.ViewGroup;

import com.fenrivel.novel.feature.bookreader.guide.ReaderDownloadGuide;

public final class GuideAttachTask implements Runnable {

    public final ViewGroup container;

    public final ReaderDownloadGuide guide;

    public GuideAttachTask(ViewGroup container, ReaderDownloadGuide guide) {
        this.container = container;
        this.guide = guide;
    }

    @Override
    public void run() {
        container.addView(guide, container.getChildCount());
    }
}
