/*
 * Zero-argument factory behind the manager's lazy preferences: invoke opens the private
 * preferences named network_opt from the application context, so every key this package stores
 * lives there.
 */
package novel.weaknetopt;

import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesInitializer extends Lambda implements Function0 {
    public static final PreferencesInitializer INSTANCE = new PreferencesInitializer();

    public PreferencesInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "network_opt");
    }
}
