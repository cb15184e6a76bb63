package app.novel.biz.sync.manager;

import app.elberia.model.SyncData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A handler registered with SyncManager for one sync type: hands the data string of each sync
 * message of that type to its block.
 */
public final class SyncBlock {
    public final Function1<? super String, ?> block;

    public SyncBlock(Function1<? super String, ?> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.block = block;
    }

    public void handle(SyncData data) {
        block.invoke(data.getData());
    }
}
