package share.api.panel;

import share.api.model.ChannelKey;

/** One item of the share panel: a channel to share to. */
public interface ShareItem {
    ChannelKey getChannelType();
}
