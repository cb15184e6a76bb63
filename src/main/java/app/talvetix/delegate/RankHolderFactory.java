/*
 * Registers RankCellData cells so the list builds them with RankHolder, through RankHolderCreator.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.rank.RankHolder;

public final class RankHolderFactory extends HolderFactory<RankHolder.RankCellData> {
    public RankHolderFactory() {
        super(RankHolder.RankCellData.class, RankHolderCreator.instance);
    }
}
