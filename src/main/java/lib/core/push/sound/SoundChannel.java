package lib.core.push.sound;

import android.os.Handler;

/**
 * A notification channel with a custom sound; its handler is where the sound's callbacks run.
 */
public class SoundChannel {
    public final String channelId;
    public Handler handler;

    public SoundChannel(String channelId) {
        this.channelId = channelId;
    }
}
