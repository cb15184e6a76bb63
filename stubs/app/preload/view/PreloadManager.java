// Stands in for the view preload library's manager (app.preload.view); written from its callers: it keeps the registered configs and inflates nothing ahead of time.
package app.preload.view;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.preload.view.model.PreloadConfig;

public final class PreloadManager {
    public static final PreloadManager instance = new PreloadManager();

    public final List<PreloadConfig> configs = new CopyOnWriteArrayList<>();

    public void register(PreloadConfig config) {
        configs.add(config);
    }
}
