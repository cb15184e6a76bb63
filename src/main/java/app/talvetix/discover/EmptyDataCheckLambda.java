/*
 * Checks a (scene, list) pair and returns an Exception when the second element is null or empty,
 * and null otherwise. Callers treat a non-null return as a failure. INSTANCE is a shared stateless
 * instance.
 */
package app.talvetix.discover;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

import app.util2.AppUtils;

// 数据为空时返回异常，否则返回 null
public final class EmptyDataCheckLambda extends Lambda implements Function1 {
    public static final EmptyDataCheckLambda INSTANCE = new EmptyDataCheckLambda();

    public EmptyDataCheckLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Pair it = (Pair) o;
        return AppUtils.isNullOrEmpty((Collection) it.getSecond()) ? new Exception("request success but parse empty data") : null;
    }
}
