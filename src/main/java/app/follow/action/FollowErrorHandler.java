/*
 * Default follow listener whose only behaviour is on failure, where it shows a toast chosen by
 * error code. The start, cancel and end callbacks do nothing, so subclasses such as FollowCallback
 * can override them.
 */
package app.follow.action;

import app.image.ToastUtils;

import com.fenrivel.novel.rpc.model.ApiErrorCode;

import ebooks.reader.mytopia.R;

public class FollowErrorHandler implements FollowAnimationListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onFailed(int code, String message) {
        // A duplicate-action error shows no toast. The two block codes each get their own message,
        // and any other code, including -1 from thrown errors, gets the generic network message.
        if (code != ApiErrorCode.UGCAPI_DUP_ACTION_ERROR.getValue()) {
            if (code == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.getValue()) {
                ToastUtils.showResToast(R.string.profile_block_follow);
            } else if (code == ApiErrorCode.UGCAPI_USER_BLOCK_OTHERS_ERROR.getValue()) {
                ToastUtils.showResToast(R.string.profile_block_follow_toast);
            } else {
                ToastUtils.showResToast(R.string.common_errors_network);
            }
        }
    }
}
