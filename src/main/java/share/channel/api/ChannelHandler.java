/*
 * Declares no members, so it serves only as the type that ShareChannel.getChannelHandler returns.
 */
package share.channel.api;

public interface ChannelHandler {

}
