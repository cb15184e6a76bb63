package series.sdk.core.impl.common.support.tools;

/**
 * Whether the device runs MIUI, worked out once per process by the first page that asks.
 */
public final class MiuiUtils {
    public static boolean checked;
    public static boolean isMiui;

    private MiuiUtils() {
    }
}
