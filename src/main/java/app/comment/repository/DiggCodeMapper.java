/*
 * Reduces a digg response to the integer value of its result code, so later stages in the digg
 * stream work with plain codes.
 */
package app.comment.repository;

import com.fenrivel.novel.rpc.model.DiggRsponse;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DiggCodeMapper<T, R> implements Function {
    public static final DiggCodeMapper INSTANCE = new DiggCodeMapper();

    @Override
    public Object apply(Object obj) {
        DiggRsponse diggRsponse = (DiggRsponse) obj;
        Intrinsics.checkNotNullParameter(diggRsponse, "it");
        // The code's value is returned whether or not it means success; DiggResultHandler decides
        // that later in the stream.
        return diggRsponse.code.getValue();
    }
}
