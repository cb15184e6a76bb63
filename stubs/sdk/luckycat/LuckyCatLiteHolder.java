package sdk.luckycat;

/**
 * Stands in for the reward-task SDK's lite holder, which the spin bridge creates once the lite
 * service is initialised. The SDK is not here, so the holder holds nothing.
 */
public final class LuckyCatLiteHolder {
    public LuckyCatLiteHolder() {
    }
}
