/*
 * Checks for HarmonyOS by trying to load its system version class; any Throwable means no.
 */
package app.device.harmony;

/**
 * Whether the device runs HarmonyOS: its system version class is there.
 */
public final class HarmonyCheck {
    private static volatile Boolean harmony;

    private HarmonyCheck() {
    }

    public static boolean isHarmony() {
        Boolean result = harmony;
        if (result == null) {
            try {
                Class.forName("ohos.system.version.SystemVersion");
                result = Boolean.TRUE;
            } catch (Throwable e) {
                result = Boolean.FALSE;
            }
            // The answer is cached after the first probe; threads that probe at the same time
            // store the same answer.
            harmony = result;
        }
        return result;
    }
}
