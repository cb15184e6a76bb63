/*
 * Receives a profile request's loaded data and, separately, its outcome: a success flag, a mutable
 * code holder, a retry flag and any error.
 */
package app.user.api;

import com.fenrivel.novel.rpc.model.GetUserProfileData;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

public interface UserProfileCallback {
    void onProfileLoaded(GetUserProfileData info);
    void onRequestFinished(boolean success, AtomicInteger code, boolean isReDo, Throwable error) throws JSONException;
}
