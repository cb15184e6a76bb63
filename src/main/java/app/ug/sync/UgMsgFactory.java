package app.ug.sync;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Zero-argument factory that instanceLazy calls to create the single UgMsgHolder.
 */
public final class UgMsgFactory extends Lambda implements Function0<UgMsgHolder> {

    public static final UgMsgFactory INSTANCE = new UgMsgFactory();

    public UgMsgFactory() {
        super(0);
    }

    @Override
    public final UgMsgHolder invoke() {
        return new UgMsgHolder(null);
    }
}
