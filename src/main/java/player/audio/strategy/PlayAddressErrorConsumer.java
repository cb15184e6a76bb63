/*
 * Handles failures of the play-address chain. When the player entrance is "audio_control", it
 * first flags a play error on the notification. It then reports the failure to the listener with
 * code -103 and the throwable's text.
 */
package player.audio.strategy;

import app.play.address.PlayAddressListener;
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;
import com.fenrivel.novel.feature.audio.global.GlobalPlayerControlLayout;
import com.fenrivel.novel.feature.audio.impl.NotificationImpl;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayAddressErrorConsumer<T> implements Consumer<Throwable> {
    public final PlayAddressListener listener;

    public PlayAddressErrorConsumer(PlayAddressListener playAddressListener) {
        this.listener = playAddressListener;
    }

    @Override
    public void accept(Throwable th) {
        GlobalPlayManager.Companion companion = GlobalPlayManager.Companion;
        GlobalPlayManager manager = GlobalPlayManager.getInstance();
        GlobalPlayerControlLayout playerControlLayout = manager.playerLayout;

        // The entrance comes from the control layout when one exists, otherwise from the manager's
        // pending entrance, so the flag can be set before a layout is attached.
        if (Intrinsics.areEqual(playerControlLayout != null ? playerControlLayout.getPlayEntrance() : manager.pendingEntrance, "audio_control")) {
            NotificationImpl instance = NotificationImpl.INSTANCE;
            // Static flag that is only ever set to true here, never cleared.
            NotificationImpl.hasPlayError = true;
        }

        // A null listener means the failure is recorded only through the notification flag.
        PlayAddressListener playAddressListener = this.listener;
        if (playAddressListener != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("getPlayAddress failed!: ");
            // Uses th.toString(). For example, a failed TTS switch gives "getPlayAddress failed!:
            // java.lang.IllegalArgumentException: this chapter has no LiveAudio && switch to tts
            // failed".
            sb.append(th);
            playAddressListener.onFail(-103, sb.toString());
        }
    }
}
