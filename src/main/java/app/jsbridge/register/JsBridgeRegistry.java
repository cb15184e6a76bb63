/*
 * Gathers the shared singleton objects of many bridge modules into one static array, plus an array
 * with a single SendLoadingFinishTimeMethod, and attaches or detaches them all on a given WebView
 * through JsBridgeManager. Loading this class builds the array, which reads each module's INSTANCE
 * or instance field and so initializes those module classes first. register and unregister keep no
 * per-WebView state: both walk the same two arrays in the same order, main list first, so calling
 * unregister with the WebView given to register detaches exactly the objects that were attached,
 * as long as the arrays are not changed in between.
 */
package app.jsbridge.register;

import android.webkit.WebView;

import app.bridge.module.BookBridgeMethods;
import app.bridge.module.WebViewDialogBridgeMethods;
import app.bridge.module.InviteCodeGuideModule;
import app.bridge.module.LoginBridgeMethods;
import app.bridge.module.EventPostModule;
import app.bridge.module.ToastBridgeMethods;
import app.bridge.module.BindEmailBridge;
import app.bridge.module.KeyboardStateBridge;
import app.bridge.module.LoginBridge;
import app.bridge.module.ImagePreloadBridge;
import app.bridge.module.WebAdsResultModule;
import app.bridge.module.CheckViewAttachedModule;
import app.bridge.module.LogoutBridge;
import app.bridge.module.TalveTixRefreshBridge;
import app.bridge.module.ThirdPartyAuthModule;
import app.bridge.module.AlveNixModule;
import app.bridge.module.RegisterEventModule;
import app.bridge.module.UnregisterEventBridge;
import app.bridge.module.CloseModule;
import app.bridge.module.CloseWebViewDialogBridge;
import app.bridge.module.AlveNixSceneBridge;
import app.bridge.module.StorageRemoveBridge;
import app.bridge.module.UploadFileModule;
import app.bridge.module.ReadingTimeModule;
import app.bridge.module.ReportModule;
import app.bridge.module.AccountModule;
import app.bridge.module.AccountWithLoginModule;
import app.bridge.module.ServerTimeModule;
import app.bridge.module.RequestModule;
import app.bridge.module.DeleteLynxCardModule;
import app.bridge.module.AlveNixDataModule;
import app.bridge.module.CheckEmailCodeModule;
import app.bridge.module.UploadFileModuleV2;
import app.bridge.module.ABResultModule;
import app.bridge.module.InitOkSpinModule;
import app.bridge.module.ResetByEmailTicketModule;
import app.bridge.module.UploadImageModule;
import app.bridge.module.AppInfoModule;
import app.bridge.module.AppWidgetModule;
import app.bridge.module.ResetPasswordModule;
import app.bridge.module.UserInfoModule;
import app.bridge.module.AuthorMedalsModule;
import app.bridge.module.TaskDoneModule;
import app.bridge.module.ImageSaveModule;
import app.bridge.module.LogUploadModule;
import app.bridge.module.BookReadProgressModule;
import app.bridge.module.TaskPageStatusModule;
import app.bridge.module.ImageSelectModule;
import app.bridge.module.EmailVerifyModule;
import app.bridge.module.DislikeReasonModule;
import app.bridge.module.SelectImageV2Module;
import app.bridge.module.VibrateModule;
import app.bridge.module.BookReadProgressModule2;
import app.bridge.module.AlveNixDialogModule;
import app.bridge.module.SendVerifyCodeModule;
import app.bridge.module.CellCacheModule;
import app.bridge.module.OkSpinModule;
import app.bridge.module.BookDislikeModule;
import app.bridge.module.StartVibrateModule;
import app.bridge.module.HeaderBridge;
import app.bridge.module.CookieModule;
import app.bridge.module.DislikeBookListModule;
import app.bridge.module.AlveNixBridge;
import app.bridge.module.RedDotModule;
import app.bridge.module.ExtraInfoBridge;
import app.bridge.module.WebPageReadyModule;
import app.bridge.module.StatusBarModule;
import app.bridge.module.GeckoVersionModule;
import app.bridge.module.CancelNativeRewardAdsModule;
import app.bridge.module.StorageModule;
import app.bridge.module.PreloadNativeAdModule;
import app.bridge.module.SwipeBackModule;
import app.bridge.module.LynxCardPosModule;
import app.bridge.module.AlvenixAudioStatusModule;
import app.bridge.module.SevenDaysSignInModule;
import app.bridge.module.ReadDotModule;
import app.bridge.module.ShowNativeAdModule;
import app.bridge.module.ShareBridge;
import app.bridge.module.StorageModule2;
import app.bridge.module.TicketModule;
import app.bridge.module.AlertModule;
import app.bridge.module.UserInfoModule2;
import app.bridge.module.OfferWallModule;
import app.bridge.module.LoadingBridge;
import app.bridge.module.NativeLoadingBridge;
import app.bridge.module.RecommendListBridge;
import app.bridge.module.CategoryDialogBridge;
import app.bridge.module.BackPressBridge;
import app.bridge.module.EmailBridgeMethods;
import app.bridge.result.SendLoadingFinishTimeMethod;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.fenrivel.novel.hybrid.bridge.module.AlveNixNativeAdModule;
import com.fenrivel.novel.hybrid.bridge.module.OpenLoginModule;

/**
 * js桥统一管理注册中心
 * */
public final class JsBridgeRegistry {

    /**
     * js桥方法实体列表
     * */
    public static final Object[] bridges = new Object[]{
            // AppInfo
            AppInfoModule.INSTANCE,
            // AlertDialog
            AlertModule.instance,
            // Request
            RequestModule.instance,
            // Close
            CloseModule.INSTANCE,
            // Loading
            LoadingBridge.INSTANCE,
            // NativeLoading
            NativeLoadingBridge.INSTANCE,
            // Header
            HeaderBridge.INSTANCE,
            // ToastBridge
            ToastBridgeMethods.INSTANCE,
            // GeckoVersion
            GeckoVersionModule.INSTANCE,
            // ImageSelect
            ImageSelectModule.INSTANCE,
            // UploadImage
            UploadImageModule.INSTANCE,
            // Account
            AccountModule.INSTANCE,
            // AccountWithLogin
            AccountWithLoginModule.INSTANCE,
            // Login
            LoginBridge.instance,
            // LoginBridgeMethods
            LoginBridgeMethods.INSTANCE,
            // SendVerifyCode
            SendVerifyCodeModule.instance,
            // ResetPassword
            ResetPasswordModule.INSTANCE,
            // GetUserInfo
            UserInfoModule2.instance,
            // Logout
            LogoutBridge.INSTANCE,
            // ThirdPartyAuth
            ThirdPartyAuthModule.INSTANCE,
            // Report
            ReportModule.INSTANCE,
            // Extra_Info
            ExtraInfoBridge.INSTANCE,
            // Swipe_Back
            SwipeBackModule.INSTANCE,
            // EmailBridgeMethods
            EmailBridgeMethods.INSTANCE,
            // EmailVerifyCode
            EmailVerifyModule.INSTANCE,
            // Bind email
            BindEmailBridge.instance,
            // Log upload
            LogUploadModule.INSTANCE,
            // CheckEmailCode
            CheckEmailCodeModule.INSTANCE,
            // ResetByEmailTicketModule
            ResetByEmailTicketModule.INSTANCE,
            // StorageModule
            StorageModule.INSTANCE,
            // Storage2
            StorageModule2.instance,
            // Storage Remove
            StorageRemoveBridge.instance,
            // Open login
            OpenLoginModule.INSTANCE,
            // ABResult
            ABResultModule.INSTANCE,
            // Status bar
            StatusBarModule.INSTANCE,
            //Category dialog
            CategoryDialogBridge.INSTANCE,
            // Seven Days Sign In
            SevenDaysSignInModule.instance,
            RecommendListBridge.INSTANCE,
            // AlveNix dialog
            AlveNixDialogModule.INSTANCE,
            // 页面ready
            WebPageReadyModule.INSTANCE,
            ReadDotModule.instance,
            RedDotModule.INSTANCE,
            // WebView Dialog
            WebViewDialogBridgeMethods.INSTANCE,
            // Close WebView Dialog
            CloseWebViewDialogBridge.instance,
            // 注册通用event桥方法
            RegisterEventModule.INSTANCE,
            // 取消注册通用event桥方法
            UnregisterEventBridge.instance,
            // Post通用event桥方法
            EventPostModule.INSTANCE,
            // 上传文件
            UploadFileModule.instance,
            // UserInfoModule
            UserInfoModule.INSTANCE,
            // CellCacheModule
            CellCacheModule.instance,
            // BackPressBridge
            BackPressBridge.INSTANCE,
            TalveTixRefreshBridge.instance,
            // keyboard state bridge
            KeyboardStateBridge.instance,
            // 邀请码弹窗
            InviteCodeGuideModule.INSTANCE,
            // AlveNixData
            AlveNixDataModule.instance,
            // startVibrate
            StartVibrateModule.instance,
            TaskPageStatusModule.INSTANCE,
            // Book read progress
            BookReadProgressModule2.instance,
            // Book Bridge Methods
            BookBridgeMethods.INSTANCE,
            // Image Save
            ImageSaveModule.INSTANCE,
            // 分享入口
            ShareBridge.INSTANCE,
            // 阅读时长
            ReadingTimeModule.INSTANCE,
            // 列表不喜欢
            DislikeBookListModule.instance,
            DislikeReasonModule.INSTANCE,
            // 展示不喜欢的弹窗
            BookDislikeModule.instance,
            // 震动
            VibrateModule.instance,
            // AlveNixBridge
            AlveNixBridge.INSTANCE,
            // 作者荣誉勋章
            AuthorMedalsModule.INSTANCE,
            // 震动
            VibrateModule.instance,
            // cookie
            CookieModule.instance,
            // 完成任务
            TaskDoneModule.INSTANCE,
            // Ad
            AlveNixNativeAdModule.instance,
            // 删除原生列表卡片
            DeleteLynxCardModule.INSTANCE,
            // LynxView位置
            LynxCardPosModule.INSTANCE,
            // ticket
            TicketModule.instance,
            AlveNixSceneBridge.instance,
            // 图片选择器 V2
            SelectImageV2Module.instance,
            // 上传文件 V2
            UploadFileModuleV2.instance,
            // web图片预下载
            ImagePreloadBridge.instance,
            // 音频状态
            AlvenixAudioStatusModule.instance,
            // 广告墙
            OfferWallModule.instance,
            // ShowNativeAd
            ShowNativeAdModule.instance,
            CancelNativeRewardAdsModule.INSTANCE,
            BookReadProgressModule.INSTANCE,
            // add widget to app home
            AppWidgetModule.INSTANCE,
            // PreloadNativeAd
            PreloadNativeAdModule.INSTANCE,
            // get alvenix version
            AlveNixModule.INSTANCE,
            // api server time
            ServerTimeModule.INSTANCE,
            // init okspin
            InitOkSpinModule.INSTANCE,
            // okspin api
            OkSpinModule.INSTANCE,
            // 激励广告结果回传
            WebAdsResultModule.INSTANCE,
            // WebView Dialog attached
            CheckViewAttachedModule.INSTANCE
    };
    /**
     * Shared entry point; the class has only the default constructor and its two methods touch
     * nothing but static arrays, so this object and any other instance behave identically.
     */
    public static final JsBridgeRegistry instance = new JsBridgeRegistry();


    /**
     * Holds one SendLoadingFinishTimeMethod created once when the class loads, so every WebView
     * registered here receives that same object rather than a fresh one per WebView; it sits in a
     * typed array apart from bridges and is handled after it in both methods.
     */
    public static final SendLoadingFinishTimeMethod[] extraBridges = new SendLoadingFinishTimeMethod[]{
            new SendLoadingFinishTimeMethod()
    };


    /**
     * 注册相关js桥
     * */
    public final void register(final WebView webView) {
        // Registers in array order, e.g. AppInfoModule first and CheckViewAttachedModule last;
        // webView is passed through unchecked, and an exception from any call stops the method,
        // leaving earlier entries registered and later ones, including the extra bridge, not.
        for (Object iDLXBridgeMethod : bridges) {
            // Each element goes to JsBridgeManager as a plain Object with the same WebView, so the
            // array can mix module types without a shared interface.
            JsBridgeManager.INSTANCE.registerJsBridgeWithWebView(iDLXBridgeMethod, webView);
        }
        // Runs after the main list; inside this loop the name bridges means the current element,
        // not the static array of the same name.
        for (SendLoadingFinishTimeMethod bridges : extraBridges) {
            // Passes the shared SendLoadingFinishTimeMethod object, the same one every time
            // register is called for any WebView.
            JsBridgeManager.INSTANCE.registerJsBridgeWithWebView(bridges, webView);
        }
    }

    /**
     * 注销相关js桥
     * */
    public final void unregister(final WebView webView) {
        // Mirrors register over the same static array and order, so each object attached earlier
        // is handed back with the WebView; a WebView never passed to register still gets every
        // call, with the outcome left to JsBridgeManager.
        for (Object iDLXBridgeMethod : bridges) {
            // Uses the element exactly as stored, so pairing with the earlier registration relies
            // on the array still holding the same objects.
            JsBridgeManager.INSTANCE.unregisterJsBridgeWithWebView(iDLXBridgeMethod, webView);
        }
        // Detaches the extra method last, the same position it had during registration.
        for (SendLoadingFinishTimeMethod bridges : extraBridges) {
            // Hands over the single SendLoadingFinishTimeMethod instance that register attached.
            JsBridgeManager.INSTANCE.unregisterJsBridgeWithWebView(bridges, webView);
        }
    }
}
