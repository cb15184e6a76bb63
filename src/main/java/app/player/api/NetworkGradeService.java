/*
 * Maps a Throwable to an error code, gives a retry count, and handles a result object;
 * handleResult may throw any exception.
 */
package app.player.api;

import video.player.listener.LifecycleListener;

public interface NetworkGradeService extends LifecycleListener {

    int getErrorCode(Throwable th);

    int getRetryCount();

    void handleResult(Object videoDetailModel) throws Exception;
}
