package app.ad.format;

/**
 * Declares no members; implementors have no required methods.
 */
public interface AdFormatMarker {
}
