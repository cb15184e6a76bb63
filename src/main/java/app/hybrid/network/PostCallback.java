/*
 * Turns retrofit callback events into SecLink PostResultCallback calls. Failures become onError
 * and responses become onSuccess. When the wrapped callback is null, both events are ignored.
 */
package app.hybrid.network;

import seclink.sdk.network.PostMethod;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;

public final class PostCallback implements Callback<String> {
    public final PostMethod.PostResultCallback callback;

    public PostCallback(PostMethod.PostResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        PostMethod.PostResultCallback callbackLocal = this.callback;
        if (callbackLocal != null) {
            // A null throwable, or one without a message, is reported as onError(null).
            String message = throwable != null ? throwable.getMessage() : null;
            callbackLocal.onError(message);
        }
    }

    @Override
    public void onResponse(Call<String> call, SsResponse<String> response) {
        PostMethod.PostResultCallback callbackLocal = this.callback;
        if (callbackLocal != null) {
            // String.valueOf turns a null response or null body into the text "null", so onSuccess
            // never receives a null string.
            String body = String.valueOf(response != null ? response.body() : null);
            callbackLocal.onSuccess(body);
        }
    }
}
