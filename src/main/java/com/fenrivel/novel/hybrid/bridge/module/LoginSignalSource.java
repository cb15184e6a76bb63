/*
 * Supplies the body of the login Single that OpenLoginModule builds with the half-screen flag and
 * entry source from the bridge call. On subscribe it creates a receiver that completes the Single
 * with the current login state once the login page reports it has closed. It stores that receiver
 * in the shared holder so it can be unregistered later. It then opens the login page for the
 * bridge's activity.
 */
package com.fenrivel.novel.hybrid.bridge.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util2.AppUtils;
import app.report2.PageRecorder;
import app.image.ValueHolder;
import app.account.AccountManager2;
import app.account.LoginSourceType;
import app.navigation.AppNavigator;

import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.SingleEmitter;

public final class LoginSignalSource<T> implements SingleOnSubscribe<Boolean> {
    public final ValueHolder<AbsBroadcastReceiver> receiverHolder;
    public final IBridgeContext bridgeContext;
    public final boolean isHalf;
    public final String enterFrom;

    public LoginSignalSource(ValueHolder<AbsBroadcastReceiver> valueHolder, IBridgeContext iBridgeContext, boolean isHalf, String enterFrom) {
        this.receiverHolder = valueHolder;
        this.bridgeContext = iBridgeContext;
        this.isHalf = isHalf;
        this.enterFrom = enterFrom;
    }

    @Override
    public final void subscribe(final SingleEmitter<Boolean> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Emits the login state once the login page has been closed
        AbsBroadcastReceiver loginReceiver = new AbsBroadcastReceiver(new String[]{"action_login_close"}) {
            @Override
            public void handleAction(Context context, Intent intent, String action) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Intrinsics.checkNotNullParameter(action, "action");
                // Only the close action completes the Single, and a Single takes only its first
                // onSuccess, so any later close broadcasts have no effect.
                if (Intrinsics.areEqual(action, "action_login_close")) {
                    AccountManager2 accountManager = AccountManager2.INSTANCE;
                    if (AccountManager2.getInstance().isLoggedIn()) {
                        ((io.reactivex.SingleEmitter) emitter).onSuccess(Boolean.TRUE);
                    } else {
                        ((io.reactivex.SingleEmitter) emitter).onSuccess(Boolean.FALSE);
                    }
                }
            }
        };
        // Written before the login page opens, so OpenLoginModule's doFinally task can find this
        // receiver and unregister it.
        synchronized (this.receiverHolder) {
            this.receiverHolder.value = loginReceiver;
        }
        Activity activity = this.bridgeContext.getActivity();
        boolean isHalf = this.isHalf;
        String enterFrom = this.enterFrom;
        PageRecorder pageRecorder = AppUtils.getPageRecordFromObject(activity);
        // A fresh recorder is used when the activity carries none, so the extra params below can
        // always be set.
        if (pageRecorder == null) {
            pageRecorder = new PageRecorder();
        }
        pageRecorder.extraParams.put("need_close", "1");
        // An empty or null source falls back to "login_jsb"; optString yields "" for an absent
        // "from" key, which also lands here.
        if (TextUtils.isEmpty(enterFrom)) {
            pageRecorder.extraParams.put("enter_from", "login_jsb");
        } else {
            pageRecorder.extraParams.put("enter_from", enterFrom);
        }
        boolean areEqual = Intrinsics.areEqual(enterFrom, "fizzo_h5_post_list");
        // Example: enterFrom "fizzo_h5_message" or "fizzo_h5_post_list" gives SOCIAL, while "" or
        // any other value gives UNKNOWN.
        LoginSourceType loginSourceType = areEqual || Intrinsics.areEqual(enterFrom, "fizzo_h5_message") ? LoginSourceType.SOCIAL : LoginSourceType.UNKNOWN;
        AppNavigator.openLogin$default(AppNavigator.INSTANCE, activity, pageRecorder, isHalf, null, false, loginSourceType, 0, 88);
    }
}
