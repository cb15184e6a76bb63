/*
 * Opens the app-private SharedPreferences file named by the caller. Unlike the other stubs here,
 * it returns real storage.
 */
package app.player.stub;

import android.content.Context;
import android.content.SharedPreferences;

import app.player.api.PreferenceProvider;

/** SharedPreferences 提供者 */
public final class StubPrefsProvider implements PreferenceProvider {

    @Override
    public void onRelease() {
    }

    @Override
    public SharedPreferences getPreferences(Context myContext, String preferenceName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myContext, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferenceName, "cacheId");
        // MODE_PRIVATE limits the file to this app, and calls with the same name share one file.
        SharedPreferences sp = myContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // Throws if the platform returned null, so this method never returns null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPrefere\u2026es(cacheId, MODE_PRIVATE)");
        return sp;
    }
}
