/*
 * Kotlin Function0 that returns Unit. Its position is fixed at construction, so a later change in
 * ordering is not reflected.
 */
package app.talvetix.similar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 让holder滚动到指定位置
 */
public final class SimilarBookRemoveAction extends Lambda implements Function0 {
    public final SimilarBookModule module;
    public final int position;

    public SimilarBookRemoveAction(SimilarBookModule similarBookModule, int i) {
        super(0);
        this.module = similarBookModule;
        this.position = i;
    }

    @Override
    public Object invoke() {
        this.module.holder.scrollIntoView(this.position);
        return Unit.INSTANCE;
    }
}
