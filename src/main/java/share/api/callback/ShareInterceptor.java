package share.api.callback;

import share.api.model.ShareContent2;

/** May take a share over before it is dispatched; it then hands the content on through the callback. */
public interface ShareInterceptor {
    boolean intercept(ShareContent2 content, ShareResultCallback callback);

    /** Whether it is taking a share over right now (its own wait UI is showing). */
    boolean isIntercepting();

    /** Told that the share with this id went out. */
    default void onShare(String id) {
    }
}
