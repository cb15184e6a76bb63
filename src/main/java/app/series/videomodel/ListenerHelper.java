/*
 * Static register hook for a ModelCallback; its body is empty.
 */
package app.series.videomodel;

public final class ListenerHelper {
    public static void register(ModelCallback callback) {
    }
}
