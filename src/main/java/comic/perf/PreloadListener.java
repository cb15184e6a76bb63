/*
 * On each image-loaded event, passes the loaded image's URL to the book's PagePreloadSession by
 * queuing a LoadTimeReportTask on that session's executor, rather than doing the reporting inside
 * the listener.
 */
package comic.perf;

import app.comic.callback.EventListener;
import app.comic.model.ImageLoadedArgs;
import app.comic.reader.preload.LoadTimeReportTask;
import app.comic.reader.preload.PagePreloadSession;

public final class PreloadListener<T> implements EventListener<ImageLoadedArgs> {
    public final ComicPerfState state;

    public PreloadListener(ComicPerfState state) {
        this.state = state;
    }

    @Override
    public void onEvent(ImageLoadedArgs args) {
        PagePreloadSession pagePreloadSession = this.state.preloader;
        String url = args.picInfo.getUrl();
        pagePreloadSession.executor.execute(new LoadTimeReportTask(pagePreloadSession, url));
    }
}
