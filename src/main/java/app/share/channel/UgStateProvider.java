/*
 * Puts copyText on the clipboard as plain text labelled "share", or textWithLink's text and link
 * when copyText is empty; content records each input, null included.
 */
package app.share.channel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import share.api.model.ShareContent2;

/**
 * Shares by copying: puts the content's copy text, else its text and link, on the clipboard.
 */
public class UgStateProvider extends BaseShareChannel {

    public UgStateProvider(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareContent2 shareInfo) {
        this.content = shareInfo;
        if (shareInfo == null) {
            return false;
        }
        String text = !TextUtils.isEmpty(shareInfo.copyText) ? shareInfo.copyText : textWithLink(shareInfo);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service, or nothing to copy (no copy text, text, title or link),
        // returns false and leaves the clipboard as it was.
        if (clipboard == null || TextUtils.isEmpty(text)) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        return true;
    }
}
