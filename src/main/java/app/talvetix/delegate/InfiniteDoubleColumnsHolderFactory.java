package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteDoubleColumnsHolder;
import com.fenrivel.novel.rpc.model.TabScene;

import z.x.c.Intrinsics;

public final class InfiniteDoubleColumnsHolderFactory extends HolderFactory<InfiniteDoubleColumnsHolder.InfiniteDoubleColumnsData> {
    public InfiniteDoubleColumnsHolderFactory(TabScene tabScene) {
        // The creator receives tabScene before the check below runs, because super must come
        // first.
        super(InfiniteDoubleColumnsHolder.InfiniteDoubleColumnsData.class, new InfiniteDoubleColumnsHolderCreator(tabScene));
        Intrinsics.g(tabScene, "tabScene");
    }
}
