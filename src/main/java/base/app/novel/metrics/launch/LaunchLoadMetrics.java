package base.app.novel.metrics.launch;

import java.util.Map;

/**
 * A launch-time scene report, as the book mall's preload uses it (SceneEventReport implements it).
 */
public interface LaunchLoadMetrics {

    void addExtras(Map<String, ? extends Object> extras);

    void report(int result);
}
