/*
 * Routes one share request to a delivery path chosen by its channel type and share mode. share
 * first checks that the app behind a WeChat, QQ or QZone channel is enabled, and shows a toast and
 * returns false if it is not. It then tries each mode through dispatchShare until one succeeds.
 * For those app channels, dispatchShare handles the component, token-dialog, image-token and video
 * modes itself and returns. Every other case falls through to a ShareChannel that is either built
 * for the channel type or supplied by ServiceRegistry. Along the way it writes the current channel
 * into the ShareSdkManager singleton and keeps a video-dialog counter in shared preferences.
 */
package app.share.channel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.session.AppSession;
import share.api.config.ImageTokenConfig;
import app.share.api.ShareDialogProvider;
import app.share.channel.api.ChannelFactory;
import app.share.channel.api.ShareChannel;
import app.share.channel.handler.ShareTokenHolder;
import app.share.channel.handler.VideoShareHolder;
import app.share.dialog.presenter.TokenDialogPresenter;
import share.api.callback.ShareEventListener;
import share.api.model.ShareAction;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.api.model.ShareMode;
import share.api.model.ShareTokenType;
import share.api.model.ChannelType;
import app.share.ui.dialog.ShowStateChecker;
import app.share.ui.dialog.ShowingCheckable;
import app.share.util.ShareUtils;
import share.manager.token.ServiceRegistry;
import share.manager.token.ShareSdkManager;
import share.panel.BaseDialog;
import share.panel.item.ShareContentType;
import share.save.VideoShareHelper;
import share.sdk.util.ShareConfig;
import share.sdk.util.ToastUtils;
import share.ui.dialog.ShareVideoDialogPresenter;

import com.bytedance.ug.sdk.share.R;

import java.util.List;
import java.util.Objects;

public class ShareDispatcher {

    /**
     * Returns true as soon as some mode consumes the share. shareInfo must be non-null because it
     * is read at once. For example, with shareModes [SHARE_WITH_TOKEN, SHARE_WITH_COMPONENT], a
     * token attempt that returns false leads on to the component attempt.
     */
    public static boolean share(Context context, ShareContent2 shareInfo) {
        boolean checked = true;
        ChannelType platform = shareInfo.channelType;
        final boolean isWechat = isWeChatPlatform(platform);
        // The install check covers WX, WX_TIMELINE, QQ and QZONE only, so every other channel
        // skips it.
        boolean notQQ = isWechat || platform == ChannelType.QQ || platform == ChannelType.QZONE;
        if (notQQ && !ShareUtils.isPackageEnabled(ChannelType.getSharePackageName(platform))) {
            // the channel's app is not installed
            int messageId;
            int drawableId;
            drawableId = R.drawable.share_sdk_close_popup_textpage;
            // Both branches log 10011. WeChat channels get the WeChat tip with toast type 104,
            // while QQ and QZone get the QQ tip with type 105.
            if (isWechat) {
                messageId = R.string.share_sdk_wechat_not_install_tips;
                ShareLogger.log(10011, shareInfo);
                int type = 104;
                ToastUtils.showToastWithIcon(context, type, drawableId, messageId);
            } else {
                messageId = R.string.share_sdk_qq_not_install_tips;
                ShareLogger.log(10011, shareInfo);
                int type = 105;
                ToastUtils.showToastWithIcon(context, type, drawableId, messageId);
            }
            checked = false;
        }

        if (!checked)
            return false;
        //assemble multi shareMode
        List<ShareMode> list = shareInfo.shareModes;
        // Modes run in list order and the first success wins. If every listed mode fails, false is
        // returned and the single shareMode field is never tried. That field is used only when the
        // list is null or empty.
        if (list != null && list.size() > 0) {
            for (ShareMode it : list) {
                boolean res = dispatchShare(context, it, shareInfo);
                if (res)
                    return true;
            }
            return false;
        } else
            return dispatchShare(context, shareInfo.shareMode, shareInfo);
    }

    /**
     * Null or any other channel yields false.
     */
    public static boolean isWeChatPlatform(ChannelType platform) {
        return platform == ChannelType.WX || platform == ChannelType.WX_TIMELINE;
    }

    /**
     * Returns whether the share was consumed. The generic channel lookup at the bottom is reached
     * for non-app channels and also for app channels whose mode matches none of the returning
     * branches.
     */
    public static boolean dispatchShare(Context context, ShareMode shareMode, ShareContent2 shareContent) {
        boolean consume = false;
        ChannelType platform = shareContent.channelType;
        ShareSdkManager instance = ShareSdkManager.Holder.INSTANCE;
        // This is set before any branch, so even a call that fails leaves currentChannel pointing
        // at this platform.
        instance.currentChannel = platform;
        if (isWeChatPlatform(platform) || platform == ChannelType.QQ || platform == ChannelType.QZONE) {
            if (shareMode == ShareMode.SHARE_WITH_COMPONENT) {
                // Timeline shares go out as WX. For example, WX_TIMELINE with SHARE_WITH_COMPONENT
                // calls shareItem(context, WX, shareContent).
                ChannelType mappedPlatform = platform == ChannelType.WX_TIMELINE ? ChannelType.WX : platform;
                boolean result = ShareUtils.shareItem(context, mappedPlatform, shareContent);
                if (!result)
                    ShareLogger.log(10014, shareContent);
                return result;
            } else if (shareMode == ShareMode.SHARE_WITH_TOKEN) {
                // Double-checked lazy creation. Because INSTANCE is volatile, another thread never
                // sees a half-built holder.
                if (ShareTokenHolder.INSTANCE == null) {
                    synchronized (ShareTokenHolder.class) {
                        if (ShareTokenHolder.INSTANCE == null) {
                            ShareTokenHolder.INSTANCE = new ShareTokenHolder();
                        }
                    }
                }
                Objects.requireNonNull(ShareTokenHolder.INSTANCE);
                boolean result = true;
                Activity activity;
                // The token dialog needs token data, a channel and a top activity. If any is
                // missing, result is false and 10014 is logged.
                if (shareContent.tokenData != null && platform != null
                        && (activity = AppSession.Holder.instance.getTopActivity()) != null) {
                    ShowingCheckable dialog = shareContent.tokenDialog;
                    // Dialogs are looked up in this order: the one already on the content, then
                    // the session's dialogFactory, then the provider loaded by
                    // ServiceRegistry.loadUiConfig.
                    if (dialog == null) {
                        ShareDialogProvider dialogObj = AppSession.Holder.instance.dialogFactory;
                        if (dialogObj != null)
                            dialog = dialogObj.getShareTokenDialog(activity);
                        if (dialog == null) {
                            dialogObj = ServiceRegistry.loadUiConfig();
                            if (dialogObj != null) {
                                dialog = dialogObj.getShareTokenDialog(activity);
                            }
                        }
                    }
                    if (dialog != null) {
                        TokenDialogPresenter presenter = new TokenDialogPresenter(activity, shareContent, dialog);
                        Activity presenterActivity = presenter.activityRef.get();
                        // If the presenter's activity is gone or finishing, nothing is shown or
                        // reported, yet result stays true.
                        if (presenterActivity != null && !presenterActivity.isFinishing()) {
                            ShowingCheckable presenterDialog = presenter.dialog;
                            // The cast requires the supplied dialog to be a BaseDialog. Any other
                            // implementation throws ClassCastException here.
                            if (presenterDialog != null) {
                                ((BaseDialog) presenterDialog).show();
                            }
                            ShareUtils.logShareEvent(presenter.shareContent, "go_share");
                            ShareContent2 presenterContent = presenter.shareContent;
                            ShareEventListener listener = presenterContent.eventListener;
                            if (listener != null) {
                                listener.onTokenDialogEvent(ShareTokenType.TOKEN_NORMAL, ShareAction.SHOW,
                                        ShareContentType.TEXT, presenterContent);
                            }
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                if (!result)
                    ShareLogger.log(10014, shareContent);
                return result;
            } else if (shareMode == ShareMode.SHARE_WITH_IMAGE_TOKEN) {
                consume = false;
                // The image-token path runs only while imageConfigEnabled is true. A failed load
                // clears that flag, so later calls skip straight to the 10014 log and return
                // false.
                if (ServiceRegistry.imageConfigEnabled) {
                    ImageTokenConfig config = ServiceRegistry.imageTokenConfig;
                    if (config == null) {
                        try {
                            // The implementation is loaded by reflection on first use and cached
                            // in ServiceRegistry. Any Throwable, including a missing class,
                            // disables the feature instead of propagating.
                            Class<?> clazz = Class.forName("com.bytedance.ug.sdk.share.keep.impl.ImageTokenConfigImpl");
                            ServiceRegistry.imageTokenConfig = (ImageTokenConfig) clazz.newInstance();
                        } catch (Throwable t) {
                            ServiceRegistry.imageConfigEnabled = false;
                        }
                        config = ServiceRegistry.imageTokenConfig;
                    }

                    if (config != null) {
                        consume = config.shareImageToken(context, shareContent);
                    }
                }
                if (!consume)
                    ShareLogger.log(10014, shareContent);
                return consume;
            } else if (shareMode == ShareMode.SHARE_WITH_VIDEO) {
                if (VideoShareHolder.INSTANCE == null) {
                    synchronized (VideoShareHolder.class) {
                        if (VideoShareHolder.INSTANCE == null) {
                            VideoShareHolder.INSTANCE = new VideoShareHolder();
                        }
                    }
                }
                Objects.requireNonNull(VideoShareHolder.INSTANCE);
                Activity activity = AppSession.Holder.instance.getTopActivity();
                boolean result = true;
                if (activity != null) {
                    final String showCountKey = "show_share_video_share_dialog";
                    // The guide dialog is shown until the stored count reaches
                    // save_video_share_dialog_times, which defaults to 3. On the first three calls
                    // the count reads 0, 1, 2 and is written as 1, 2, 3. On the fourth call 3 >=
                    // 3, so the video is shared directly.
                    int showTime = ShareConfig.getInstance().prefs.getInt(showCountKey, 0);
                    // The extra must hold an Integer, otherwise the cast throws.
                    int showTime2 = ((Integer) AppSession.Holder.instance.getExtra("save_video_share_dialog_times", 3)).intValue();
                    if (showTime >= showTime2) {
                        VideoShareHelper videoShareHelper = new VideoShareHelper();
                        result = videoShareHelper.shareVideo(shareContent);
                    } else {
                        // The counter is bumped before the dialog lookup, so an attempt that finds
                        // no dialog still counts toward the limit.
                        SharedPreferences.Editor edit = ShareConfig.getInstance().prefs.edit();
                        edit.putInt(showCountKey, showTime + 1);
                        edit.apply();

                        ShowStateChecker dialog = shareContent.videoDialog;
                        if (dialog == null) {
                            ShareDialogProvider dialogObj = AppSession.Holder.instance.dialogFactory;
                            if (dialogObj != null)
                                dialog = dialogObj.getVideoGuideDialog(activity);
                            if (dialog == null) {
                                dialogObj = ServiceRegistry.loadUiConfig();
                                if (dialogObj != null) {
                                    dialog = dialogObj.getVideoGuideDialog(activity);
                                }
                            }
                        }
                        if (dialog != null) {
                            ShareVideoDialogPresenter presenter = new ShareVideoDialogPresenter(activity, shareContent, dialog);
                            Activity presenterActivity = presenter.activityRef.get();
                            // As in the token path, a missing or finishing activity skips the
                            // dialog but leaves result true.
                            if (presenterActivity != null && !presenterActivity.isFinishing()) {
                                ShowStateChecker presenterDialog = presenter.dialog;
                                if (presenterDialog != null) {
                                    ((BaseDialog) presenterDialog).show();
                                }
                                ShareUtils.logShareEvent(presenter.shareContent, "lead_share");
                                ShareContent2 presenterContent = presenter.shareContent;
                                ShareEventListener listener = presenterContent.eventListener;
                                if (listener != null) {
                                    listener.onTokenDialogEvent(ShareTokenType.TOKEN_GUIDE, ShareAction.SHOW,
                                            ShareContentType.VIDEO, presenterContent);
                                }
                            }
                        } else {
                            result = false;
                        }
                    }
                } else {
                    result = false;
                }
                if (!result)
                    ShareLogger.log(10014, shareContent);
                return result;
            } else if (shareMode == ShareMode.SHARE_WITH_COMPONET_OPTIMIZE) {
                // This only swaps in the default channel and does not return, so control continues
                // to the generic channel lookup below.
                shareContent.channelOverride = shareContent.defaultChannel;
            }
        }

        // Besides a null context or platform, this also ends app channels that fell through
        // without a handled mode.
        if (context == null || platform == null)
            return false;
        ShareChannel channel = null;
        // System share, text message, e-mail and copy link have channels of their own.
        if (platform == ChannelType.SYSTEM) {
            channel = new SystemShareChannel(context);
        }else if (platform == ChannelType.SMS) {
            channel = new ProfileSettingsView(context);
        }else if (platform == ChannelType.EMAIL) {
            channel = new OtherShareChannel(context);
        }else if (platform == ChannelType.COPY_LINK) {
            channel = new UgStateProvider(context);
        }else{
            // channels registered through the service registry
            ChannelFactory shareComponent = ServiceRegistry.getService(platform);
            // When no factory is registered for the platform, or it returns no channel, consume
            // stays false.
            if (shareComponent != null) {
                channel = shareComponent.getChannel(context);
            }

        }

        // Here consume comes only from the chosen channel, since every app-mode branch has already
        // returned.
        if (channel != null)
            consume = channel.share(shareContent);

        return consume;
    }
}
