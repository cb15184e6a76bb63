package b.a.tnc;

/**
 * The network stack's traffic control config, one for the process.
 */
public final class TncConfigManager {

    private static final TncConfigManager INSTANCE = new TncConfigManager();

    public static TncConfigManager getInstance() {
        return INSTANCE;
    }
}
