/*
 * Immutable pair of an int type code and a block object, rejecting a null block object when
 * constructed.
 */
package reader.args;

import kotlin.jvm.internal.Intrinsics;

public final class BlockArgs {
    public final int type;
    public final Object blockObject;
    public BlockArgs(int type, Object blockObject) {
        Intrinsics.checkNotNullParameter(blockObject, "blockObject");
        this.type = type;
        this.blockObject = blockObject;
    }
}
