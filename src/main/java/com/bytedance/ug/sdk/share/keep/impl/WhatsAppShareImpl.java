/*
 * Subclasses WhatsappChannelProvider unchanged; its constructor just hands the context to the
 * parent.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.share.channel.whatsapp.WhatsappChannelProvider;

public class WhatsAppShareImpl extends WhatsappChannelProvider {
    public WhatsAppShareImpl(Context context) {
        super(context);
    }
}
