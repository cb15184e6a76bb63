// Stand-in for com.bytedance.sdk.account.platform.base.AuthorizeFramework (the registry of third-party sign-in services), written from its callers.
package com.bytedance.sdk.account.platform.base;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class AuthorizeFramework {
    private static final ConcurrentHashMap<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private AuthorizeFramework() {
    }

    /** Runs each initer; initers register their services. */
    public static void init(Context context, AuthorizeIniter<?>[] initers) {
        if (initers == null) {
            return;
        }
        for (AuthorizeIniter<?> initer : initers) {
            if (initer != null) {
                initer.init(context);
            }
        }
    }

    public static <T> void registerService(Class<T> type, T service) {
        if (type != null && service != null) {
            SERVICES.put(type, service);
        }
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
