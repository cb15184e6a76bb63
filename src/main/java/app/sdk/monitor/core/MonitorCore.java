package app.sdk.monitor.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The monitor's state: which scene keys are active now (a page, a playback, ...), for the limits
 * that hold per scene.
 */
public class MonitorCore {

    private static final MonitorCore INSTANCE = new MonitorCore();

    public final Set<String> activeKeys = new CopyOnWriteArraySet<>();

    public static MonitorCore getInstance() {
        return INSTANCE;
    }
}
