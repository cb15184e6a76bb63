/*
 * Lazily supplies the "safe_mode" SharedPreferences for SafeModeSpHelper.
 */
package app.safemode;

import com.fenrivel.baselib.sync.AppContextDelegator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SafeModeSpProvider extends Lambda implements Function0 {
    public static final SafeModeSpProvider INSTANCE = new SafeModeSpProvider();

    public SafeModeSpProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return AppContextDelegator.INSTANCE.getBaseContext().getSharedPreferences("safe_mode", 0);
    }
}
