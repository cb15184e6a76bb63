/*
 * Supplies the chapter-end recommend page in two steps. createView builds a
 * ComicChapterEndRecommendLayout sized to the device's real screen height. createHolder then wraps
 * the resulting view in a ChapterEndPageRecommendViewHolder bound to the same reader.
 */
package app.comic.reader.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.comic.ComicReader;
import app.comic.listener.HolderFactory;
import app.image.ScreenUtils;

import com.belnevio.comic.lib.recycler.ComicViewHolder;
import com.fenrivel.novel.feature.comic.provider.pagehandler.ChapterEndPageRecommendViewHolder;
import com.fenrivel.novel.feature.comic.recommend.chapterend.ComicChapterEndRecommendLayout;

public final class ChapterEndViewHolderFactory implements HolderFactory {
    public final ComicReader client;

    public ChapterEndViewHolderFactory(ComicReader client) {
        this.client = client;
    }

    @Override
    public View createView(ViewGroup parent) {
        int screenHeight = ScreenUtils.getRealScreenHeight(parent.getContext());
        Context context = parent.getContext();
        FrameLayout frameLayout = new ComicChapterEndRecommendLayout(context, this.client, screenHeight);
        // The view is tagged with a fixed string, so any lookup by tag must use exactly this text.
        frameLayout.setTag("ChapterEndRecommendLayoutV2");
        return frameLayout;
    }

    @Override
    public ComicViewHolder createHolder(View itemView) {
        return new ChapterEndPageRecommendViewHolder(this.client, itemView);
    }
}
