package share.api.panel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import share.api.model.ChannelKey;
import share.api.model.ChannelType;
import share.api.model.ShareContent2;

/** One item of the share panel: a channel to share to. */
public interface ShareItem {
    ChannelKey getChannelType();

    /** Runs the item's share of the content. */
    void share(Context context, View view, ShareContent2 shareContent);

    /** The item's icon resource, or 0 when the icon comes from getIconUrl. */
    default int getIconResId() {
        return 0;
    }

    /** The item's icon address, read when getIconResId is 0. */
    default String getIconUrl() {
        return null;
    }

    /** The item's text resource, or 0 when the text comes from getText. */
    default int getTextResId() {
        return 0;
    }

    /** The item's text, read when getTextResId is 0. */
    default String getText() {
        return null;
    }

    /** Lets the item adjust its panel row after the panel has bound its icon and text. */
    default void bindView(View itemView, ImageView iconView, TextView textView) {
    }

    /** The channel's name as reports carry it ("facebook", ...). */
    default String getChannelName() {
        ChannelKey key = getChannelType();
        return key instanceof ChannelType ? ChannelType.getShareItemTypeName((ChannelType) key) : String.valueOf(key);
    }
}
