/*
 * Logs a failed author-center event-count request under the "AuthorHelper" tag, with a fixed
 * prefix followed by the throwable's details.
 */
package app.author;

import app.image.LogUtils2;
import com.shared.common.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class AuthorEventErrorConsumer<T> implements Consumer<Throwable> {
    public static final AuthorEventErrorConsumer INSTANCE = new AuthorEventErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        LogUtils2.infoLog("AuthorHelper", AppUtils.appendErrorMessage(throwable, AppUtils.newBuilderWithText("getAuthorCenterEvent fail:")));
    }
}
