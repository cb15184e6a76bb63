/*
 * A FallbackObserver tagged with a refreshInit name; its onEmpty persists the quality config
 * through QualityOptConfigCache.saveConfig.
 */
package app.quality.experiment;

import app.rx.main.FallbackObserver;

public final class RefreshInitExperiment extends FallbackObserver<String> {
    public RefreshInitExperiment() {
        super("QualityOptExperiment-refreshInit");
    }

    @Override
    public void onEmpty() {
        QualityOptConfigCache.saveConfig(QualityOptConfigCache.INSTANCE);
    }
}
