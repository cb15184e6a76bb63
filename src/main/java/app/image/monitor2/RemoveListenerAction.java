package app.image.monitor2;

import java.util.Set;

import z.Unit;
import z.x.b.Function1;
import z.x.c.Intrinsics;
import z.x.c.Lambda;
import z.x.c.ObjectRef;

public final class RemoveListenerAction extends Lambda implements Function1 {
    public final ObjectRef<b.c.g1.a.a.b_2> $holder;

    public RemoveListenerAction(ObjectRef<b.c.g1.a.a.b_2> holder) {
        super(1);
        this.$holder = holder;
    }

    @Override // z.x.b.Function1
    public Object invoke(Object obj) {
        Set<b.c.g1.c.f> set;
        b.c.g1.c.e_2 it = (b.c.g1.c.e_2) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        b.c.g1.a.a.b_2 target = this.$holder.element;
        if (!(target == null || (set = target.b) == null)) {
            set.remove(it);
        }
        return Unit.INSTANCE;
    }
}
