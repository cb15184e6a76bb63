/*
 * Factory handed to the lazy holder in FeedbackReasonRepo. Each invoke builds a new repo, and any
 * caching is left to that holder.
 */
package app.feedback.reason;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackReasonRepoLazyInit extends Lambda<FeedbackReasonRepo> implements Function0<FeedbackReasonRepo> {
    public static final FeedbackReasonRepoLazyInit INSTANCE = new FeedbackReasonRepoLazyInit();

    @Override
    public FeedbackReasonRepo invoke() {
        return new FeedbackReasonRepo();
    }

    public FeedbackReasonRepoLazyInit() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }
}
