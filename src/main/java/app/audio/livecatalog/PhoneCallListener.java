/*
 * Pauses audio when a phone call rings or is answered, and clears the paused-for-call flag when
 * the line goes idle. The flag is isRequesting, on the shared GlobalPlayManager.
 */
package app.audio.livecatalog;

import android.telephony.PhoneStateListener;

import app.audio.playback.AudioSdkManager;

import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCallListener extends PhoneStateListener {

    public final GlobalPlayManager playManager;

    public PhoneCallListener(GlobalPlayManager playManager) {
        this.playManager = playManager;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        GlobalPlayManager.logger.log(4, "onCallStateChanged:" + state);
        // Android call states are 0 for idle, 1 for ringing and 2 for off-hook; any other value is
        // ignored.
        if (state != 0) {
            // ringing or off-hook: pause playback and remember it
            if (state == 1 || state == 2) {
                AudioSdkManager sdkManager = AudioSdkManager.INSTANCE;
                if (sdkManager.isPlaying()) {
                    GlobalPlayManager.logger.log(4, "current playing, trigger pause");
                    sdkManager.pause();
                    // Set only when this listener actually paused playback, so a player that was
                    // already paused is not marked.
                    this.playManager.isRequesting = true;
                }
            }
        } else {
            // When the call ends with the flag set and the player still paused, only a log line is
            // written and playback is not resumed.
            if (this.playManager.isRequesting && AudioSdkManager.INSTANCE.isPaused()) {
                GlobalPlayManager.logger.log(4, "phone call end, trigger resume but do nothing");
            }
            this.playManager.isRequesting = false;
        }
    }
}
