package app.series.videomodel;

/**
 * Base of the loaders that fetch the series models of type T for a layer.
 */
public abstract class BaseLoader<T> {
    /** The pages waiting for this loader's result. */
    public final java.util.List<ModelCallback> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addListener(ModelCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
