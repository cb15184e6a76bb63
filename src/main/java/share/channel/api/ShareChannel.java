/*
 * Describes one share target by its identity and presentation, and gives access to the handler
 * that dispatches its shares and to a Context-bound ChannelFilter that checks whether the channel
 * exists.
 */
package share.channel.api;

import android.content.Context;

public interface ShareChannel extends app.share.channel.api.ChannelFactory {

    /**
     * 分享渠道的包名
     */
    String getPackageName();

    /**
     * 分享渠道名字
     */
    String getChannelName();

    /**
     * 分享渠道的标识
     */
    int getChannelIcon();

    /**
     * 分享进行分发的handler
     */
    ChannelHandler getChannelHandler();

    /**
     * 判断此分享渠道是否存在
     */
    ChannelFilter getChannel(Context context);


    /**
     * 是否需要过滤此分享渠道
     */
    boolean needFiltered();

}
