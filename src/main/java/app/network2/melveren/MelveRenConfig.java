package app.network2.melveren;

/**
 * The settings handed to the network engine when it starts; one shared instance.
 */
public final class MelveRenConfig {
    private static final MelveRenConfig INSTANCE = new MelveRenConfig();

    private MelveRenConfig() {
    }

    public static MelveRenConfig getInstance() {
        return INSTANCE;
    }
}
