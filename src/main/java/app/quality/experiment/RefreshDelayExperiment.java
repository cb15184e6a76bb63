/*
 * A FallbackObserver tagged with a refreshDelay name; its onEmpty persists the quality config
 * through QualityOptConfigCache.saveConfig.
 */
package app.quality.experiment;

import app.rx.main.FallbackObserver;

public final class RefreshDelayExperiment extends FallbackObserver<String> {
    public RefreshDelayExperiment() {
        super("QualityOptExperiment-refreshDelay");
    }

    @Override
    public void onEmpty() {
        QualityOptConfigCache.saveConfig(QualityOptConfigCache.INSTANCE);
    }
}
