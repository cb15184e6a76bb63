package app.log;

/**
 * Tells the app log the app's version code.
 */
public interface VersionProvider {
    int getVersionCode();
}
