/*
 * Maps a failed chapter load to a status code, logs the failure with its full stack trace, and
 * reports both the status and the error through ChapterInfoProvider's static helpers.
 */
package app.reader.chapter;

import android.util.Log;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.rpc.RpcException;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChapterLoadErrorConsumer<T> implements Consumer<Throwable> {

    public final String bookId;

    public final String chapterId;

    public final ChapterInfoProvider chapterInfoProvider;

    public ChapterLoadErrorConsumer(String bookId, String chapterId, ChapterInfoProvider chapterInfoProvider) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterInfoProvider = chapterInfoProvider;
    }

    @Override
    public void accept(Throwable error) {
        int status;
        int errCode = AppUtils.getErrorCode(error);
        // The code is refined only when it equals this value and the error is an RpcException. A
        // message naming java.io.InterruptedIOException gets one status, a retryable exception
        // gets another, and any other case keeps the code. Every other error reports its code
        // unchanged.
        if (errCode == 987654321 && (error instanceof RpcException)) {
            RpcException rpcException = (RpcException) error;
            String message = rpcException.getMessage();
            boolean interrupted = false;
            if (message != null && StringsKt.contains((CharSequence) message, (CharSequence) "java.io.InterruptedIOException", false)) {
                interrupted = true;
            }
            if (interrupted) {
                status = 100000013;
            } else {
                status = rpcException.isRetryable() ? 987654324 : errCode;
            }
        } else {
            status = errCode;
        }
        LogUtils2.errorLog("load chapter content fail: bookId = %s, chapterId = %s, error = %s", new Object[]{this.bookId, this.chapterId, Log.getStackTraceString(error)});
        ChapterInfoProvider.reportLoadingStatus(this.chapterInfoProvider, status);
        ChapterInfoProvider provider = this.chapterInfoProvider;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        ChapterInfoProvider.reportContentError(provider, error, this.bookId);
    }
}
