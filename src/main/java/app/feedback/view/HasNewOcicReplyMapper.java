/*
 * This is used as a map step on an Rx stream. The response goes through
 * ScreenUtils.assertRspDataOk before its flag is read. INSTANCE is one shared mapper that keeps no
 * state.
 */
package app.feedback.view;

import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.HasNewOcicReplyResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a has-new-ocic-reply response to whether a new reply is there.
 */
public final class HasNewOcicReplyMapper implements Function<HasNewOcicReplyResponse, Boolean> {
    public static final HasNewOcicReplyMapper INSTANCE = new HasNewOcicReplyMapper();

    @Override
    public Boolean apply(HasNewOcicReplyResponse it) throws Exception {
        // A null response fails here with a NullPointerException from Kotlin's check, before any
        // field is read.
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenUtils.assertRspDataOk(it, false, "data");
        return it.data.hasNewOcicReply;
    }
}
