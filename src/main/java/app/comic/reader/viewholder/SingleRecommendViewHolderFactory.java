/*
 * Builds a SingleRecommendViewHolder for the comic reader. It creates a
 * ComicSingleRecommendLayoutV2 from the parent's context and passes the device's real screen
 * height both to that layout and to the holder.
 */
package app.comic.reader.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import app.comic.ComicReader;
import app.comic.listener.ViewHolderCreator;
import app.image.ScreenUtils;

import com.belnevio.comic.lib.recycler.ComicViewHolder;
import com.fenrivel.novel.feature.comic.provider.pagehandler.SingleRecommendViewHolder;
import com.fenrivel.novel.feature.comic.recommend.singlepage.ComicSingleRecommendLayoutV2;

public final class SingleRecommendViewHolderFactory implements ViewHolderCreator {
    public final ComicReader client;

    public SingleRecommendViewHolderFactory(ComicReader client) {
        this.client = client;
    }

    @Override
    public ComicViewHolder onCreateViewHolder(ViewGroup parent) {
        // Read once, so the layout and the holder receive the same height value.
        int screenHeight = ScreenUtils.getRealScreenHeight(parent.getContext());
        Context context = parent.getContext();
        return new SingleRecommendViewHolder(this.client, new ComicSingleRecommendLayoutV2(context, this.client, screenHeight), screenHeight, null, 8);
    }
}
