/*
 * Logs a failed email-status check as an error under the MineFragmentV3 tag, adding the
 * throwable's message after a fixed "checkEmailStatus result:" prefix.
 */
package app.mine;

import app.image.LogUtils2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class CheckEmailErrorConsumer<T> implements Consumer<Throwable> {
    public static final CheckEmailErrorConsumer INSTANCE = new CheckEmailErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) {
        LogUtils2.errorLogAlt("MineFragmentV3", AppUtils.appendErrorMessage(throwable, AppUtils.newBuilderWithText("checkEmailStatus result:")));
    }
}
