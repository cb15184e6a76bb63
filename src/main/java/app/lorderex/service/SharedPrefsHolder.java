/*
 * Resolves SharedPreferences through the docker's PreferenceProvider. The provider is looked up
 * once when the class initializes. The aliases getPrivate, getPreferences and getPrefs all end in
 * getSharedPreferences, so they share its null checks and its result.
 */
package app.lorderex.service;

import android.content.Context;
import android.content.SharedPreferences;

import app.player.api.PreferenceProvider;
import com.belnevio.read.component.shortvideo.api.LordeRexApi;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsHolder {
    /**
     * Both INSTANCE and Companion are null; the members are reached statically.
     */
    public static final SharedPrefsHolder INSTANCE = null;
    public static final SharedPrefsHolder Companion = INSTANCE;

    public static final PreferenceProvider cacheStore =
            LordeRexApi.Companion.getInstance().getDocker().getService(PreferenceProvider.class);

    // 静态方法，无需实例化即可调用
    public static SharedPreferences getSharedPreferences(Context context, String cacheId) {
        // checkNotNullParameter throws, naming the parameter, when an argument is null, before
        // cacheStore is reached.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cacheId, "cacheId");
        // 内部使用单例 cacheStore 执行实际操作
        return cacheStore.getPreferences(context, cacheId);
    }

    /**
     * The app-private preferences file of that name, as getSharedPreferences gives it.
     */
    public static SharedPreferences getPrivate(Context context, String name) {
        return getSharedPreferences(context, name);
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        // The chain runs getPreferences, then getPrefs, then getSharedPreferences, so all three
        // give the same preferences for the same name.
        return getPrefs(context, name);
    }

    public static SharedPreferences getPrefs(Context context, String name) {
        return getSharedPreferences(context, name);
    }
}
