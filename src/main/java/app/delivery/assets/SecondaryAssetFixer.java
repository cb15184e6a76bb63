/*
 * A second process-wide AssetFixer instance whose remembered managers and hashes are kept apart
 * from the primary one.
 */
package app.delivery.assets;

public final class SecondaryAssetFixer extends AssetFixer {

    public static final SecondaryAssetFixer instance = new SecondaryAssetFixer();


    public SecondaryAssetFixer() {
        super(null);
    }
}
