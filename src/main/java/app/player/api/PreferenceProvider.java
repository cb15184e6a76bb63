/*
 * Supplies SharedPreferences for a Context and a string argument, and is released through
 * onRelease.
 */
package app.player.api;

import android.content.Context;
import android.content.SharedPreferences;

import video.player.listener.LifecycleListener;

public interface PreferenceProvider extends LifecycleListener {

    SharedPreferences getPreferences(Context context, String str);
}
