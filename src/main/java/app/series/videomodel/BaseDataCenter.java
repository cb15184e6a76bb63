package app.series.videomodel;

import android.util.Log;

import app.util.TagLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the data of type T for a page and tells the registered callbacks, held weakly, how the
 * load went.
 */
public abstract class BaseDataCenter<T> {
    public final TagLogger baseLogger = new TagLogger("BaseDataCenter", 3);
    public final List<WeakReference<ModelCallback>> listeners = new ArrayList<>();

    public abstract void loadData();

    public abstract T getFirstLoadedData();

    /**
     * The data of the last finished load, or null before one finished.
     */
    public T getDetailInfo() {
        return getFirstLoadedData();
    }

    public void setCallback(ModelCallback callback) {
        synchronized (listeners) {
            listeners.add(new WeakReference<>(callback));
        }
    }

    public void onError(Throwable throwable) {
        synchronized (listeners) {
            for (WeakReference<ModelCallback> listener : listeners) {
                try {
                    ModelCallback callback = listener.get();
                    if (callback != null) {
                        callback.onLoadError(throwable);
                    }
                } catch (Exception e) {
                    baseLogger.log(Log.ERROR, "fail to execute listening callback , error =%s ", Log.getStackTraceString(e));
                }
            }
        }
    }
}
