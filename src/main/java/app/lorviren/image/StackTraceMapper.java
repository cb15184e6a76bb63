/*
 * Logs a throwable's full stack trace, then rethrows it wrapped in a RuntimeException so the
 * stream stays failed.
 */
package app.lorviren.image;

import android.util.Log;

import androidx.annotation.NonNull;

import app.media.log.MediaLog;
import io.reactivex.functions.Function;

public final class StackTraceMapper<T> implements Function<Throwable, T> {
    @Override
    public T apply(@NonNull Throwable th) throws Exception {
        MediaLog.logDebug("fail to fetch encode image , error = " + Log.getStackTraceString(th));
        throw new RuntimeException(th);
    }
}
