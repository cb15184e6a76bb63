// Stands in for the Facebook SDK's share dialog (com.facebook.share.widget): without the Facebook
// app, which is not here, a link is shared through the Facebook site's share page, opened in a
// browser with the link; photos and videos need the app, so the dialog can't show them.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    }

    public boolean canShow(ShareContent content) {
        return content instanceof ShareLinkContent && ((ShareLinkContent) content).getContentUrl() != null;
    }

    public void show(ShareContent content) {
        if (canShow(content)) {
            Uri page = Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon()
                    .appendQueryParameter("u", ((ShareLinkContent) content).getContentUrl().toString()).build();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        }
    }
}
