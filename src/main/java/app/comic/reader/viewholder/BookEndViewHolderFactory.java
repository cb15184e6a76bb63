/*
 * Builds the view holder for a comic's book-end page. The book key from getBookKey picks either
 * the double-recommend layout or the single-recommend V2 layout. Either layout is wrapped in a
 * BookEndViewHolder together with the reader, the same key and the vertical-paging flag.
 */
package app.comic.reader.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import app.comic.ComicReader;
import app.comic.event.PageTurnMode;
import app.comic.listener.ViewHolderCreator;
import app.comic.page.loader.ComicPageUtilsKt;

import com.belnevio.comic.lib.recycler.ComicViewHolder;
import com.fenrivel.novel.feature.comic.provider.pagehandler.BookEndViewHolder;
import com.fenrivel.novel.feature.comic.recommend.bookend.ComicBookEndDoubleRecommendLayout;
import com.fenrivel.novel.feature.comic.recommend.bookend.ComicBookEndSingleRecommendLayoutV2;

import kotlin.jvm.internal.Intrinsics;

public final class BookEndViewHolderFactory implements ViewHolderCreator {
    public final ComicReader client;

    public BookEndViewHolderFactory(ComicReader client) {
        this.client = client;
    }

    @Override
    public ComicViewHolder onCreateViewHolder(ViewGroup parent) {
        String key = ComicPageUtilsKt.getBookKey(client);
        // "1" selects the double recommend layout
        boolean isDoubleRecommend = Intrinsics.areEqual(key, "1");
        // isLive is true only when the page turn mode is TURN_UP_DOWN. The single layout receives
        // it in its constructor, while the double layout gets it only through the holder.
        boolean isLive = client.comicConfig.getPageTurnMode() == PageTurnMode.TURN_UP_DOWN;
        ComicViewHolder viewHolder;
        if (isDoubleRecommend) {
            Context context = parent.getContext();
            viewHolder = new BookEndViewHolder(this.client, new ComicBookEndDoubleRecommendLayout(context, null, 0, 6), key, isLive);
        } else {
            Context context = parent.getContext();
            viewHolder = new BookEndViewHolder(this.client, new ComicBookEndSingleRecommendLayoutV2(context, isLive), key, isLive);
        }
        return viewHolder;
    }
}
