/*
 * Builds an smsto: send intent whose sms_body is textWithLink's text and link, and starts it as a
 * new task from any context; content keeps the latest input, null included.
 */
package app.share.channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import share.api.model.ShareContent2;

/**
 * Shares by text message: opens the messaging app with the content's text and link.
 */
public class ProfileSettingsView extends BaseShareChannel {

    public ProfileSettingsView(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareContent2 shareInfo) {
        this.content = shareInfo;
        if (shareInfo == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", textWithLink(shareInfo));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app handles the intent, startActivity throws, and that becomes false instead of
        // a crash.
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
