/*
 * Maps InfiniteHeaderData cells to InfiniteHeaderHolder and creates a fresh
 * InfiniteHeaderHolderCreator per factory, so each holder receives the TabScene given here.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteHeaderHolder;
import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.jvm.internal.Intrinsics;

public final class InfiniteHeaderHolderFactory extends HolderFactory<InfiniteHeaderHolder.InfiniteHeaderData> {
    public InfiniteHeaderHolderFactory(TabScene tabScene) {
        super(InfiniteHeaderHolder.InfiniteHeaderData.class, new InfiniteHeaderHolderCreator(tabScene));
        Intrinsics.checkNotNullParameter(tabScene, "tabScene");
    }
}
