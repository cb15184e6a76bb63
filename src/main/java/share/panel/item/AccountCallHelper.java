package share.panel.item;

import android.content.Context;
import android.view.View;

import share.api.model.ChannelKey;
import share.api.model.ShareContent2;
import share.api.panel.ShareItem;

/**
 * An item of the share panel: its channel, the title, subtitle and icon it shows, its place in the
 * row, and the share it runs when tapped.
 */
public abstract class AccountCallHelper implements ShareItem {
    public abstract ChannelKey getChannelKey();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract int getIconResId();

    public abstract void onShare(Context context, View view, ShareContent2 shareContent);

    public abstract int getSortOrder();

    /** The panel cell shows the title. */
    @Override
    public String getText() {
        return getTitle();
    }

    @Override
    public ChannelKey getChannelType() {
        return getChannelKey();
    }

    @Override
    public void share(Context context, View view, ShareContent2 shareContent) {
        onShare(context, view, shareContent);
    }
}
