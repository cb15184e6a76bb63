package share.manager.mapping;

import java.util.EnumMap;
import java.util.Map;

import share.api.model.ChannelType;

/**
 * The class that shares to each app channel, by channel; ServiceRegistry builds it by name with
 * the app's context.
 */
public final class ChannelMappings {
    public static final Map<ChannelType, String> channelNameMap = new EnumMap<>(ChannelType.class);

    static {
        channelNameMap.put(ChannelType.FACEBOOK, "app.share.channel.facebook.ChannelFactory");
        channelNameMap.put(ChannelType.TWITTER, "app.share.channel.twitter.TwitterChannelProvider");
        channelNameMap.put(ChannelType.WHATSAPP, "app.share.channel.whatsapp.WhatsappChannelProvider");
        channelNameMap.put(ChannelType.TELEGRAM, "app.share.channel.telegram.TelegramChannelProvider");
        channelNameMap.put(ChannelType.INSTAGRAM, "app.share.channel.instagram.InstagramChannelProvider");
    }

    private ChannelMappings() {
    }
}
