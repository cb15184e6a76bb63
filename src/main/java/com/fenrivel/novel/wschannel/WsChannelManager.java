/*
 * Manages the long-lived WebSocket channel, with one instance created on first use of getInstance.
 * The constructor watches login and logout broadcasts, and either event runs registerChannel
 * again. registerChannel works on a background thread: it checks that a device id and an install
 * id exist, gathers token request headers for the server host, and passes a configuration with one
 * frontier URL to j.e. sendMessage checks a message's fields, may call j.d() first, and then
 * passes the message on.
 */
package com.fenrivel.novel.wschannel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import b.a.o.i.a;
import b.a.o.i.j;
import app.device.id.DeviceIdManager;
import app.image.LogUtils2;
import app.image.ThreadUtils;
import app.ws.listener.WsMessageListener;
import app.settings.ssconfig.AppUtilsKt;
import app.debug.DebugSettings;
import app.net.ServerConfig;
import app.platform.common.device.DeviceRegistrationManager;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.ss.android.token.TTTokenManager;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

/**
 * 长连接通道管理类
 */
public final class WsChannelManager {

    private final static String TAG = "WsChannel_Manager";
    public volatile boolean connected;

    public final CopyOnWriteArrayList<WsMessageListener> listeners =
        new CopyOnWriteArrayList<>();

    private final static ConcurrentHashMap<String, Long> messageIdCaches =
        new ConcurrentHashMap<>();

    public static final WsChannelManager EMPTY_INSTANCE = null;

    /**
     * InstanceFactory creates the instance the first time getInstance is called, and the
     * SYNCHRONIZED mode is passed so that concurrent first calls are serialized.
     */
    public static final Lazy<WsChannelManager> instanceLazy =
        AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.instance);

    public static final WsChannelManager getInstance() {
        return instanceLazy.getValue();
    }

    /**
     * 监听登录、登出广播，收到后尝试注册长连接通道
     */
    public WsChannelManager() {
        // Both action names are handed to one receiver, so login and logout take the same path,
        // and the channel is registered again after either account change.
        String[] actions = { "action_mine_login_account", "action_mine_logout_account" };

        new AbsBroadcastReceiver(actions) {
            @Override
            public void handleAction(Context context, Intent intent, String action) {
                if (Intrinsics.areEqual("action_mine_login_account", action)) {
                    LogUtils2.infoLogAlt(TAG, "user login success，try to establish ws channel");
                    WsChannelManager.this.registerChannel();
                } else if (Intrinsics.areEqual("action_mine_logout_account", action)) {
                    LogUtils2.infoLogAlt(TAG, "user logout success，try to establish ws channel");
                    WsChannelManager.this.registerChannel();
                }
            }
        };
    }

    public final void sendMessage(WsChannelMsg msg) {
        j.a();
        // Throws IllegalArgumentException for a null message, a channelId or method of zero or
        // less, a negative serviceId and a null payload. A serviceId of 0 passes, so channelId 1,
        // serviceId 0, method 1 with a payload is accepted.
        if (msg == null) {
            throw new IllegalArgumentException("WsChannelMsg can't be null");
        }
        if (msg.channelId <= 0) {
            throw new IllegalArgumentException("illegal channelId");
        }
        if (msg.serviceId < 0) {
            throw new IllegalArgumentException("illegal service");
        }
        if (msg.method <= 0) {
            throw new IllegalArgumentException("illegal method");
        }
        if (msg.payload == null) {
            throw new IllegalArgumentException("illegal payload");
        }
        // When j.i exists and its a flag is false, j.d() runs before the message goes to j.b_4.f
        // together with j.d. When j.i is null, that step is skipped.
        j.c status = j.i;
        if (status != null && !status.a) {
            j.d();
        }
        j.b_4.f(j.d, msg);
    }

    public final void registerChannel() {
        // The method returns at once and all work happens on a background thread, so a failure
        // shows only in the log. Calling the method again repeats the whole registration.
        ThreadUtils.runOnBackground(new Runnable() {
                @Override
                public final void run() {
                    final Context context = BaseApplication.getContext();

                    String did = DeviceIdManager.getInstance().getDeviceId();
                    String iid = DeviceRegistrationManager.getInstallId();
                    // If either id is empty, no registration is tried, and the next login or
                    // logout broadcast is the next attempt.
                    if (TextUtils.isEmpty(did) || TextUtils.isEmpty(iid)) {
                        LogUtils2.errorLogAlt(TAG, "wsChannel connected failed because of invalidated did or iid");
                        return;
                    }

                    Map<String, String> headers = null;
                    try {
                        // HttpUrl.get throws when the server address cannot be parsed. The catch
                        // then falls back to an empty map, so registration goes on without token
                        // headers.
                        headers = TTTokenManager.addRequestHeader(
                            "https://"
                                + HttpUrl.get(ServerConfig.server()).host());
                    } catch (Exception e) {
                        headers = new LinkedHashMap<String, String>();
                    }
                    try {
                        a.a_2 builder = new a.a_2(1);
                        builder.e = 8481;
                        builder.f = 802;
                        builder.i = did;
                        builder.j = DeviceRegistrationManager.getInstallId();
                        builder.h = "";
                        // getPackageInfo for the app's own package name supplies versionCode. If
                        // it throws NameNotFoundException, the outer catch logs the error and
                        // registration stops.
                        builder.g = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionCode;
                        List<String> frontier_url =
                            new ArrayList<String>();
                        // 按调试开关选择长连接地址
                        if (DebugSettings.getInstance().rpcBoe) {
                            frontier_url.add("ws://ws-test.example/ws/v2");
                        } else {
                            frontier_url.add("wss://ws.example/ws/v2");
                        }
                        // The list always holds exactly one URL, so builder.d gains a single entry
                        // for each registration.
                        builder.d.addAll(frontier_url);
                        if (headers != null) {
                            builder.c.putAll(headers);
                        }
                        // The builder's fields are copied into a new a, with both boolean
                        // arguments set to false and one argument set to null. If this call
                        // throws, the catch below only logs, and nothing retries.
                        j.e(new a(builder.f, builder.e, builder.g, builder.h, builder.a, builder.i, builder.j, builder.d, builder.b_4, false, builder.k, null, builder.l,
                                false, builder.m, builder));
                        LogUtils2.infoLogAlt(TAG, "registerChannel");
                    } catch (Exception e) {
                        LogUtils2.errorLogAlt(TAG,
                            "tryRegisterChannel failed， error msg: " + e.getMessage());
                    }
                }
            });
    }
}
