package app.share.channel.facebook;

import app.share.sdk.core.base.impl.channel.api.ChannelHandler;

/**
 * Adds nothing beyond the ChannelHandler interface it implements.
 */
public class FacebookChannelHandler implements ChannelHandler {
}
