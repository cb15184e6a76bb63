/*
 * This is used as a map step on an Rx stream. ScreenUtils.assertRspDataOk sees the response first,
 * then its data passes on. INSTANCE is one shared mapper that holds no state.
 */
package app.feedback.view;

import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.HasGotOcicReplyData;
import com.fenrivel.novel.rpc.model.HasGotOcicReplyResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a has-got-ocic-reply response to its data.
 */
public final class HasOcicReplyMapper implements Function<HasGotOcicReplyResponse, HasGotOcicReplyData> {
    public static final HasOcicReplyMapper INSTANCE = new HasOcicReplyMapper();

    @Override
    public HasGotOcicReplyData apply(HasGotOcicReplyResponse it) throws Exception {
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenUtils.assertRspDataOk(it, false, "data");
        // The whole data object is handed on rather than one field of it, so downstream code reads
        // the reply details itself.
        return it.data;
    }
}
