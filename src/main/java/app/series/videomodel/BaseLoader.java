package app.series.videomodel;

/**
 * Base of the loaders that fetch the series models of type T for a layer.
 */
public abstract class BaseLoader<T> {
}
