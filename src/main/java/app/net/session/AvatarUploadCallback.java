/*
 * Adapts the account SDK's avatar upload callbacks to the profile helper. onError forwards the SDK
 * error code and detail message straight to the helper's listener. onSuccess clears the helper's
 * holder value and hands a non-empty webUri to the listener. A null response or an empty webUri
 * goes to notifyError with code -997 instead.
 */
package app.net.session;

import android.text.TextUtils;

import app.profile.helper.ProfileHelper;
import app.profile.helper.ProfileErrorListener;

import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.information.method.upload_avatar.UploadAvatarCallback;
import com.bytedance.sdk.account.information.method.upload_avatar.UploadAvatarResponse;

/**
 * Passes avatar upload results to the ProfileErrorListener. Any other listener type fails the
 * casts with ClassCastException.
 */
public final class AvatarUploadCallback extends UploadAvatarCallback {
    public final ApiCallbacks.Listener $listener;

    public AvatarUploadCallback(ApiCallbacks.Listener listener) {
        this.$listener = listener;
    }

    @Override
    public void onError(BaseApiResponse baseApiResponse, int i) {
        String str;
        UploadAvatarResponse uploadAvatarResponse = (UploadAvatarResponse) baseApiResponse;
        if (uploadAvatarResponse != null) {
            str = uploadAvatarResponse.mDetailErrorMsg;
        } else {
            str = null;
        }
        // A null response or a null detail message becomes an empty string, so the listener never
        // receives null as the message.
        if (str == null) {
            str = "";
        }
        // The helper's listener may be null, and then the error goes nowhere.
        ProfileErrorListener callback = (((ProfileErrorListener) this.$listener).helper).listener;
        if (callback != null) {
            callback.onError(i, str);
        }
    }

    @Override
    public void onSuccess(BaseApiResponse baseApiResponse) {
        boolean isEmpty;
        String str;
        UploadAvatarResponse uploadAvatarResponse = (UploadAvatarResponse) baseApiResponse;
        if (uploadAvatarResponse != null) {
            str = uploadAvatarResponse.webUri;
        } else {
            str = null;
        }
        if (uploadAvatarResponse != null) {
            // Null and zero-length webUri both count as empty, and such a response falls through
            // to the -997 error below.
            if (str == null || str.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (!isEmpty) {
                ProfileHelper helper = ((ProfileErrorListener) this.$listener).helper;
                if (!TextUtils.isEmpty(str)) {
                    // The holder value is cleared only for a usable URL, and before onSuccess
                    // runs.
                    helper.holder.value = null;
                    ProfileErrorListener callback = helper.listener;
                    if (callback != null) {
                        callback.onSuccess(str);
                    }
                }
                return;
            }
        }
        (((ProfileErrorListener) this.$listener).helper).notifyError(-997, "url is null");
    }
}
