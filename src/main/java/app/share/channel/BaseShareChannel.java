package app.share.channel;

import android.content.Context;
import android.text.TextUtils;

import app.share.channel.api.ShareChannel;
import share.api.model.ShareContent2;

/**
 * The common part of the channels the dispatcher builds itself (system, SMS, e-mail, copy link):
 * the context and the content last shared.
 */
public abstract class BaseShareChannel implements ShareChannel {
    public Context context;
    public ShareContent2 content;

    public BaseShareChannel(Context context) {
        this.context = context;
    }

    /** The content's text followed by its link, whichever are set. */
    protected static String textWithLink(ShareContent2 content) {
        String text = !TextUtils.isEmpty(content.text) ? content.text : content.title;
        String url = content.url;
        if (TextUtils.isEmpty(text)) {
            return url != null ? url : "";
        }
        return TextUtils.isEmpty(url) ? text : text + " " + url;
    }
}
