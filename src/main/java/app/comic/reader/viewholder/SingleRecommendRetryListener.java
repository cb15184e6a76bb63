/*
 * Connects the common layout's retry click to the single-recommend holder, so tapping retry calls
 * loadRecommendData again.
 */
package app.comic.reader.viewholder;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.comic.provider.pagehandler.SingleRecommendViewHolder;

public final class SingleRecommendRetryListener implements CommonLayout.OnErrorClickListener {
    public final SingleRecommendViewHolder holder;

    public SingleRecommendRetryListener(SingleRecommendViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onRetryClick() {
        holder.loadRecommendData();
    }
}
