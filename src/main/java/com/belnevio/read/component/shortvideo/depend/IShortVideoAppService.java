package com.belnevio.read.component.shortvideo.depend;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import app.widget.scheme.SchemeTarget;

/**
 * What the short video component needs from the host app: its context, the current activity,
 * the theme and local broadcasts. Looked up through ServiceLocator.
 */
public interface IShortVideoAppService extends SchemeTarget {

    Application context();

    Activity getCurrentActivity();

    Activity currentActivityOrNull();

    boolean isNightTheme();

    void sendLocalBroadcast(Intent intent);

    void registerLocalReceiver(BroadcastReceiver receiver, String... actions);

    void unregisterLocalReceiver(BroadcastReceiver... receivers);
}
