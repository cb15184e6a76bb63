/*
 * Reports a dislike reason of reason_back_talvetix with no book id when invoked.
 */
package app.talvetix.listeners;

import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReasonBackTalvetixAction extends Lambda implements Function0 {
    /**
     * A single shared instance suffices because the action holds no state.
     */
    public static final ReasonBackTalvetixAction INSTANCE = new ReasonBackTalvetixAction();

    public ReasonBackTalvetixAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A null book id is passed because this reason is not tied to a specific book.
        AbsMallBookCardHolder.Companion.reportDislikeReason("reason_back_talvetix", null);
        return Unit.INSTANCE;
    }
}
