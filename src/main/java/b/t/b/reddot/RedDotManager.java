/*
 * Tracks red-dot badge state for five UI positions and announces changes through
 * LocalBroadcastManager intents. The write_center and feedback states live only in static fields,
 * so they start false in each new process, while the three inbox positions persist in LocalConfig
 * under their own keys. setRedDotStatus sends each position to its setter, and hasRedDot reads the
 * matching store back, so both must use the same position strings.
 */
package b.t.b.reddot;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.image.LocalConfig;

import app.image.LogUtils2;

import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.base.BaseApplication;

import com.fenrivel.novel.feature.feedback.IFeedback;

import kotlin.jvm.internal.Intrinsics;

public final class RedDotManager {
    /**
     * Written by setFeedbackStatus and by FeedbackStatusConsumer; read by hasRedDot for
     * "feedback".
     */
    public static boolean feedbackStatus;
    /**
     * Shared by all three inbox setters, so it holds whichever was set last:
     * setInboxLikeStatus(true) followed by setInboxFollowStatus(false) leaves it false while the
     * like key stays true. hasRedDot does not read it.
     */
    public static boolean messageStatus;
    public static boolean writeCenterStatus;
    public static final RedDotManager INSTANCE = new RedDotManager();

    /**
     * Unknown positions reach default and return false. Inbox keys that were never written also
     * give false, through the default passed to getBoolean.
     */
    public final boolean hasRedDot(String position) {
        boolean status = false;
        Intrinsics.checkNotNullParameter(position, "position");
        switch (position) {
            case "write_center":
                status = writeCenterStatus;
                break;
            case "inbox-follow": {
                LocalConfig localConfig = LocalConfig.INSTANCE;
                status = LocalConfig.getInstance().getBoolean("inbox_follow_status", false);
                break;
            }
            case "feedback":
                status = feedbackStatus;
                break;
            case "inbox-comment": {
                LocalConfig localConfig = LocalConfig.INSTANCE;
                status = LocalConfig.getInstance().getBoolean("inbox_comment_status", false);
                break;
            }
            case "inbox-like": {
                LocalConfig localConfig = LocalConfig.INSTANCE;
                status = LocalConfig.getInstance().getBoolean("inbox_like_status", false);
                break;
            }
            default:
                break;
        }
        return status;
    }

    /**
     * The broadcast fires on every call, even when the value is unchanged. Only clearing the dot
     * with syncReply true reaches the server: status false with syncReply true runs
     * hasGotOcicReply, while any other combination stays local.
     */
    public final void setFeedbackStatus(boolean status, boolean syncReply) {
        feedbackStatus = status;
        LogUtils2.infoLogAlt("RedDotManager", "setFeedBackRedDotStatus: " + feedbackStatus);
        Intent intent = new Intent("action_feedback_red_dot");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
        if (syncReply && !status) {
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            // The request runs on the io scheduler and delivers on the main thread. Both consumers
            // only log, so feedbackStatus is not rolled back if the request fails.
            ServiceLocator.getService(IFeedback.class).hasGotOcicReply().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(HasGotOcicReplyConsumer.INSTANCE, HasGotOcicReplyErrorConsumer.INSTANCE);
        }
    }

    /**
     * The three inbox setters differ only in their key. Each sends the same action_new_msg intent
     * with no extras, so receivers cannot tell from the intent which inbox changed.
     */
    public final void setInboxCommentStatus(boolean status) {
        messageStatus = status;
        LocalConfig localConfig = LocalConfig.INSTANCE;
        LocalConfig.getInstance().putBoolean("inbox_comment_status", status);
        Intent intent = new Intent("action_new_msg");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }

    public final void setInboxFollowStatus(boolean status) {
        messageStatus = status;
        LocalConfig localConfig = LocalConfig.INSTANCE;
        LocalConfig.getInstance().putBoolean("inbox_follow_status", status);
        Intent intent = new Intent("action_new_msg");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }

    public final void setInboxLikeStatus(boolean status) {
        messageStatus = status;
        LocalConfig localConfig = LocalConfig.INSTANCE;
        LocalConfig.getInstance().putBoolean("inbox_like_status", status);
        Intent intent = new Intent("action_new_msg");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }

    public final void setRedDotStatus(String position, boolean status) {
        Intrinsics.checkNotNullParameter(position, "position");
        switch (position) {
            case "write_center":
                // The item broadcast goes out only on a real change, but one tab broadcast follows
                // on every call. For example, calling with true twice sends item-show plus
                // tab-show, then tab-show alone.
                if (writeCenterStatus != status) {
                    writeCenterStatus = status;
                    Intent intent = new Intent("action_author_item_show_red_dot");
                    LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
                }
                if (writeCenterStatus) {
                    Intent tabShowIntent = new Intent("action_author_tab_show_red_dot");
                    LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(tabShowIntent);
                    return;
                }
                Intent tabHideIntent = new Intent("action_author_tab_hide_red_dot");
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(tabHideIntent);
                return;
            case "inbox-follow":
                setInboxFollowStatus(status);
                return;
            case "feedback":
                // syncReply is fixed to true here, so setRedDotStatus("feedback", false) triggers
                // the remote reply sync.
                setFeedbackStatus(status, true);
                return;
            case "inbox-comment":
                setInboxCommentStatus(status);
                return;
            case "inbox-like":
                setInboxLikeStatus(status);
                return;
            default:
                return;
        }
    }
}
