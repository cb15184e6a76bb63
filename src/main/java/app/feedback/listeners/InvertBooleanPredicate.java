/*
 * Predicate that passes only false values by returning the negation; a null input throws in the
 * not-null check instead of being unboxed.
 */
package app.feedback.listeners;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class InvertBooleanPredicate<T> implements Predicate<Boolean> {
    public static final InvertBooleanPredicate INSTANCE=new InvertBooleanPredicate();
    public InvertBooleanPredicate(){
    }
    @Override
    public boolean test(Boolean it){
        Intrinsics.checkNotNullParameter(it,"it");
        return !it;
    }
}
