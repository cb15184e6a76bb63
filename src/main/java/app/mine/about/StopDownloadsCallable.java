/*
 * Clears all downloads through the IDownload service looked up via ServiceLocator and returns
 * Unit, the input type DeleteDownloadSuccessConsumer accepts.
 */
package app.mine.about;

import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.download.IDownload;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StopDownloadsCallable<V> implements Callable {

    public static final StopDownloadsCallable instance = new StopDownloadsCallable();

    @Override
    public final Object call() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        ServiceLocator.get(IDownload.class).clearAll();
        return Unit.INSTANCE;
    }
}
