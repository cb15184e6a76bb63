/*
 * Runs when a new VideoDetailModel arrives for a SingleSeriesDataCenter. It replaces the center's
 * latestData with a ShortDetailInfo wrapping the model, then calls onModelUpdated on each listener
 * still reachable. Listeners are held by weak reference and walked under the listeners lock, so
 * other code that locks the same list waits until notification ends.
 */
package app.series.videomodel;

import android.util.Log;

import app.util.TagLogger;
import app.video.model.VideoDetailModel;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModelUpdateNotifier extends Lambda implements Function1 {
    public final SingleSeriesDataCenter owner;

    public ModelUpdateNotifier(SingleSeriesDataCenter dataCenter) {
        super(1);
        this.owner = dataCenter;
    }

    @Override
    public Object invoke(Object obj) {
        VideoDetailModel it = (VideoDetailModel) obj;
        SingleSeriesDataCenter dataCenter = this.owner;
        // Set before the lock is taken, so listeners already see the new data when they are
        // called.
        dataCenter.latestData = new ShortDetailInfo(it);
        synchronized (dataCenter.listeners) {
            for (WeakReference<ModelCallback> weakReference : dataCenter.listeners) {
                try {
                    ModelCallback modelCallback = weakReference.get();
                    if (modelCallback != null) {
                        modelCallback.onModelUpdated();
                    }
                } catch (Exception e) {
                    TagLogger tLog = dataCenter.logger;
                    tLog.log(6, "fail to execute listening callback , error =%s ", Log.getStackTraceString(e));
                }
            }

        }
        return Unit.INSTANCE;
    }
}
