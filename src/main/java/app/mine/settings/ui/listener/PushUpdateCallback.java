/*
 * Push-setting callback handed to openNotificationSettings. It reacts only to errors, undoing a
 * switch that was being turned on.
 */
package app.mine.settings.ui.listener;

import app.account.AccountManager2;
import app.image.LogUtils2;

import com.fenrivel.novel.pages.mine.settings.holder.NotificationHolder;
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.user.model.AcctUserModel;

import kotlin.jvm.internal.Intrinsics;

public final class PushUpdateCallback implements app.account.AccountManager.PushCallback {
    public final boolean clicked;
    public final NotificationHolder holder;

    public PushUpdateCallback(boolean clicked, NotificationHolder holder) {
        this.clicked = clicked;
        this.holder = holder;
    }

    @Override
    public void onError(int code, String msg) {
        // Only a failed attempt to enable push is undone, and a failed disable leaves the switch
        // as it is.
        if (clicked) {
            LogUtils2.infoLogAlt(holder.logTag, "setUserAllowPush request err, closeButton");
            holder.switchButton.turnOff();
        }
    }


    @Override
    public void onSuccess(AcctUserModel userModel, ProfileVerifyStatus nameFastVerifyStatus, ProfileVerifyStatus avatarFastVerifyStatus) {
        // Success does nothing beyond these checks, which throw if any argument is null.
        Intrinsics.checkNotNullParameter(userModel, "userModel");
        Intrinsics.checkNotNullParameter(nameFastVerifyStatus, "nameFastVerifyStatus");
        Intrinsics.checkNotNullParameter(avatarFastVerifyStatus, "avatarFastVerifyStatus");
    }
}
