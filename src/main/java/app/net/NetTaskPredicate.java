/*
 * Singleton one-argument function that returns a boxed true when its NetTask argument is a
 * FilterTask. A null argument fails the not-null check rather than returning false.
 */
package app.net;

import app.net.filter.FilterTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetTaskPredicate extends Lambda implements Function1 {

    public static final NetTaskPredicate INSTANCE = new NetTaskPredicate();

    public Object invoke(Object t) {
        NetTask it = (NetTask)t;
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof FilterTask;
    }

    public NetTaskPredicate() {
        super(1);
    }
}
