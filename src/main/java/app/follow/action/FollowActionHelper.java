/*
 * Follows or unfollows another user. toggleFollow sends logged-out users to one-tap login and
 * sends follows straight to doFollowRequest. Unfollows go through an UnfollowDialog whose confirm
 * calls back into doFollowRequest. doFollowRequest calls the listener's onEnd, then sends the
 * action on the io scheduler under a configured timeout and handles the reply on the main thread.
 * Success calls onCancel and every failure calls onFailed, each logged through trackFollowEvent
 * with its elapsed time. The dialog field is the only shared state: it is set when the dialog is
 * built and cleared when the dialog is really dismissed.
 */
package app.follow.action;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import app.account.AccountManager2;
import app.config.model.ProfileContentSettingsConfig;
import app.follow.unfollow.UnfollowDialog;
import app.image.LogUtils2;
import app.onetap.login.OneTapLogin;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DoActionRequest;
import com.fenrivel.novel.rpc.model.DoActionResponse;
import com.fenrivel.novel.rpc.model.UgcActionObjectType;
import com.fenrivel.novel.rpc.model.UgcActionType;
import com.fenrivel.novel.ssconfig.settings.IProfileContentSettingsConfig;

import core.monitor.EventReporter;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Handles user follow/unfollow actions, including confirmation dialogs and API requests.
 */
public final class FollowActionHelper {
    /**
     * The open unfollow dialog, or null. A new dialog is built only while this is null, so extra
     * unfollow taps while one is showing do nothing. DialogDismissLambda resets it after the
     * dialog's realDismiss; without that reset, no later unfollow dialog could appear.
     */
    public UnfollowDialog dialog;

    /**
     * Toggles the follow state for a user. If the user is not logged in, it starts the
     * login flow. If logged in, it proceeds with the follow/unfollow action.
     *
     * @param context   The context, used for showing dialogs or starting activities.
     * @param follow    The desired action (FOLLOW or UNFOLLOW).
     * @param userId    The ID of the user to follow/unfollow.
     * @param listener  Callback for animation and UI state changes.
     * @param login     Optional callback executed when the user is not logged in.
     */
    public final void toggleFollow(
            Context context,
            FollowAction follow,
            String userId,
            FollowAnimationListener listener,
            Function0<Unit> login
    ) {
        // A null context, action or user id fails here straight away. The listener and the login
        // callback may be null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(follow, "follow");
        Intrinsics.checkNotNullParameter(userId, "userId");

        AccountManager2 instance = AccountManager2.INSTANCE;

        // When logged out, no request is sent. Login starts only if the context resolves to an
        // Activity; otherwise the tap has no effect at all.
        if (!instance.getInstance().isLoggedIn()) {
            // User not logged in, start the login flow
            Activity activity = AppUtils.getActivity(context);
            if (activity != null) {
                if (login != null) {
                    // Runs before one-tap login starts, and only when an Activity was found.
                    login.invoke();
                }
                // Tracking extras passed to the login flow as its track params: need_close set to
                // 1, and profile as the entry point.
                PageRecorder parentRecorder = new PageRecorder();
                parentRecorder.extras.put("need_close", "1");
                parentRecorder.extras.put("enter_from", "profile");

                // The request uses profile both as its source and as its login type, with the
                // one-tap prompt turned off.
                OneTapLogin.LoginRequest login2 = new OneTapLogin.LoginRequest("profile");
                login2.showOneTap = false;
                // Only an AbsActivity is passed on; any other Activity leaves the request's
                // activity null.
                login2.activity = activity instanceof AbsActivity ? (AbsActivity) activity : null;
                login2.trackParams = parentRecorder;
                login2.loginType = "profile";

                OneTapLogin
                        .getInstance()
                        .startOneTap(login2);
            }

        } else if (instance.getInstance().isLoggedIn()) {
            // User logged in, proceed with follow/unfollow action
            if (follow == FollowAction.FOLLOW) {
                // A follow needs no confirmation, so it goes straight to the request.
                doFollowRequest(FollowAction.FOLLOW, userId, listener);
            } else {
                // For unfollow, show a confirmation dialog
                if (dialog == null) {
                    // The dismiss callback clears this field again. The listener turns confirm
                    // into an UNFOLLOW request for userId with this same listener, and turns close
                    // into the listener's onStart.
                    dialog = new UnfollowDialog(
                            context,
                            new DialogDismissLambda(this),
                            new DialogFollowListener(this, userId, listener)
                    );
                    dialog.show();
                }
            }
        }
    }

    /**
     * Executes the follow or unfollow request to the server.
     */
    @SuppressLint("CheckResult")
    public final void doFollowRequest(FollowAction follow, String userId, FollowAnimationListener cb) {
        LogUtils2.debugLog("FollowActionHelper", "realFollow: follow " + follow + ", userId " + userId);
        AccountManager2 instance = AccountManager2.INSTANCE;

        // A request for the current user's own id returns before any listener callback, so the
        // caller's buttons stay as they were.
        if (Intrinsics.areEqual(userId, AccountManager2.getInstance().getUserIdString())) {
            return;
        }
        // An empty id is dropped the same way, also before any listener callback.
        if (userId.length() == 0) {
            return;
        }
        ProfileContentSettingsConfig config = (ProfileContentSettingsConfig) ((SsConfigManager) null).getSettings(IProfileContentSettingsConfig.class);
        // If no settings object comes back, a default config supplies the timeout.
        if (config == null) {
            config = new ProfileContentSettingsConfig(0, false, false, false, 15);
        }
        // Request timeout in milliseconds; the timeout operator below reads it with
        // TimeUnit.MILLISECONDS. It is also reported as the timeout field of each tracked event.
        final int contextUiId = config.getFollowActionTimeout();
        DoActionRequest request = new DoActionRequest();
        request.objectId = userId;
        request.objectType = UgcActionObjectType.User;
        // Only FOLLOW maps to Follow. Any other value, which in this enum is UNFOLLOW, maps to
        // UnFollow.
        request.actionType = follow == FollowAction.FOLLOW ? UgcActionType.Follow : UgcActionType.UnFollow;
        if (cb != null) {
            // onEnd fires before the request is sent, so list callbacks play their button
            // animation and lock the buttons straight away. The outcome arrives later as onCancel
            // or onFailed.
            cb.onEnd();
        }
        // Start time on the monotonic clock, in ms. Each outcome subtracts it to get a duration:
        // for example, a reply at 1350 after a start at 1000 reports 350.
        final long initTime = SystemClock.elapsedRealtime();
        ISocial instance2 = (ISocial) AppUtils.createModelInstance(Reflection.getOrCreateKotlinClass(ISocial.class));
        // If no reply arrives within the timeout, RxJava fails the stream with a timeout error,
        // which the error consumer handles with code -1. The work runs on io and both consumers
        // run on the main thread, so listeners can touch views.
        instance2.getPostView().doAction(request)
                .timeout(contextUiId, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object obj) throws JSONException {
                                DoActionResponse response = (DoActionResponse) obj;
                                // Only ApiErrorCode.SUCCESS counts as success. Any other code,
                                // including a duplicate action, goes to onFailed.
                                if (response.code == ApiErrorCode.SUCCESS) {
                                    FollowActionHelper followActionHelper = FollowActionHelper.this;
                                    Objects.requireNonNull(followActionHelper);
                                    LogUtils2.debugLog("FollowActionHelper", "doActionRxJava success");

                                    // The elapsed time is cast to int ms, and a success carries no
                                    // error code or message.
                                    FollowActionHelper.this.trackFollowEvent(contextUiId, follow.name(), true, (int) (SystemClock.elapsedRealtime() - initTime), null, null);
                                    FollowAnimationListener followAnimationListener = cb;
                                    if (followAnimationListener != null) {
                                        // Success is reported as onCancel, which the list
                                        // callbacks use to unlock their buttons while keeping the
                                        // animation they already played.
                                        followAnimationListener.onCancel();
                                    }
                                } else {
                                    FollowActionHelper followActionHelper2 = FollowActionHelper.this;
                                    Objects.requireNonNull(followActionHelper2);
                                    LogUtils2.errorLog("FollowActionHelper", "doActionRxJava fail because code is " + response.code + " and message is " + response.message);

                                    // For a server failure, the numeric code and the message are
                                    // both tracked and then passed to onFailed, where
                                    // FollowErrorHandler picks a toast by code.
                                    FollowActionHelper.this.trackFollowEvent(contextUiId, follow.name(), false, (int) (SystemClock.elapsedRealtime() - initTime), response.code.getValue(), response.message);
                                    FollowAnimationListener followAnimationListener2 = cb;
                                    if (followAnimationListener2 != null) {
                                        followAnimationListener2.onFailed(response.code.getValue(), response.message);
                                    }
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object obj) throws JSONException {
                                Throwable th = (Throwable) obj;
                                FollowActionHelper followActionHelper = FollowActionHelper.this;
                                Objects.requireNonNull(followActionHelper);
                                LogUtils2.errorLog("FollowActionHelper", "", th);

                                // A thrown error has no server code, so -1 is used for tracking
                                // and for onFailed. The message may be null, and trackFollowEvent
                                // then leaves it out.
                                FollowActionHelper.this.trackFollowEvent(contextUiId, follow.name(), false, (int) (SystemClock.elapsedRealtime() - initTime), -1, th.getMessage());
                                FollowAnimationListener followAnimationListener = cb;
                                if (followAnimationListener != null) {
                                    followAnimationListener.onFailed(-1, th.getMessage());
                                }
                            }
                        }
                );
    }

    /**
     * Reports one follow_action_event. The duration goes in the performance object; timeout,
     * follow_type and status (1 or 0) go in the extra params. org.json's putOpt skips null values,
     * and the JSONException this method declares comes from those calls.
     */
    public final void trackFollowEvent(int timeout, String followType, boolean status, int duration, Integer errorCode, String errorMsg) throws JSONException {
        JSONObject perfData = new JSONObject();
        perfData.putOpt("duration", Integer.valueOf(duration));

        JSONObject extraParams = new JSONObject();
        extraParams.putOpt("timeout", Integer.valueOf(timeout));
        extraParams.putOpt("follow_type", followType);
        extraParams.putOpt("status", Integer.valueOf(status ? 1 : 0));

        // A null code means success, so error_code is left out instead of being written.
        if (errorCode != null) {
            errorCode.intValue();
            extraParams.putOpt("error_code", errorCode);
        }
        if (errorMsg != null) {
            extraParams.putOpt("error_msg", errorMsg);
        }
        EventReporter.c("follow_action_event", extraParams, perfData, null);
    }
}
