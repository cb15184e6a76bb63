/*
 * Mutable static defaults: a float size of 20 and mode 1.
 */
package app.media.picker;

public class MediaDefaults {
    public static float defaultSize = 20.0f;
    public static int defaultMode = 1;
}
