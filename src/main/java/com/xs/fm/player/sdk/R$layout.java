/*
 * Holds the generated integer id of the notification_audio_square layout resource.
 */
package com.xs.fm.player.sdk;

public final class R$layout {

    public static final int notification_audio_square = 2114256906;

    private R$layout() {}
}
