package app.safemode;

/**
 * A callback registered with the safe mode (ISafeMode.registerFixSuccessCallback) for the moment
 * a crash loop has been fixed.
 */
public interface FixSuccessCallback extends FileEntry {
}
