package app.httpdns.scene;

/**
 * The launch scenario the request delays are set for.
 */
public final class AccountCallHelper {
    public static volatile LaunchScenario currentScenario = LaunchScenario.Default;

    private AccountCallHelper() {
    }

    public enum LaunchScenario {
        Default, ColdStart
    }
}
