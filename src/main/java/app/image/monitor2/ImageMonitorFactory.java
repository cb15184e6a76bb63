/*
 * Factory for the lazy monitor in ImageMonitor: it returns a new FizzoImageMonitor only when the
 * helper reports monitoring as enabled, and null otherwise.
 */
package app.image.monitor2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageMonitorFactory extends Lambda<FizzoImageMonitor> implements Function0<FizzoImageMonitor> {
    public static final ImageMonitorFactory INSTANCE = new ImageMonitorFactory();

    public ImageMonitorFactory() {
        super(0);
    }

    @Override
    public FizzoImageMonitor invoke() {
        return FizzoImageMonitor.helper.isEnabled() ? new FizzoImageMonitor(null) : null;
    }
}
