/*
 * Runs when the catalogue item reports it has loaded, refreshing the fragment's chapter title,
 * then its previous/next state, then its next button.
 */
package app.audio.player.listener;

import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

public final class CatalogueDialogCallbackImpl implements AudioCatalogItem.CatalogLoadListener {

    private final AudioPlayFragment fragment;

    public CatalogueDialogCallbackImpl(AudioPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded() {
        AudioPlayFragment.refreshChapterTitle(this.fragment, null, 1);
        this.fragment.updatePrevNextState();
        this.fragment.updateNextButton();
    }
}
