package app.player.stub;

import android.content.Context;
import android.content.SharedPreferences;

import app.player.api.AccountCallHelper;

/** SharedPreferences 提供者 */
public final class StubPrefsProvider implements AccountCallHelper {

    @Override
    public void onRelease() {
    }

    @Override
    public SharedPreferences getPreferences(Context myContext, String preferenceName) {
        z.x.c.k.g(myContext, "context");
        z.x.c.k.g(preferenceName, "cacheId");
        // MODE_PRIVATE keeps the file readable only by this app, and the same name always opens
        // the same preferences file.
        SharedPreferences sp = myContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        z.x.c.k.f(sp, "context.getSharedPrefere\u2026es(cacheId, MODE_PRIVATE)");
        return sp;
    }
}
