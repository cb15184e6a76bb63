package app.ad.util;

/**
 * Final class with no members; it holds no constants yet.
 */
public final class AdConstants {
}
