/*
 * Holds one mutable static boolean switch, enabled, which starts false.
 */
package app.delivery.assets;

public final class AssetFixFlags {

    public static boolean enabled;

}
