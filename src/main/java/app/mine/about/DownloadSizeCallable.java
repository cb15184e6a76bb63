/*
 * Returns the total download size from the IDownload service found through ServiceLocator; the
 * lookup and the call run on whichever thread invokes call().
 */
package app.mine.about;

import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.download.IDownload;

import java.util.concurrent.Callable;

public final class DownloadSizeCallable<V> implements Callable {

    public static final DownloadSizeCallable instance = new DownloadSizeCallable();

    @Override
    public final Object call() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return ServiceLocator.get(IDownload.class).getTotalSize();
    }
}
