/*
 * Responds to a page-turn mode change by working out a scroll orientation from the mode's ordinal.
 * It applies that orientation to the layout's overscroll view when one is present. For orientation
 * 0 it also refreshes the tip text, using the comic config's full-screen flag.
 */
package comic.reader.anim;

import app.comic.event.PageTurnMode;
import app.comic.listener.ReaderSettings;

import com.belnevio.comic.lib.ui.firstLastTips.HorizontalAndVerticalScrollView;
import com.fenrivel.novel.feature.comic.ui.ComicViewLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * 切换翻页模式时，调整滚动视图的方向
 */
public final class ComicViewPageTurnListener implements ReaderSettings.Listener {
    public final ComicViewLayout comicViewLayout;

    public ComicViewPageTurnListener(ComicViewLayout comicViewLayout) {
        super();
        this.comicViewLayout = comicViewLayout;
    }

    @Override
    public void onChanged(PageTurnMode pageTurnMode) {
        Intrinsics.checkNotNullParameter(pageTurnMode, "pageTurnMode");
        int orientation;
        // The mapping depends on declaration order. Ordinals 1 and 2 give orientation 0, and every
        // other ordinal, including 0, gives 1. For example, ordinal 2 gives 0. Reordering
        // PageTurnMode's constants changes the result.
        switch (pageTurnMode.ordinal()) {
            case 1:
            case 2:
                orientation = 0;
                break;
            default:
                orientation = 1;
                break;
        }

        HorizontalAndVerticalScrollView scrollView;
        ComicViewLayout layout;
        if (orientation == 0) {
            scrollView = this.comicViewLayout.overScrollView;
            // When overScrollView is null, no orientation is set, but the tip text below is still
            // refreshed.
            if (scrollView != null) {
                scrollView.setOrientation(0);
            }

            layout = this.comicViewLayout;
            // Only the orientation-0 branch refreshes the tip text. It reads isFullScreen from the
            // layout's client config.
            layout.updateTipText(layout.getComicClient().comicConfig.isFullScreen());
        } else {
            scrollView = this.comicViewLayout.overScrollView;
            if (scrollView != null) {
                scrollView.setOrientation(1);
            }
        }
    }
}
