/*
 * Opens the playback speed picker from the player. On each click with an attached activity it
 * builds a new AudioSpeedDialog, wires a SpeedSelectListener bound to the same fragment,
 * preselects the fragment's current speedIndex and shows it; without an activity the click is
 * ignored.
 */
package app.audio.player.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.audio.speed.AudioSpeedDialog;

import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedDialogOpenListener implements View.OnClickListener {

    private final AudioPlayFragment fragment;

    public SpeedDialogOpenListener(AudioPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final FragmentActivity safeActivity = this.fragment.getActivity();
        if (safeActivity != null) {
            AudioPlayFragment audioPlayFragment = this.fragment;
            int DEFAULT_FLAG = AudioPlayFragment.DEFAULT_FLAG;
            Objects.requireNonNull(audioPlayFragment);
            AudioSpeedDialog audioSpeedDialog = new AudioSpeedDialog(safeActivity);
            SpeedSelectListener listener = new SpeedSelectListener(audioPlayFragment);
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Choices made in the dialog come back through this listener, which updates the
            // fragment's speedIndex and the player.
            audioSpeedDialog.listener = listener;
            audioSpeedDialog.selectedIndex = audioPlayFragment.speedIndex;
            audioSpeedDialog.show();
        }
    }
}
