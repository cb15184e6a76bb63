/*
 * The Function0 behind DebugSettings.starkSettings; each invoke returns the app-private (mode 0)
 * "stark_debug_settings" preferences from the application context.
 */
package app.debug;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StarkPreferencesProvider extends Lambda implements Function0 {
    public static final StarkPreferencesProvider INSTANCE = new StarkPreferencesProvider();

    @Override
    public Object invoke() {
        return BaseApplication.getAppContext().getSharedPreferences("stark_debug_settings", 0);
    }

    public StarkPreferencesProvider() {
        super(0);
    }
}
