/*
 * Subclasses InstagramChannelProvider unchanged; its constructor just hands the context to the
 * parent.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.share.channel.instagram.InstagramChannelProvider;

public class InstagramShareImpl extends InstagramChannelProvider {
    public InstagramShareImpl(Context context) {
        super(context);
    }
}
