package app.main.base.config;

/**
 * The build's constants; this build is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
