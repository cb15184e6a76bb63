package bundled.build.tools.outline;

import app.util2.AppUtils;

/**
 * The A/B lookup of the launch tasks under the name SysOptimizerInitializer calls it by; the
 * lookup itself is AppUtils.getBridgeValue.
 */
public final class OutlineSupport {
    private OutlineSupport() {
    }

    public static Object getAbValueChecked(boolean flag, int num, String key, String name) {
        return AppUtils.getBridgeValue(flag, num, key, name);
    }
}
