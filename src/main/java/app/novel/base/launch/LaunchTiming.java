package app.novel.base.launch;

/**
 * app.launch.LaunchTiming under the package the store's view model imports it from.
 */
public final class LaunchTiming extends app.launch.LaunchTiming {
    private LaunchTiming() {
    }
}
