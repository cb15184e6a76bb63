package common.config;

/**
 * The app's A/B test identity as AppInfo reports it: client and feature strings, the flag, and
 * the experiment and SDK versions.
 */
public interface AppConfig {
    String getAbClient();

    String getAbFeature();

    long getAbFlag();

    String getAbVersion();

    String getAbSdkVersion();
}
