/*
 * Error handler for that same hasGotOcicReply call: it logs the throwable's message after a
 * failure prefix, and it neither retries nor restores the feedback dot.
 */
package b.t.b.reddot;

import app.image.LogUtils2;

import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class HasGotOcicReplyErrorConsumer<T> implements Consumer {
    public static final HasGotOcicReplyErrorConsumer INSTANCE = new HasGotOcicReplyErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        LogUtils2.errorLogAlt("RedDotManager", AppUtils.appendErrorMessage(th, AppUtils.newBuilderWithText("set has got OCIC reply failed, msg: ")));
    }
}
