/*
 * Zero-argument factory that returns a new UgMsgHolder; UgMsgHolder uses it to build its lazily
 * created shared instance.
 */
package app.ug.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UgMsgFactory extends Lambda<UgMsgHolder> implements Function0<UgMsgHolder> {

    public static final UgMsgFactory INSTANCE = new UgMsgFactory();

    public UgMsgFactory() {
        super(0);
    }

    @Override
    public final UgMsgHolder invoke() {
        return new UgMsgHolder(null);
    }
}
