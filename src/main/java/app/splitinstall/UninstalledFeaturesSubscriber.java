/*
 * Restarts the install tasks restored from the previous launch. When its Single is subscribed,
 * each saved task goes through FeatureInstallManager.startInstallTask in stored order;
 * featureNames serves only the log line.
 */
package app.splitinstall;

import app.image.LogUtils2;

import java.util.List;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class UninstalledFeaturesSubscriber<T> implements SingleOnSubscribe<String> {
    public final String featureNames;
    public final List<AabInstallTask> features;
    public final FeatureInstallManager manager;

    public UninstalledFeaturesSubscriber(String featureNames, List<AabInstallTask> features, FeatureInstallManager manager) {
        this.featureNames = featureNames;
        this.features = features;
        this.manager = manager;
    }

    @Override
    public final void subscribe(final SingleEmitter<String> emitter) {
        LogUtils2.infoLogAlt("aab-delivery", "checkUninstalledFeatures:" + this.featureNames);
        // Each task is enqueued. At most one install starts here, because once one runs,
        // startInstallTask leaves the rest queued as PENDING.
        for (AabInstallTask task : this.features) {
            this.manager.startInstallTask(task);
        }
    }
}
