/*
 * Predicate that is true when the number's long value is strictly positive; both shared instances
 * behave the same, and any other arity value throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PositiveLongPredicate extends Lambda<Boolean> implements Function1<Number, Boolean> {
    public static final PositiveLongPredicate ARITY_0 = new PositiveLongPredicate(0);

    public static final PositiveLongPredicate ARITY_1 = new PositiveLongPredicate(1);

    public final int arity;

    public PositiveLongPredicate(int i) {
        super(1);
        this.arity = i;
    }

    @Override
    public Boolean invoke(Number value) {
        return switch (arity) {
            // longValue truncates, so 0.9 becomes 0 and gives false, while 1.2 becomes 1 and gives
            // true.
            case 0 -> value.longValue() > 0L;
            case 1 -> value.longValue() > 0L;
            default -> throw null;
        };
    }
}
