/*
 * A Kotlin one-argument function that turns any Number into the decimal string of its long value,
 * so 7.9 becomes "7". It serves as the transform for joinToString when createTimes are logged.
 */
package reader.underline;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongToString extends Lambda implements Function1 {
    public static final LongToString INSTANCE = new LongToString();

    public LongToString() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return String.valueOf(((Number) it).longValue());
    }
}
