/*
 * Base receiver that registers itself with the app-wide LocalBroadcastManager for a set of actions
 * and routes each delivered broadcast into the subclass's handleAction. onReceive drops calls that
 * lack a context, intent or action. It logs any Exception from handleAction instead of letting it
 * escape onReceive. The localRegistered and systemRegistered flags decide which registrations
 * unregisterAll undoes.
 */
package com.fenrivel.baselib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.image.LogUtils2;

import com.bytedance.sysoptimizer.ReceiverRegisterLancet;
import com.fenrivel.baselib.base.BaseApplication;

import org.json.JSONException;

public abstract class AbsBroadcastReceiver extends BroadcastReceiver {
    public boolean localRegistered = false;
    public boolean systemRegistered = false;

    public AbsBroadcastReceiver() {
    }

    public AbsBroadcastReceiver(String... actions) {
        registerActions(actions);
    }

    public abstract void handleAction(@NonNull Context context, @NonNull Intent intent, @NonNull String action) throws JSONException;

    @NonNull
    public final Context getAppContext() {
        return BaseApplication.context();
    }

    public void registerActions(String... actions) {
        // A null or empty array returns before anything is registered and leaves localRegistered
        // unchanged.
        if (actions == null || actions.length == 0) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            // Null and empty action strings are skipped; the receiver is registered with whatever
            // actions remain.
            if (!TextUtils.isEmpty(action)) {
                intentFilter.addAction(action);
            }
        }
        localRegistered = true;
        LocalBroadcastManager.getInstance(getAppContext())
                .registerReceiver(this, intentFilter);
    }

    // The comment pages' name for unregisterAll.
    public final void unregister() {
        unregisterAll();
    }

    /**
     * Undoes the local registration when localRegistered is set, and the app-context registration
     * when systemRegistered is set.
     */
    public void unregisterAll() {
        if (localRegistered) {
            LocalBroadcastManager.getInstance(getAppContext())
                    .unregisterReceiver(this);
        }
        if (systemRegistered) {
            ReceiverRegisterLancet.loge(this, false);
            getAppContext().unregisterReceiver(this);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        try {
            handleAction(context, intent, action);
        } catch (Exception e) {
            // The extras and the full stack trace are logged with the action, to identify which
            // broadcast failed.
            LogUtils2.errorLog("fail to handle intent in AbsBroadcastReceiver, action=%s, extras=%s, error=%s",
                    action, intent.getExtras(), Log.getStackTraceString(e));
        }
    }
}
