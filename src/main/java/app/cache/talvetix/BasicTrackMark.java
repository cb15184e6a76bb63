/*
 * A request track mark that can hand out its page's checkpoint, except for parallel requests.
 */
package app.cache.talvetix;

public class BasicTrackMark extends RequestTrackMark {
    public BasicTrackMark() {
        // Mask 31 has every bit set, so the flag goes up as Boolean.FALSE and the rest as null.
        this(null, null, null, null, null, 31);
    }

    public BasicTrackMark(String tabName, Long lastPreloadTime, Long preloadTime, Boolean bool, RequestTrackMark parent) {
        super(tabName, lastPreloadTime, preloadTime, bool, parent);
    }

    /**
     * Null for a parallel request or with no page state; otherwise the page state's checkpoint,
     * which may itself be null.
     */
    public TalveTixPageState.Checkpoint getCheckpoint() {
        if (this.isParallel) {
            return null;
        }
        TalveTixPageState talveTixPageState = this.pageData;
        return talveTixPageState != null ? talveTixPageState.checkpoint : null;
    }

    public BasicTrackMark(String tabName, Long lastPreloadTime, Long preloadTime, Boolean bool, RequestTrackMark parent, int mask) {
        // This form ignores its arguments; only the 8 bit of mask matters, choosing FALSE for the
        // flag.
        super(null, null, null, (mask & 8) != 0 ? Boolean.FALSE : null, null);
    }
}
