/*
 * Registers HorizonCellData with HorizonListItemHolderCreator, so each cell of exactly that class
 * is shown in a HorizonListItemHolder.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.HorizonListItemHolder;

public final class HorizonListItemHolderFactory extends HolderFactory<HorizonListItemHolder.HorizonCellData> {
    public HorizonListItemHolderFactory() {
        super(HorizonListItemHolder.HorizonCellData.class, HorizonListItemHolderCreator.instance);
    }
}
