package app.splitinstall;

import app.image.LogUtils2;

import java.util.List;

import x.a.a0_2;
import x.a.y_2;

/**
 * Hands each task restored from the previous launch to startInstallTask. That method skips
 * features that are already installed, running or queued.
 */
public final class UninstalledFeaturesSubscriber<T> implements a0_2<String> {
    public final String featureNames;
    public final List<AabInstallTask> features;
    public final FeatureInstallManager manager;

    public UninstalledFeaturesSubscriber(String featureNames, List<AabInstallTask> features, FeatureInstallManager manager) {
        this.featureNames = featureNames;
        this.features = features;
        this.manager = manager;
    }

    @Override
    public final void a(final y_2<String> emitter) {
        LogUtils2.infoLogAlt("aab-delivery", "checkUninstalledFeatures:" + this.featureNames);
        for (AabInstallTask task : this.features) {
            this.manager.startInstallTask(task);
        }
    }
}
