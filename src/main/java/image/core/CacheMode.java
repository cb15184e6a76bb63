/*
 * Two cache modes; an ImageRequest starts with DEFAULT.
 */
package image.core;

public enum CacheMode {
    SMALL,
    DEFAULT;
}
