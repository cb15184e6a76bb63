package share.api.panel;

import android.content.Context;
import android.view.View;

import share.api.model.ChannelKey;
import share.api.model.ChannelType;
import share.api.model.ShareContent2;

/** One item of the share panel: a channel to share to. */
public interface ShareItem {
    ChannelKey getChannelType();

    /** Runs the item's share of the content. */
    void share(Context context, View view, ShareContent2 shareContent);

    /** The channel's name as reports carry it ("facebook", ...). */
    default String getChannelName() {
        ChannelKey key = getChannelType();
        return key instanceof ChannelType ? ChannelType.getShareItemTypeName((ChannelType) key) : String.valueOf(key);
    }
}
