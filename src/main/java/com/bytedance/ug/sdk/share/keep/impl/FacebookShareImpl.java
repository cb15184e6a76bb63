/*
 * Subclasses ChannelFactory without adding behavior; the constructor only passes the context up.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.share.channel.facebook.ChannelFactory;

public class FacebookShareImpl extends ChannelFactory {

    public FacebookShareImpl(Context context) {
        super(context);
    }

}
