/*
 * Reduces a digg response to the integer value of its result code, without checking for success,
 * so callers decide what each code means. A null response or a null code throws
 * NullPointerException.
 */
package app.topic.repository;

import com.fenrivel.novel.rpc.model.DiggRsponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class DiggResponseMapper<T, R> implements Function {
    public static final DiggResponseMapper INSTANCE = new DiggResponseMapper();

    @Override
    public final Object apply(Object obj) {
        DiggRsponse diggRsponse = (DiggRsponse) obj;
        Intrinsics.checkNotNullParameter(diggRsponse, "it");
        return Integer.valueOf(diggRsponse.code.getValue());
    }
}
