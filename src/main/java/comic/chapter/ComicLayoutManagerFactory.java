/*
 * Picks the list layout for the comic reader from the page turn mode. It builds a
 * FizzoComicLayoutManager bound to the given recycler view and reader client. Each call creates a
 * new manager, so a mode change gets a fresh layout rather than a reused one.
 */
package comic.chapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.comic.ComicReader;
import app.comic.event.PageTurnMode;
import app.comic.listener.LayoutManagerFactory;
import com.belnevio.comic.lib.recycler.ComicRecyclerView;
import com.fenrivel.novel.feature.comic.provider.FizzoComicLayoutManager;

public final class ComicLayoutManagerFactory implements LayoutManagerFactory {
    @NonNull
    public final ComicReader comicClient;
    @NonNull
    public final ComicRecyclerView comicRecyclerView;

    public ComicLayoutManagerFactory(@NonNull ComicReader comicClient, @NonNull ComicRecyclerView comicRecyclerView) {
        this.comicClient = comicClient;
        this.comicRecyclerView = comicRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutManager createLayoutManager(@NonNull PageTurnMode pageTurnMode) {
        // ordinals 1 and 2 page horizontally (2 reversed), 0 and 3 scroll vertically
        switch (pageTurnMode.ordinal()) {
            case 1:
                // The third argument is the reverse flag, false here. Only the case below passes
                // true.
                return new FizzoComicLayoutManager(comicRecyclerView.getContext(), FizzoComicLayoutManager.HORIZONTAL, false,
                        comicRecyclerView, comicClient);
            case 2:
                return new FizzoComicLayoutManager(comicRecyclerView.getContext(), FizzoComicLayoutManager.HORIZONTAL, true,
                        comicRecyclerView, comicClient);
            case 0:
            case 3:
                return new FizzoComicLayoutManager(comicRecyclerView.getContext(), FizzoComicLayoutManager.VERTICAL, false,
                        comicRecyclerView, comicClient);
            default:
                // This branch is reached only for an ordinal outside 0 to 3, that is, a
                // PageTurnMode constant that has no case here.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
