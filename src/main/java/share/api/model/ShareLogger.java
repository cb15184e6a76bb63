package share.api.model;

import share.api.callback.ShareEventListener;

/** The result of a share: a result code (10000 is success) and the channel it went to. */
public class ShareLogger {
    public int code;
    public ChannelType channelType;

    public ShareLogger(int code, ChannelType channelType) {
        this.code = code;
        this.channelType = channelType;
    }

    /** Hands the result with this code to the content's event listener. */
    public static void log(int code, ShareContent2 content) {
        if (content == null) {
            return;
        }
        ShareEventListener listener = content.eventListener;
        if (listener != null) {
            listener.onShareResult(new ShareLogger(code, content.channelType));
        }
    }

    public static void report(int code, ShareContent2 content) {
        log(code, content);
    }

    public static void reportResult(int code, ShareContent2 content) {
        log(code, content);
    }
}
