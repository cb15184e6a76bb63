package app.novel.biz.feature.mine.follow.action;

import app.follow.action.FollowAnimationListener;

/**
 * A follow listener that hears when the request goes out (onStart) and its one result. It takes
 * FollowActionHelper's calls: onEnd comes before the request is sent, onCancel on success and
 * onFailed on failure.
 */
public interface FollowResultListener extends FollowAnimationListener {
    void onResult(boolean success);

    @Override
    default void onEnd() {
        onStart();
    }

    @Override
    default void onCancel() {
        onResult(true);
    }

    @Override
    default void onFailed(int code, String message) {
        onResult(false);
    }
}
