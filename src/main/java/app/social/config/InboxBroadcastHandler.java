/*
 * Turns an incoming inbox message type into a new-message signal. It does so only when the server
 * A/B config reports the message center as available. For a follow, digg or comment type it raises
 * RedDotManager.messageStatus, saves that type's inbox status flag in LocalConfig, and sends an
 * action_new_msg local broadcast. A null type, any other type or an unavailable config changes
 * nothing. Every path returns Unit, so the caller cannot tell whether anything was flagged.
 */
package app.social.config;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.image.LocalConfig;
import b.t.b.reddot.RedDotManager;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.MsgCenterAvailableAbTestModel;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InboxBroadcastHandler extends Lambda implements Function1 {

    public static final InboxBroadcastHandler INSTANCE = new InboxBroadcastHandler();

    public InboxBroadcastHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object messageTypeValue) {
        String messageType = (String) messageTypeValue;

        // The config is read on every call rather than cached, so a changed server value applies
        // from the next message on.
        MsgCenterAvailableAbTestModel abTestModel = SsConfigManager.getServerAbValue("msg_center_available_ab_test", new MsgCenterAvailableAbTestModel());

        Intrinsics.checkNotNullExpressionValue(abTestModel, "getServerABValue(CONFIG_…erAvailableAbTestModel())");
        // Only the exact value 1 counts as available; 0 or any other value skips all handling.
        boolean isAvailable = abTestModel.getAvailable() == 1;
        if (isAvailable && messageType != null) {
            // Dispatch goes by the string's hash, and each case then confirms with equals, so
            // another string with a matching hash falls to break without acting.
            switch (messageType.hashCode()) {
                case -1268958287:
                    if (messageType.equals("follow")) {
                        RedDotManager.messageStatus = true;
                        // Each type writes its own key, with digg stored under the like key, while
                        // the red-dot flag and broadcast are shared by all three.
                        LocalConfig.getInstance().putBoolean("inbox_follow_status", true);
                        Intent intent = new Intent("action_new_msg");
                        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
                        break;
                    }
                    break;
                case 3083301:
                    if (messageType.equals("digg")) {
                        RedDotManager.messageStatus = true;
                        LocalConfig.getInstance().putBoolean("inbox_like_status", true);
                        Intent intent = new Intent("action_new_msg");
                        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
                        break;
                    }
                    break;
                case 950398559:
                    if (messageType.equals("comment")) {
                        RedDotManager.messageStatus = true;
                        LocalConfig.getInstance().putBoolean("inbox_comment_status", true);
                        Intent intent = new Intent("action_new_msg");
                        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
                        break;
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
