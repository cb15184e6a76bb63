/*
 * An RxJava error fallback that swallows any Throwable and emits false. A failed lookup then reads
 * as a negative answer.
 */
package app.referral.recommend;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToFalseMapper<T, R> implements Function {
    public static final ErrorToFalseMapper INSTANCE = new ErrorToFalseMapper<>();

    @Override
    public Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return Boolean.FALSE;
    }
}
