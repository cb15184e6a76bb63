/*
 * A singleton CareController that forwards every controller call to a static delegate; while no
 * delegate is set, calls return null or do nothing. It also holds a lazily built DeliveryPolicy
 * that HandlerFactory creates once, under synchronization. It can report the delegate's feature
 * names to the delegate's listener as one comma-joined string.
 */
package app.core.business.feature;

import app.delivery.policy.DeliveryPolicy;
import b.t.b.m.care.CareController;
import b.t.b.m.care.module.CareModule;
import b.t.b.m.care.module.CareModuleListener;
import app.util.LazyUtils;

import java.util.Iterator;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class FeatureRegistry extends CareController {
    /**
     * This is set from outside. While it is null, the getters return null, and reset, setModule
     * and reportFeatures do nothing.
     */
    public static CareController delegate;

    /**
     * Built on the first getValue by HandlerFactory around this registry's instance. SYNCHRONIZED
     * means concurrent first calls still create only one value.
     */
    public static final Lazy handler = LazyUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, HandlerFactory.instance);

    public static final FeatureRegistry instance = new FeatureRegistry();
    /**
     * Both names refer to the same object.
     */
    public static final FeatureRegistry INSTANCE = instance;

    @Override
    public Set<String> getCareFeatureNames() {
        return delegate != null ? delegate.getCareFeatureNames() : null;
    }

    @Override
    public CareModuleListener getListener() {
        return delegate != null ? delegate.getListener() : null;
    }

    @Override
    public void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public void setModule(CareModule listener) {
        if (delegate != null) {
            delegate.setModule(listener);
        }
    }

    public final DeliveryPolicy getReporter() {
        return (DeliveryPolicy) handler.getValue();
    }

    /** getReporter under the name the main screen reads the audio switch by. */
    public final DeliveryPolicy getAudioSwitch() {
        return getReporter();
    }

    /**
     * Names are joined in the set's iteration order, so {a, b} gives "a,b". A null set gives an
     * empty string. Nothing is sent if there is no listener.
     */
    public final void reportFeatures() {
        StringBuilder features = new StringBuilder();
        Set<String> set = delegate != null ? delegate.getCareFeatureNames() : null;
        if (set != null) {

            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                String feature = iterator.next();
                // A comma goes before every name except the first, so the result never has a
                // leading or trailing comma.
                boolean notEmpty = features.length() > 0;
                if (notEmpty) {
                    features.append(",");
                }
                features.append(feature);
            }

        }
        CareModuleListener listener = delegate != null ? delegate.getListener() : null;
        if (listener != null) {
            String str = features.toString();
            listener.onModuleEvent(str);
        }
    }
}
