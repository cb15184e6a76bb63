/*
 * Registers InfiniteDoubleColumnsData with a new creator bound to the given TabScene, so every
 * holder made by one factory shares the flags derived from that scene.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteDoubleColumnsHolder;
import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.jvm.internal.Intrinsics;

public final class InfiniteDoubleColumnsHolderFactory extends HolderFactory<InfiniteDoubleColumnsHolder.InfiniteDoubleColumnsData> {
    public InfiniteDoubleColumnsHolderFactory(TabScene tabScene) {
        super(InfiniteDoubleColumnsHolder.InfiniteDoubleColumnsData.class, new InfiniteDoubleColumnsHolderCreator(tabScene));
        Intrinsics.checkNotNullParameter(tabScene, "tabScene");
    }
}
