// Stands in for the Facebook SDK's share dialog (com.facebook.share.widget): sharing goes through
// the Facebook app or site, which are not here, so the dialog can never show and nothing is shared.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public final class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    }

    public boolean canShow(ShareContent content) {
        return false;
    }

    public void show(ShareContent content) {
    }
}
