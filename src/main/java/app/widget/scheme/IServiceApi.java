package app.widget.scheme;

/**
 * A service the ServiceLocator hands out, under the name the audio-sync service extends.
 */
public interface IServiceApi extends SchemeTarget {
}
