/*
 * An RxJava Action that, when it runs, looks up the layoutUpdateAlerts container through the
 * book-end layout's view cache and makes it clickable.
 */
package app.comic.bookend.action;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrivel.novel.feature.comic.R;
import com.fenrivel.novel.feature.comic.recommend.bookend.AbsComicBookEndLayout;

import io.reactivex.functions.Action;

public final class ClickableAlertRunnable implements Action {
    public final AbsComicBookEndLayout layout;

    public ClickableAlertRunnable(AbsComicBookEndLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        ((ConstraintLayout) layout.findCachedView(R.id.layoutUpdateAlerts)).setClickable(true);
    }
}
