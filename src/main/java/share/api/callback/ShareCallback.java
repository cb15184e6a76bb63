package share.api.callback;

import share.api.model.ShareContent2;
import share.api.panel.ShareItem;

/** Hears the share panel: shown, dismissed, an item clicked, and each share about to go out. */
public interface ShareCallback {
    default void onShow() {
    }

    void onDismiss();

    /** The panel closed; itemClicked tells whether an item was tapped before. */
    default void onPanelDismiss(boolean itemClicked) {
        onDismiss();
    }

    void onItemClick(ShareItem item);

    /** Fills in the content for the item's channel; true means the callback goes on with it itself. */
    boolean prepareShare(ShareItem item, ShareContent2 content, ShareActionListener listener);

    void onPanelVisibilityChanged(boolean visible);
}
