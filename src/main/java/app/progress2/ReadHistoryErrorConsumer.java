package app.progress2;

import app.image.LogUtils2;
import app.util2.AppUtils;

import x.a.f0.g_2;

public final class ReadHistoryErrorConsumer<T> implements g_2<Throwable> {
    public static final ReadHistoryErrorConsumer INSTANCE = new ReadHistoryErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        // Only logs; local history is not refreshed after a failure.
        LogUtils2.errorLogAlt("BookProgressManager", AppUtils.appendErrorMessage(th, AppUtils.newBuilderWithText("sync read history fail ")));
    }
}
