package app.share.channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import share.api.model.ShareContent2;

/**
 * Shares by e-mail: opens the mail app with the content's title as subject and its text and link
 * as body.
 */
public class OtherShareChannel extends BaseShareChannel {

    public OtherShareChannel(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareContent2 shareInfo) {
        this.content = shareInfo;
        if (shareInfo == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.title);
        intent.putExtra(Intent.EXTRA_TEXT, textWithLink(shareInfo));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
