/*
 * Subclasses TwitterChannelProvider unchanged; its constructor just hands the context to the
 * parent.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.share.channel.twitter.TwitterChannelProvider;

public class TwitterShareImpl extends TwitterChannelProvider {
    public TwitterShareImpl(Context context) {
        super(context);
    }
}
