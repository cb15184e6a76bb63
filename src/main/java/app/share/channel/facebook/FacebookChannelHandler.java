/*
 * Empty ChannelHandler for the Facebook channel that adds no behavior of its own.
 */
package app.share.channel.facebook;

import share.channel.api.ChannelHandler;

public class FacebookChannelHandler implements ChannelHandler {
}
