/*
 * Sends CompactBookListData cells to Grid4x2CompactHolderCreator, which builds
 * Grid4x2CompactItemHolderFactory$1$1 holders rather than a GridFourColumnHolder.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.GridFourColumnHolder;

public final class Grid4x2CompactHolderFactory extends HolderFactory<GridFourColumnHolder.CompactBookListData> {
    public Grid4x2CompactHolderFactory() {
        super(GridFourColumnHolder.CompactBookListData.class, Grid4x2CompactHolderCreator.instance);
    }
}
