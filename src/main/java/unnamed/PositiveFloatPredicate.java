/*
 * Predicate that is true when the number, read as a float, is strictly greater than zero; both
 * shared instances answer the same, and any other arity value throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PositiveFloatPredicate extends Lambda<Boolean> implements Function1<Number, Boolean> {
    public static final PositiveFloatPredicate ARITY_0 = new PositiveFloatPredicate(0);

    public static final PositiveFloatPredicate ARITY_1 = new PositiveFloatPredicate(1);

    public final int arity;

    public PositiveFloatPredicate(int i) {
        super(1);
        this.arity = i;
    }

    @Override
    public Boolean invoke(Number value) {
        return switch (arity) {
            // For example, 0.5 gives true, while 0, any negative number and NaN give false.
            case 0 -> value.floatValue() > 0;
            case 1 -> value.floatValue() > 0;
            default -> throw null;
        };
    }
}
