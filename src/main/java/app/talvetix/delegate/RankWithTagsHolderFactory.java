/*
 * Pairs RankWithTagsData cells with RankWithTagsHolder, which is built through the shared
 * RankWithTagsHolderCreator.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.category.RankWithTagsHolder;

public final class RankWithTagsHolderFactory extends HolderFactory<RankWithTagsHolder.RankWithTagsData> {
    public RankWithTagsHolderFactory() {
        super(RankWithTagsHolder.RankWithTagsData.class, RankWithTagsHolderCreator.instance);
    }
}
