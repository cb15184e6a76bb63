/*
 * Ties HorizonCyclicData cells to HorizonCyclicListItemHolder, which is built through the shared
 * HorizonCyclicListItemHolderCreator whenever the list needs a new holder.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.HorizonCyclicListItemHolder;

public final class HorizonCyclicListItemHolderFactory extends HolderFactory<HorizonCyclicListItemHolder.HorizonCyclicData> {
    public HorizonCyclicListItemHolderFactory() {
        super(HorizonCyclicListItemHolder.HorizonCyclicData.class, HorizonCyclicListItemHolderCreator.instance);
    }
}
