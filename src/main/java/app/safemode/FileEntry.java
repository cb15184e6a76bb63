package app.safemode;

/**
 * What ISafeMode.registerFixSuccessCallback takes: a callback kept in SafeModeCache for the moment
 * a crash loop has been fixed.
 */
public interface FileEntry {
}
