/*
 * One-argument function removing the given listener from GlobalControllerListeners.listeners, but
 * only while the captured holder's DraweeConfig element is non-null and that set exists; it always
 * returns Unit.
 */
package app.image.monitor2;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class RemoveListenerAction extends Lambda implements Function1 {
    public final ObjectRef<com.facebook.drawee.backends.pipeline.DraweeConfig> $holder;

    public RemoveListenerAction(ObjectRef<com.facebook.drawee.backends.pipeline.DraweeConfig> holder) {
        super(1);
        this.$holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Set<b.c.g1.c.f> set;
        b.c.g1.c.e_2 it = (b.c.g1.c.e_2) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The holder's element is read at each call, not at construction, so a config set into the
        // ref later still counts.
        com.facebook.drawee.backends.pipeline.DraweeConfig target = this.$holder.element;
        if (!(target == null || (set = GlobalControllerListeners.listeners) == null)) {
            set.remove(it);
        }
        return Unit.INSTANCE;
    }
}
