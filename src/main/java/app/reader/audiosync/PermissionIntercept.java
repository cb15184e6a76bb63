/*
 * Serves as a highlight trigger, keyed by a PermissionReason, that is active whenever grantState
 * is anything other than GRANTED. A new instance starts GRANTED, so it is inactive until a caller
 * sets DENIED or GRANTING. While it is GRANTING, each highlight pass asks the client's
 * HighlightHost whether the block's text matches, and a match promotes the state to GRANTED, which
 * switches the trigger off.
 */
package app.reader.audiosync;

import reader.ReaderClient;
import app.reader.service.ServiceRegistry;
import app.reader.highlight.HighlightHost;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightBlock;
import app.reader.highlight.bean.HighlightResult;

public final class PermissionIntercept extends HighlightTrigger {
    /**
     * Mutable and public, so callers drive the state. The only transition made here is GRANTING to
     * GRANTED inside highlight.
     */
    public PermissionGrantState grantState;
    public final PermissionReason reason;

    public enum PermissionGrantState {
        GRANTED,
        DENIED,
        GRANTING
    }

    public enum PermissionReason {
        SELECT_TEXT,
        REPORT_DIALOG,
        QUESTION_OPERATION,
        COMMENT_OPERATION,
        SHARE_OPERATION,
        FOCUS_READER
    }

    @Override
    public String getKey() {
        // One key per reason, so two instances with the same reason share a key; SHARE_OPERATION,
        // for example, gives "CommonIntercept#SHARE_OPERATION".
        return "CommonIntercept#" + this.reason;
    }

    @Override
    public boolean highlight(ReaderClient readerClient, HighlightResult highlightResult) {
        HighlightHost highlightHost = ServiceRegistry.services.get(readerClient);
        // With no host registered for this client the state is left alone, so a pending GRANTING
        // stays pending for a later pass.
        if (highlightHost == null) {
            return false;
        }
        HighlightBlock highlightBlock = highlightResult.block;
        boolean isTextMatch = highlightHost.isTextMatch(highlightBlock.chapterId, highlightBlock.textBlock);
        // A pending grant becomes effective once the highlighted text matches.
        if (this.grantState == PermissionGrantState.GRANTING && isTextMatch) {
            this.grantState = PermissionGrantState.GRANTED;
        }
        // DENIED, or GRANTING without a text match, yields true; GRANTED yields false, the same
        // rule isEnabled uses.
        return this.grantState != PermissionGrantState.GRANTED;
    }

    public PermissionIntercept(PermissionReason permissionReason) {
        this.reason = permissionReason;
        // Starting GRANTED makes isEnabled false and highlight return false until the state is
        // changed.
        this.grantState = PermissionGrantState.GRANTED;
    }

    @Override
    public boolean isEnabled() {
        return this.grantState != PermissionGrantState.GRANTED;
    }
}
