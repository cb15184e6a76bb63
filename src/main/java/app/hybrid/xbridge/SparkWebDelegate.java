package app.hybrid.xbridge;

/**
 * The host's delegate for the hybrid kit's web containers; the web settings and URL handling are
 * made by SparkInitializer2's base info config, so it adds nothing of its own.
 */
public final class SparkWebDelegate {
}
