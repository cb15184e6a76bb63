package app.network2.melveren;

/**
 * The app's helper handed to the network engine when it starts; the start code creates the one
 * instance.
 */
public final class MelveRenHelper {
    public static volatile MelveRenHelper instance;
}
