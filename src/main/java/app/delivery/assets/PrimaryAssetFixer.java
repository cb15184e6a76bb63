/*
 * Gives the shared AssetFixer logic one process-wide instance with its own state.
 */
package app.delivery.assets;

public final class PrimaryAssetFixer extends AssetFixer {

    public static final PrimaryAssetFixer instance = new PrimaryAssetFixer();

    public PrimaryAssetFixer() {
        super(null);
    }
}
