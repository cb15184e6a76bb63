/*
 * Sends DefaultBookListData cells to GridFourColumnHolderCreator; CompactBookListData, which is
 * also nested in GridFourColumnHolder, is registered separately by Grid4x2CompactHolderFactory.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.GridFourColumnHolder;

public final class GridFourColumnHolderFactory extends HolderFactory<GridFourColumnHolder.DefaultBookListData> {
    public GridFourColumnHolderFactory() {
        super(GridFourColumnHolder.DefaultBookListData.class, GridFourColumnHolderCreator.instance);
    }
}
