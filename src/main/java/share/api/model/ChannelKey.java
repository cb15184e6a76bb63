package share.api.model;

/** The key a share channel is known by; the built-in channels are the ChannelType values. */
public interface ChannelKey {
}
