/*
 * Handles a Boolean result by storing it in RedDotManager.feedbackStatus and broadcasting
 * action_feedback_red_dot locally so receivers can redraw the feedback dot. It matches
 * setFeedbackStatus with syncReply false, except that it also logs the check result.
 */
package b.t.b.reddot;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.image.LogUtils2;

import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackStatusConsumer<T> implements Consumer {
    public static final FeedbackStatusConsumer INSTANCE = new FeedbackStatusConsumer<>();

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        RedDotManager.feedbackStatus = bool.booleanValue();
        LogUtils2.infoLogAlt("RedDotManager", "setFeedBackRedDotStatus: " + RedDotManager.feedbackStatus);
        Intent intent = new Intent("action_feedback_red_dot");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
        LogUtils2.infoLogAlt("RedDotManager", "checkFeedBack result:" + bool);
    }
}
