package app.share.channel.api;

import share.api.model.ShareContent2;

/**
 * A channel ready to share one piece of content.
 */
public interface ShareChannel {
    /** Sends the content; false when it can't go out through this channel. */
    boolean share(ShareContent2 content);
}
