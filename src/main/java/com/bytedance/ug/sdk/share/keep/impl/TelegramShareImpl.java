/*
 * Subclasses TelegramChannelProvider unchanged; its constructor just hands the context to the
 * parent.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.share.channel.telegram.TelegramChannelProvider;

public class TelegramShareImpl extends TelegramChannelProvider {
    public TelegramShareImpl(Context context) {
        super(context);
    }
}
