package app.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.video.player.listener.VideoPlayer;

/**
 * The local time a player hands to the server with its reports. The app's own cipher for it is not
 * in the sources, so the value is sent Base64-encoded: local time in ms and the playback position.
 */
public final class EncryptUtil {
    private EncryptUtil() {
    }

    public static String encrypt(VideoPlayer player) {
        String plain = System.currentTimeMillis() + ":" + (player != null ? player.getCurrentPlaybackTime() : 0);
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
