/*
 * Dismisses a comic reader guide on click. It records in the reader's preferences that the guide
 * has been shown and disables the clicked view so it stops taking clicks. It then fades the view
 * out over 400 ms with an ease-in-out curve, and GuideFadeListener handles the end of the fade
 * with the guide view.
 */
package app.comic.reader.guide;

import android.view.View;

import app.anim.CubicBezierInterpolator;
import comic.chapter.ComicReaderConfig;

import com.fenrivel.novel.feature.comic.ui.widget.guide.AbsComicGuideView;

public final class ComicGuideClickListener implements View.OnClickListener {
    public final ComicReaderConfig host;
    public final AbsComicGuideView guideView;

    public ComicGuideClickListener(ComicReaderConfig readerConfig, AbsComicGuideView absGuideView) {
        this.host = readerConfig;
        this.guideView = absGuideView;
    }

    @Override
    public final void onClick(View v) {
        ComicReaderConfig oldReaderConfig = this.host;
        // With a null config the fade still runs, but the shown flag is not saved, so the guide
        // may appear again.
        if (oldReaderConfig != null) {
            oldReaderConfig.prefs.edit().putBoolean("comic_reader_has_show_guide", true).apply();
        }
        View oldView = v;
        oldView.setEnabled(false);
        float alphaValue = 0.0f;
        oldView.animate().alpha(alphaValue).setDuration(400L).setInterpolator(new CubicBezierInterpolator(0.66d, 0.0d, 0.34d, 1.0d)).setListener(new GuideFadeListener(oldView, this.guideView));
    }
}
