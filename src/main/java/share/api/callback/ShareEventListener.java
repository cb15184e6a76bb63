/*
 * Declares the callbacks of one share. The two event methods take the same four arguments and
 * differ only in whether a token dialog or the share itself raised the action.
 */
package share.api.callback;

import share.api.model.ShareAction;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.api.model.ShareTokenType;
import share.panel.item.ShareContentType;

/** Hears the events of a share: its token dialogs and its result. */
public interface ShareEventListener {
    /**
     * The action is one of SHOW, CLICK or DISMISS, applied here to the token dialog rather than to
     * the share.
     */
    void onTokenDialogEvent(ShareTokenType tokenType, ShareAction action, ShareContentType contentType, ShareContent2 content);

    void onShareEvent(ShareTokenType tokenType, ShareAction action, ShareContentType contentType, ShareContent2 content);

    /**
     * The outcome arrives as a ShareLogger rather than with the four event arguments.
     */
    void onShareResult(ShareLogger result);

    /** Hears nothing; override what you need. */
    class Adapter implements ShareEventListener {
        @Override
        public void onTokenDialogEvent(ShareTokenType tokenType, ShareAction action, ShareContentType contentType, ShareContent2 content) {
        }

        @Override
        public void onShareEvent(ShareTokenType tokenType, ShareAction action, ShareContentType contentType, ShareContent2 content) {
        }

        @Override
        public void onShareResult(ShareLogger result) {
        }
    }
}
