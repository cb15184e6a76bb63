/*
 * Packs a holder's bindItem call, with its payload and position, into a no-argument function so
 * the bind can be passed as a Function0 and run later. Invoking it binds and returns Unit.
 */
package monitor.analyse.recyclerview;

import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRecyclerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindHolderAction extends Lambda implements Function0 {
    public final int position;
    public final Object payload;
    public final AbsMonitorRecyclerViewHolder holder;

    @Override
    public Object invoke() {
        holder.bindItem(payload, position);
        return Unit.INSTANCE;
    }

    public BindHolderAction(AbsMonitorRecyclerViewHolder holder, Object payload, int position) {
        super(0);
        this.holder = holder;
        this.payload = payload;
        this.position = position;
    }
}
