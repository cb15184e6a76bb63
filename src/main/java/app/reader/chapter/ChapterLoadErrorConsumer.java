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

    public ChapterLoadErrorConsumer(String str, String str2, ChapterInfoProvider chapterInfoProvider) {
        this.bookId = str;
        this.chapterId = str2;
        this.chapterInfoProvider = chapterInfoProvider;
    }

    @Override
    public void accept(Throwable th) {
        int value;
        Throwable it = th;
        int errCode = AppUtils.getErrorCode(it);
        if (errCode == 987654321 && (it instanceof RpcException)) {
            RpcException rpcException = (RpcException) it;
            String message = rpcException.getMessage();
            boolean z = false;
            // Case-sensitive substring match. A null message counts as no match.
            if (message != null && StringsKt.contains((CharSequence) message, (CharSequence) "java.io.InterruptedIOException", false)) {
                z = true;
            }
            if (z) {
                value = 100000013;
            } else {
                value = rpcException.isRetryable() ? 987654324 : errCode;
            }
        } else {
            value = errCode;
        }
        LogUtils2.errorLog("load chapter content fail: bookId = %s, chapterId = %s, error = %s", new Object[]{this.bookId, this.chapterId, Log.getStackTraceString(it)});
        // The status is reported before the content error.
        ChapterInfoProvider.reportLoadingStatus(this.chapterInfoProvider, value);
        ChapterInfoProvider chapterInfoProvider2 = this.chapterInfoProvider;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ChapterInfoProvider.reportContentError(chapterInfoProvider2, it, this.bookId);
    }
}
