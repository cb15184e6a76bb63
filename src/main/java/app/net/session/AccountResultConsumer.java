/*
 * Handles a DataResult from an Rx stream for the profile flow. On success, a non-empty URL string
 * clears the helper's holder value and is passed to the helper's listener onSuccess. On failure,
 * the result code and message go to the helper's notifyError. A successful result with a null or
 * empty URL triggers neither call.
 */
package app.net.session;

import android.text.TextUtils;

import app.network2.DataResult;
import app.profile.helper.ProfileHelper;
import app.profile.helper.ProfileErrorListener;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

/**
 * Turns a DataResult carrying a URL string into profile callbacks. The listener must be a
 * ProfileErrorListener, because both branches cast to it.
 */
public final class AccountResultConsumer<T> implements Consumer {
    public final ApiCallbacks.Listener $listener;

    public AccountResultConsumer(ApiCallbacks.Listener listener) {
        this.$listener = listener;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        // data must be a String or null, or the cast below throws ClassCastException.
        DataResult dataResult = (DataResult) o;
        if (dataResult.isSuccess()) {
            String url = (String) dataResult.data;
            ProfileHelper helper = ((ProfileErrorListener) this.$listener).helper;
            if (!TextUtils.isEmpty(url)) {
                // The holder value is reset before the listener is told, so it is already null
                // when onSuccess runs.
                helper.holder.value = null;
                ProfileErrorListener callback = helper.listener;
                if (callback != null) {
                    callback.onSuccess(url);
                }
            }
            return;
        }
        (((ProfileErrorListener) this.$listener).helper).notifyError(dataResult.code, AppUtils.appendToString(new StringBuilder().append("code=").append(dataResult.code).append(",msg="), dataResult.message, "it.codeMsg"));
    }
}
