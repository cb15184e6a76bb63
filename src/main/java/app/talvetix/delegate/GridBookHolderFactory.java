/*
 * Registers GridBookCellData as the cell class whose holders come from GridBookHolderCreator.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.grid.GridBookHolder;

public final class GridBookHolderFactory extends HolderFactory<GridBookHolder.GridBookCellData> {
    public GridBookHolderFactory() {
        super(GridBookHolder.GridBookCellData.class, GridBookHolderCreator.instance);
    }
}
