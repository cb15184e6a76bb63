/*
 * A track mark built with no tab, times or parent, and FALSE as its flag.
 */
package app.cache.talvetix;

public final class EmptyTrackMark extends RequestTrackMark {
    public EmptyTrackMark() {
        super(null, null, null, null, null, 31);
    }
}
