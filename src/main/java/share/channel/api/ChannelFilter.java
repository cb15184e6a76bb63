package share.channel.api;

import share.api.model.ShareContent2;

/**
 * Implementations decide per content, so one channel may be present for some shares and absent for
 * others.
 */
public interface ChannelFilter extends app.share.channel.api.ShareChannel {

    /**
     * @param channelContent 分享内容
     * @return 是否存在此分享渠道
     */
    boolean accept(ShareContent2 channelContent);

    /** The share itself is the channel's accept. */
    @Override
    default boolean share(ShareContent2 content) {
        return accept(content);
    }

}
