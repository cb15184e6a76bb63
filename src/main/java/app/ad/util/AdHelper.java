package app.ad.util;

/**
 * Final class with no members; it provides no helpers yet.
 */
public final class AdHelper {
}
