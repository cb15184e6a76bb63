/*
 * Gives out one shared FeedbackReasonRepo, created on the first getInstance call. The lazy holder
 * is built in SYNCHRONIZED mode, so concurrent first calls share a single instance.
 */
package app.feedback.reason;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class FeedbackReasonRepo {
    public static final String TAG;
    public static final Lazy<FeedbackReasonRepo> lazyInstance;
    public static final FeedbackReasonRepo instance = null;

    static {
        lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, FeedbackReasonRepoLazyInit.INSTANCE);
        // The class's simple name, which the reason mappers use as their log tag.
        TAG = (FeedbackReasonRepo.class).getSimpleName();
    }

    public static final FeedbackReasonRepo getInstance() {
        return lazyInstance.getValue();
    }
}
