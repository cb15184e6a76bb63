/*
 * Success handler for the hasGotOcicReply call made by RedDotManager.setFeedbackStatus; it casts
 * the result to HasGotOcicReplyData and only writes a fixed info log.
 */
package b.t.b.reddot;

import app.image.LogUtils2;

import com.fenrivel.novel.rpc.model.HasGotOcicReplyData;

import io.reactivex.functions.Consumer;

public final class HasGotOcicReplyConsumer<T> implements Consumer {
    public static final HasGotOcicReplyConsumer INSTANCE = new HasGotOcicReplyConsumer<>();

    @Override
    public void accept(Object obj) {
        HasGotOcicReplyData hasGotOcicReplyData = (HasGotOcicReplyData) obj;
        LogUtils2.infoLogAlt("RedDotManager", "set has got OCIC reply success");
    }
}
