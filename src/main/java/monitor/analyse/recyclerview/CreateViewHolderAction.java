/*
 * Packs an adapter's createHolder call, with its parent and int argument, into a no-argument
 * function so holder creation can be passed as a Function0. Invoking it returns whatever
 * createHolder returns.
 */
package monitor.analyse.recyclerview;

import android.view.ViewGroup;

import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRvAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateViewHolderAction extends Lambda implements Function0 {
    public final ViewGroup parent;
    public final int position;
   public final AbsMonitorRvAdapter adapter;

    @Override
    public Object invoke() {
        return adapter.createHolder(parent, position);
    }

    public CreateViewHolderAction(AbsMonitorRvAdapter adapter, ViewGroup parent, int position) {
        super(0);
        this.adapter = adapter;
        this.parent = parent;
        this.position = position;
    }
}
