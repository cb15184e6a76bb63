/*
 * Sends a click on the player panel to AudioPlayFragment.handlePanelClick for the held fragment,
 * ignoring which view was clicked. It behaves the same as FragmentDetailClickListener.
 */
package app.audio.player.listener;

import android.view.View;

import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

public final class PlayerPanelClickListener implements View.OnClickListener {
    public final AudioPlayFragment fragment;

    public PlayerPanelClickListener(AudioPlayFragment audioPlayFragment) {
        this.fragment = audioPlayFragment;
    }

    @Override
    public final void onClick(View view) {
        AudioPlayFragment.handlePanelClick(this.fragment);
    }
}
