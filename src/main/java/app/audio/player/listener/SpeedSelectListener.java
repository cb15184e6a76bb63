/*
 * Applies a speed chosen in AudioSpeedDialog. It records the index on the fragment, saves the
 * matching value from AudioConfigManager.toneIds for the current book, pushes that value to the
 * player if one exists, and reports two events: click_player, and click_player_config carrying the
 * label from speedValues at the same index.
 */
package app.audio.player.listener;

import analytics.event.Params;
import app.audio.manager.AudioConfigManager;
import app.audio.playback.AudioSdkManager;
import app.audio.speed.AudioSpeedDialog;
import app.play.manager.PlayManager;
import app.play.manager.player.Player;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedSelectListener implements AudioSpeedDialog.OnSpeedSelectedListener {

    private final AudioPlayFragment fragment;

    public SpeedSelectListener(AudioPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSpeedSelected(int index) {
        // The index is stored first because every later lookup reads it back from the fragment; it
        // must lie within the bounds of toneIds and speedValues or get throws
        // IndexOutOfBoundsException.
        this.fragment.speedIndex = index;
        AudioConfigManager instance = AudioConfigManager.Companion.getInstance();
        String currentBookId = this.fragment.bookId;
        List<Integer> toneIds = AudioConfigManager.toneIds;
        instance.saveSpeed(currentBookId, toneIds.get(this.fragment.speedIndex).intValue());
        AudioSdkManager audioSdkManager = AudioSdkManager.Instance;
        // Same value as the one saved above, e.g. index 2 yields toneIds.get(2) in both places.
        int speed = toneIds.get(this.fragment.speedIndex).intValue();
        AudioSdkManager.logger.log(4, "setPlaySpeed: " + speed);
        PlayManager playManager = (PlayManager) PlayManager.getInstance();
        Player player = playManager.player;
        // With no player yet, neither playSpeed nor the player is changed here; the speed is still
        // saved per book above.
        if (player != null) {
            playManager.playSpeed = speed;
            player.setPlaySpeed(speed);
        }
        String bookId = this.fragment.bookId;
        String chapterId = this.fragment.chapterId;
        Intrinsics.checkNotNullParameter("speed", "position");
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("group_id", chapterId);
        params.put("clicked_content", "speed");
        ReportManager.reportEvent("click_player", params);
        AudioPlayFragment audioPlayFragment = this.fragment;
        String bookId2 = audioPlayFragment.bookId;
        String chapterId2 = audioPlayFragment.chapterId;
        String selectMode = AudioConfigManager.speedValues.get(audioPlayFragment.speedIndex);
        Intrinsics.checkNotNullParameter("speed", "position");
        Intrinsics.checkNotNullParameter(selectMode, "selectMode");
        Params params2 = new Params();
        params2.put("book_id", bookId2);
        params2.put("group_id", chapterId2);
        params2.put("clicked_content", "speed");
        params2.put("selected_mode", selectMode);
        ReportManager.reportEvent("click_player_config", params2);
    }
}
