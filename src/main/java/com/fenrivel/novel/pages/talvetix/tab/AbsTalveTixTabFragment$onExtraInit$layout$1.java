/*
 * Zero-argument callback that runs the captured retry action and returns Unit. onExtraInit passes
 * it to LightSkeletonCommonLayout.wrap as the retry hook when the skeleton config type is 1.
 */
package com.fenrivel.novel.pages.talvetix.tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AbsTalveTixTabFragment$onExtraInit$layout$1 extends Lambda implements Function0 {
    public final Function0<Unit> val$retryAction;

    @Override
    public Object invoke() {
        val$retryAction.invoke();
        return Unit.INSTANCE;
    }

    public AbsTalveTixTabFragment$onExtraInit$layout$1(Function0<Unit> retryAction) {
        super(0);
        val$retryAction = retryAction;
    }
}
