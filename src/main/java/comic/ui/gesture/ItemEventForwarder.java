/*
 * Reports reading progress whenever the comic layout's page changes: the new page's chapter id and
 * page index go to the client's comic provider, which is cast to ComicProgressSession.
 */
package comic.ui.gesture;

import app.comic.callback.EventListener;
import app.comic.event.LoadingPageData;
import app.comic.event.PageChangedArgs;
import app.comic.event.ProgressData;

import com.belnevio.comic.lib.view.AbsComicLayout;

import comic.chapter.ComicProgressSession;

import kotlin.jvm.internal.Intrinsics;

public final class ItemEventForwarder<T> implements EventListener<PageChangedArgs> {

    // 原始 layout 对象
    public final AbsComicLayout layout;

    public ItemEventForwarder(AbsComicLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onEvent(PageChangedArgs o) {
        PageChangedArgs args = o;
        Intrinsics.checkParameterIsNotNull(args, "it");
        // Loading placeholder pages report nothing; a provider of any other type would throw
        // ClassCastException.
        if (!(args.newPageData instanceof LoadingPageData)) {
            ((ComicProgressSession) layout.getComicClient().comicProvider).reportProgress(new ProgressData(args.newPageData.chapterId, args.newPageData.pageIndex));
        }
    }
}
