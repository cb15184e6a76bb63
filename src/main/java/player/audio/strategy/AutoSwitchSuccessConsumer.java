/*
 * Receives the PlayAddress that the play-info chain emits and routes it. An address tagged
 * "autoSwitchToTts" causes a log entry, an attempt to switch the current item to TTS through
 * GlobalPlayManager, and a toast. Any other address, null included, goes to the listener as a
 * success.
 */
package player.audio.strategy;

import app.image.LogUtils;
import app.image.ToastUtils;
import app.play.address.PlayAddressListener;
import app.play.address.PlayAddress;
import app.play.address.PlayRequest;
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AutoSwitchSuccessConsumer<T> implements Consumer<PlayAddress> {
    /**
     * Supplies the play list id and item id for the log line, and the item id for the TTS switch.
     */
    public final PlayRequest reqOfPlayAddress;
    /**
     * May be null, in which case an ordinary address is dropped without any callback.
     */
    public final PlayAddressListener listener;

    public AutoSwitchSuccessConsumer(String str, PlayRequest playRequest, PlayAddressListener playAddressListener) {
        this.reqOfPlayAddress = playRequest;
        this.listener = playAddressListener;
    }

    @Override
    public void accept(PlayAddress playAddress) {
        PlayAddress playAddress2 = playAddress;
        // A null address gives a null tag, so it fails this comparison and falls through to the
        // listener branch.
        if (Intrinsics.areEqual(playAddress2 != null ? playAddress2.tag : null, "autoSwitchToTts")) {
            StringBuilder sb = new StringBuilder();
            sb.append("liveAudioBook audioAvailability is ");
            sb.append(playAddress2.source);
            sb.append(", autoSwitchToTtsWhenErr! bookid:");
            sb.append(this.reqOfPlayAddress.playList.getListId());
            sb.append(", itemId:");
            sb.append(this.reqOfPlayAddress.itemId);
            LogUtils.i("Audio-Live", sb.toString());
            GlobalPlayManager.Companion companion = GlobalPlayManager.Companion;
            // The toast on the next line is shown whether or not the switch succeeded. Only after
            // that does a failed switch throw. RxJava's subscribe then passes the exception to the
            // subscription's error consumer.
            boolean switched = GlobalPlayManager.trySwitchToTts$default(GlobalPlayManager.getInstance(), this.reqOfPlayAddress.itemId, false, 0.0f, 6);
            ToastUtils.showResToast(R.string.read_audio_book_popup_01);
            if (!switched) {
                throw new IllegalArgumentException("this chapter has no LiveAudio && switch to tts failed");
            }
            // Returning here means the listener never gets onSuccess for the TTS-switch marker.
            return;
        }
        PlayAddressListener playAddressListener = this.listener;
        if (playAddressListener != null) {
            playAddressListener.onSuccess(playAddress2, true);
        }
    }
}
