/*
 * Rx map step for digg responses: it saves the last interaction time through SocialSpManager and
 * hands the same response on. A null response throws in the null check before anything is saved.
 */
package app.social.comment.rpc;

import app.comment.helper2.SocialSpManager;

import com.fenrivel.novel.rpc.model.DiggRsponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class DiggResponseMapper implements Function<DiggRsponse, DiggRsponse> {
    public static final DiggResponseMapper INSTANCE = new DiggResponseMapper();

    @Override
    public DiggRsponse apply(DiggRsponse o1) {
        DiggRsponse it = o1;
        Intrinsics.checkNotNullParameter(it, "it");
        SocialSpManager.getInstance().saveLastInteractionTime();
        return it;
    }
}
