/*
 * Routes a click on the player's back control to AudioPlayFragment.onReadBookClicked, passing the
 * fragment held since construction and the fixed source tag back_book.
 */
package app.audio.player.listener;

import android.view.View;

import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

public final class BackClickListener implements View.OnClickListener {

    private final AudioPlayFragment fragment;

    public BackClickListener(AudioPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AudioPlayFragment.onReadBookClicked(this.fragment, "back_book");
    }
}
