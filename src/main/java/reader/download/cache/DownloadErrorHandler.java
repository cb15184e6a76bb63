/*
 * RxJava error consumer for a chapter download request. It normalizes the error code and then
 * marks the tracer finished as failed, passing the possibly rewrapped throwable and the requested
 * chapter count.
 */
package reader.download.cache;

import app.player.callback.AppUtils;
import app.rpc.RpcException;
import app.trace.scene.NetworkQualityTracer;

import java.util.List;

import org.json.JSONException;

import io.reactivex.functions.Consumer;

import kotlin.text.StringsKt;

public final class DownloadErrorHandler<T> implements Consumer {
    public final List<String> chapterIds;
    public final NetworkQualityTracer $reporter;

    public DownloadErrorHandler(NetworkQualityTracer networkQualityTracer, List<String> list) {
        this.$reporter = networkQualityTracer;
        this.chapterIds = list;
    }

    @Override
    public void accept(Object obj) throws JSONException {
        Throwable th = (Throwable) obj;
        int errorCode = AppUtils.getErrorCode(th);
        // Only an RpcException for which AppUtils.getErrorCode returns 987654321 is rewrapped; its
        // own code is taken first and may then be overridden. Example: a retryable RpcException
        // whose message contains java.io.InterruptedIOException ends up with 100000013, because
        // the interrupted check runs first.
        if (errorCode == 987654321 && (th instanceof RpcException)) {
            RpcException rpcException = (RpcException) th;
            errorCode = rpcException.code;
            String message2 = rpcException.getMessage();
            // Interrupted I/O and retryable failures are reported with their own codes
            if (message2 != null && StringsKt.contains(message2, "java.io.InterruptedIOException", false)) {
                errorCode = 100000013;
            } else if (rpcException.isRetryable()) {
                errorCode = 987654324;
            }
            RpcException.ExceptionBuilder wrap = RpcException.wrap(th);
            wrap.code = errorCode;
            th = wrap.build();
        }
        NetworkQualityTracer networkQualityTracer = this.$reporter;
        networkQualityTracer.finish(false, th, this.chapterIds.size());
    }
}
