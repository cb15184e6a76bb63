/*
 * Logs a failed email-status check under the MineFragment tag with the error message appended;
 * nothing in the list changes, so account items keep their current state.
 */
package app.mine.about;

import app.image.AppLog2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class EmailStatusErrorHandler<T> implements Consumer<Throwable> {

    public static final EmailStatusErrorHandler instance = new EmailStatusErrorHandler();

    @Override
    public final void accept(Throwable error) {
        AppLog2.errorLogAlt("MineFragment", AppUtils.appendErrorMessage(error, AppUtils.newBuilderWithText("checkEmailStatus result:")));
    }
}
