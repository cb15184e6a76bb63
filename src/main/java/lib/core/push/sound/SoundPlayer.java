/*
 * Plays a sound file through a new MediaPlayer on each call and serves as a download callback,
 * playing the file once its download succeeds and only logging the url of a failed one.
 */
package lib.core.push.sound;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays a downloaded notification sound, and plays it once its download is done.
 */
public class SoundPlayer implements SoundCallback {

    /**
     * Prepares synchronously on the calling thread; the player releases itself on completion, or
     * at once if setting the source, preparing or starting throws.
     */
    public void play(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.prepare();
            player.start();
        } catch (Throwable e) {
            Log.w("SoundPlayer", "play " + path + " failed: " + e);
            player.release();
        }
    }

    @Override
    public void onSoundReady(String path) {
        play(path);
    }

    @Override
    public void onSoundFailed(String url) {
        Log.w("SoundPlayer", "download " + url + " failed");
    }
}
