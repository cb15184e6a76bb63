// Stand-in for the Spark SDK's default popup sizes (lib.common.spark.schema.ui.popup), written from its callers; the values, in dp, are guesses.
package lib.common.spark.schema.ui.popup;

public final class AccountCallHelper {
    /** Default popup width. */
    public static final int ProgressManagerFactory = 375;
    /** Default popup height. */
    public static final int instanceLazy = 500;
    /** Default drag-up threshold. */
    public static final int Logger2 = 100;

    private AccountCallHelper() {
    }
}
