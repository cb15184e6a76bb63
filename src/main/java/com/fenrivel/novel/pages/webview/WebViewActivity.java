/*
 * Hosts one web page in an activity: onCreate reads intent extras and, when the intent URI's
 * webview_type query value is alvenix_lite, the helper's schema config, to style the status bar,
 * title bar and loading view, then rewrites the URL and loads it. The web view comes from a
 * placeholder view and is wired to the JS bridge registry, the page-ready listener map, a URL load
 * handler, the web and chrome clients and a keyboard listener before any URL is loaded. onCreate
 * sets webView, useAlveNixLite, loadingMode, webViewCallback and pageLoadReporter once, and later
 * callbacks read them. In onCreate, webViewCallback is assigned only in lite mode and
 * pageLoadReporter only in the other mode, so every report path checks both for null. Loading,
 * error and close states are reported to those two sinks and as app log events, and results from
 * pickers come back through onActivityResult and go to the matching callback or module.
 */
package com.fenrivel.novel.pages.webview;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.debug.DebugSettings;
import app.layout.SoftKeyboardResizer;
import app.locale.LocaleManager2;
import app.permission.PermissionManager;
import app.image.LogUtils2;
import app.util.StatusBarUtils;
import app.bridge.module.ImageSelectModule;
import app.bridge.module.SelectImageV2Module;
import app.bridge.module.WebPageReadyModule;
import app.jsbridge.register.JsBridgeRegistry;
import app.pia.init.FizzoWebViewClient;
import app.account.LoginManager2;
import alvenix.page.PageId;
import alvenix.page.PageReadyMgr;
import alvenix.page.callback.PageStateCallback;
import alvenix.page.callback.WebViewCallback;
import app.net.ServerConfig;
import app.retry.RetryTrigger;
import app.reward.offerwall.OfferWallManager;
import app.webview3.BackClickListener;
import app.webview3.ErrorRetryClickListener;
import app.webview3.ErrorWebViewClient;
import app.webview3.FinishListener;
import app.webview3.JsEventForwarder;
import app.webview3.JsEventSender;
import app.webview3.ShowWebViewListener;
import app.webview3.WebViewChromeClient;
import webview.hook.report.LoadReason;
import webview.hook.report.PageLoadReporter;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ScoreTaskAbModel;
import app.channel.ChannelChecker;
import core.sdk.luckycat.lite.web.helper.LuckyCatLiteHelper;
import lib.sdk.security.seclink.strategy.UrlLoadHandler;
import lib.sdk.security.seclink.strategy.impl.UrlLoadHandlerImpl;
import app.image.ScreenUtils;
import push.util.PushUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.ttwebview.TTWebView;
import com.bytedance.ug.sdk.alvenix.lite.schema.SchemaConfig;
import com.ss.android.common.lib.AppLogNewUtils;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.titlebar.TitleBar;
import com.fenrivel.novel.advert.adfailedcard.api.AdFailedCardDelegator;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.hybrid.webview.ReadingWebView;
import com.fenrivel.novel.hybrid.webview.ReadingWebViewPlaceHolder;
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter;
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter;
import com.fenrivel.novel.widget.webview.WebViewDialog;


import ebooks.reader.mytopia.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PageStateCallback so page-ready changes reach onPageReadyChanged, which keeps the
 * last PageId for the reset in onDestroy.
 */
public final class WebViewActivity extends AbsActivity implements PageStateCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate only when useAlveNixLite is true, from the lite service's page manager,
     * and stays null otherwise.
     */
    public WebViewCallback webViewCallback;
    /**
     * Created in onCreate only outside lite mode; toJson(currentRecord) supplies the base
     * parameters of every common_webview_* log event sent from this class.
     */
    public PageLoadReporter pageLoadReporter;
    /**
     * Backs _$_findCachedViewById, mapping a view id to the view found for it; only successful
     * lookups are stored.
     */
    public Map<Integer, View> viewCache;
    public FizzoWebViewClient piaLifeCircleHelper;
    public UrlLoadHandler secLinkStrategy;
    /**
     * Pending file chooser callback for request code 1; onActivityResult answers it once and then
     * clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * While non-null, onBackPressed sends back presses to this dialog and never to the main page.
     */
    public WebViewDialog webViewDialog;
    /**
     * One of 0, 1 or 2 as chosen in onCreate; initLoadingView only checks whether it is 0, so
     * modes 1 and 2 start out the same way.
     */
    public int loadingMode;
    public boolean needUserLang;
    public WebView webView;
    public boolean useAlveNixLite;
    public PageId pageId;
    /**
     * True between a handled keyboard show and the next hide, so the lite helper hears
     * onKeyboardShow once per show even if the height is reported again.
     */
    public boolean keyboardShown;
    public LuckyCatLiteHelper alveNixLiteHelper;

    public HubRewardAdGoldCoinAdapter goldCoinAdapter;

    public HubAdTreasureBoxAdapter treasureBoxAdapter;

    /**
     * Taken from the start_page_time extra, which defaults to 0; it is appended to the URL only
     * when greater than 0.
     */
    public long startPageTime;

    /**
     * Set to true by showErrorPage.
     */
    public boolean errorPageShown;

    /**
     * Forwards keyboard changes from the ReadingWebView to the page as bridge events; each event
     * name is registered as public with JsBridgeManager just before sendEvent, and both the plain
     * and the ocic-prefixed events are sent.
     */
    public final ReadingWebView.KeyboardChangeListener keyboardChangeListener = new ReadingWebView.KeyboardChangeListener() {
        // Gets the keyboard height i in pixels; the page receives it unchanged as keyboard_height,
        // while the lite helper receives it converted to dp.
        @Override
        public void onKeyboardShow(int i) {
            LogUtils2.info("WebViewActivity", "onKeyboardShow:" + i);
            JSONObject jSONObject = new JSONObject();
            try {
                // The height is narrowed to short, so values above 32767 wrap: a height of 40000
                // would be sent as -25536.
                jSONObject.put("keyboard_height", Short.valueOf((short) i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsBridgeManager.INSTANCE.registerJsEvent("keyboardShow", "public");
            JsbridgeEventHelper.INSTANCE.sendEvent("keyboardShow", jSONObject, WebViewActivity.this.webView);
            // Only the first show after a hide reaches the helper; later shows while keyboardShown
            // is true still send both JS events.
            if (WebViewActivity.this.useAlveNixLite && !WebViewActivity.this.keyboardShown) {
                int dp = ScreenUtils.pxToDp(BaseApplication.getAppContext(), i);
                LuckyCatLiteHelper alveNixLiteHelper = WebViewActivity.this.alveNixLiteHelper;
                if (alveNixLiteHelper != null) {
                    alveNixLiteHelper.onKeyboardShow(WebViewActivity.this.webView, dp);
                }
                WebViewActivity.this.keyboardShown = true;
            }
            JsBridgeManager.INSTANCE.registerJsEvent("ocicOnKeyboardShow", "public");
            JsbridgeEventHelper.INSTANCE.sendEvent("ocicOnKeyboardShow", jSONObject, WebViewActivity.this.webView);
        }

        @Override
        public void onKeyboardHide() {
            // Cleared first so that the next show reaches the lite helper again.
            WebViewActivity.this.keyboardShown = false;
            LogUtils2.info("WebViewActivity", "onKeyboardHide");
            JsBridgeManager.INSTANCE.registerJsEvent("keyboardHide", "public");
            JsbridgeEventHelper.INSTANCE.sendEvent("keyboardHide", null, WebViewActivity.this.webView);
            if (WebViewActivity.this.useAlveNixLite) {
                LuckyCatLiteHelper alveNixLiteHelper = WebViewActivity.this.alveNixLiteHelper;
                if (alveNixLiteHelper != null) {
                    alveNixLiteHelper.onKeyboardHide(WebViewActivity.this.webView);
                }
            }
            JsBridgeManager.INSTANCE.registerJsEvent("ocicOnKeyboardHide", "public");
            JsbridgeEventHelper.INSTANCE.sendEvent("ocicOnKeyboardHide", null, WebViewActivity.this.webView);
        }
    };

    public WebViewActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Stops the error animation and hides the status view; it neither shows the web view again nor
     * resets errorPageShown.
     */
    public static final void hideErrorStatus(WebViewActivity webViewActivity) {
        ((LottieAnimationView) webViewActivity._$_findCachedViewById(R.id.webview_status).findViewById(R.id.reader_lottie)).pauseAnimation();
        webViewActivity._$_findCachedViewById(R.id.webview_status).setVisibility(View.GONE);
    }

    /**
     * Replaces the web view with the looping network-error animation. It calls hideLoading first,
     * so the loading-dismiss callback and event fire before the error ones. The event payload is
     * the reporter's current record with error_code and error_msg added.
     */
    public static final void showErrorPage(WebViewActivity webViewActivity, int errorCode, String errorMessage) {
        try {
            webViewActivity.errorPageShown = true;
            webViewActivity.webView.setVisibility(View.GONE);
            webViewActivity.hideLoading();
            LottieAnimationView lottieAnimationView = (LottieAnimationView) webViewActivity._$_findCachedViewById(R.id.webview_status).findViewById(R.id.reader_lottie);
            lottieAnimationView.setImageAssetsFolder("lottie_img/book_network/");
            lottieAnimationView.setAnimation("book_network.json");
            // A repeat count of -1 makes Lottie loop without end until hideErrorStatus pauses it.
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
            webViewActivity._$_findCachedViewById(R.id.webview_status).setVisibility(View.VISIBLE);
            WebViewCallback webViewCallback = webViewActivity.webViewCallback;
            if (webViewCallback != null) {
                webViewCallback.onErrorPageShow(errorCode, errorMessage);
            }
            PageLoadReporter pageLoadReporter = webViewActivity.pageLoadReporter;
            if (pageLoadReporter != null) {
                JSONObject jsonObject = pageLoadReporter.toJson(pageLoadReporter.currentRecord);
                jsonObject.put("error_code", errorCode);
                jsonObject.put("error_msg", errorMessage);
                LogUtils2.info("CommonPageHookEvent", "onErrorPageShow, params= %s", jsonObject);
                AppLogNewUtils.onEventV3("common_webview_error_page_show", jsonObject);
            }
        } catch (Throwable th) {
            // Any failure, including a JSONException from put, is rethrown unwrapped; writing
            // throw tells the compiler this path ends here.
            throw sneakyThrow(th);
        }
    }

    /**
     * Does not check whether the loading view was already hidden, so each call fires
     * onLoadingDismiss and logs common_webview_loading_dismiss again.
     */
    public final void hideLoading() {
        _$_findCachedViewById(R.id.webview_loading).setVisibility(View.GONE);
        WebViewCallback webViewCallback = this.webViewCallback;
        if (webViewCallback != null) {
            webViewCallback.onLoadingDismiss();
        }
        PageLoadReporter pageLoadReporter = this.pageLoadReporter;
        if (pageLoadReporter != null) {
            JSONObject jsonObject = pageLoadReporter.toJson(pageLoadReporter.currentRecord);
            LogUtils2.info("CommonPageHookEvent", "onLoadingDismiss, params= %s", jsonObject);
            AppLogNewUtils.onEventV3("common_webview_loading_dismiss", jsonObject);
        }
    }

    /**
     * Mode 0 shows the web view at once and goes through hideLoading, so a dismiss event is logged
     * even though the loading view was never shown. Any other mode keeps the web view hidden
     * behind the loading view until something else reveals it.
     */
    public final void initLoadingView() {
        if (this.loadingMode == 0) {
            this.webView.setVisibility(View.VISIBLE);
            hideLoading();
            return;
        }
        this.webView.setVisibility(View.GONE);
        _$_findCachedViewById(R.id.webview_loading).setVisibility(View.VISIBLE);
        WebViewCallback webViewCallback = this.webViewCallback;
        if (webViewCallback != null) {
            webViewCallback.onLoadingShow();
        }
        PageLoadReporter pageLoadReporter = this.pageLoadReporter;
        if (pageLoadReporter != null) {
            JSONObject jsonObject = pageLoadReporter.toJson(pageLoadReporter.currentRecord);
            LogUtils2.info("CommonPageHookEvent", "onLoadingShow, params= %s", jsonObject);
            AppLogNewUtils.onEventV3("common_webview_loading_show", jsonObject);
        }
    }

    /**
     * Stores pageId before the null check, so a later null id replaces an earlier one and
     * onDestroy then has nothing to reset. The callback gets isReady even when pageId is null, but
     * PageReadyMgr is updated only for a non-null id.
     */
    @Override
    public void onPageReadyChanged(PageId pageId, boolean isReady) {
        this.pageId = pageId;
        WebViewCallback webViewCallback = this.webViewCallback;
        if (webViewCallback != null) {
            webViewCallback.onPageReady(isReady);
        }
        if (pageId == null) {
            return;
        }
        PageReadyMgr.setPageReady(pageId, isReady);
    }

    /**
     * When enterForm is exactly "1", a slide-out exit animation replaces the default one;
     * overridePendingTransition is called after super.finish so that it applies to this exit.
     */
    @Override
    public void finish() {
        super.finish();
        if (Intrinsics.areEqual(getIntent().getStringExtra("enterForm"), "1")) {
            overridePendingTransition(R.anim.no_anim, R.anim.slide_bottom_out_alpha);
        }
    }

    /**
     * Routes results by request code: 1 answers the web file chooser, 1001 the single image
     * module, and 1004 the multi-image module. LoginManager2 sees every result except a successful
     * 1001, which returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> imagePaths = null;
        if (requestCode == 1) {
            // resultCode -1 is RESULT_OK. A cancel, or a result without a data URI, passes null,
            // which the web view treats as a cancelled chooser.
            if (resultCode != -1 || (data == null ? null : data.getData()) == null) {
                ValueCallback<Uri[]> valueCallback = this.filePathCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(null);
                }
            } else {
                ValueCallback<Uri[]> valueCallback2 = this.filePathCallback;
                if (valueCallback2 != null) {
                    Uri[] uris = new Uri[1];
                    uris[0] = data.getData();
                    // The single returned URI is wrapped as a one-element array, the shape the
                    // chooser callback expects.
                    valueCallback2.onReceiveValue(kotlin.collections.CollectionsKt.mutableListOf(uris).toArray(new Uri[0]));
                }
            }

            // Cleared on both branches so the same callback is never answered twice.
            this.filePathCallback = null;
        } else if (requestCode == 1001) {
            // A cancel or missing intent reports an empty path and a null URI to
            // ImageSelectModule.
            if (resultCode != -1 || data == null) {
                ImageSelectModule.INSTANCE.onImageSelected("", null);
            } else {
                Uri imageUri = data.getData();
                LogUtils2.info("BitmapFactory", "onActivityResult uri:" + imageUri);
                String pathByUriWithFallback = AppUtilsKt.getPathByUri(this, imageUri);
                ImageSelectModule.INSTANCE.onImageSelected(pathByUriWithFallback, imageUri);
                return;
            }
        } else if (requestCode == 1004) {
            LogUtils2.info("WebViewActivity", "onActivityResult from media finder");
            if (resultCode == -1 && requestCode == 1004) {
                List selectedUriList = new ArrayList<>();
                if (data != null) {
                    selectedUriList = data.getParcelableArrayListExtra("extra_result_selection");
                    if (selectedUriList == null) {
                        selectedUriList = EmptyList.INSTANCE;
                    }
                }
                ArrayList<String> arrayList = new ArrayList<>();

                for (Uri uri : (List<Uri>) selectedUriList) {
                    arrayList.add(AppUtilsKt.getPathByUri(BaseApplication.getAppContext(), uri));
                }
                imagePaths = arrayList;
            }

            LogUtils2.debug("SelectImageV2Module", "selectImages() called with: imagePaths = " + imagePaths);
            // The paths are stored before notifyAll so a waiter that wakes up reads this result.
            SelectImageV2Module.selectedImagePaths = imagePaths;
            // Wakes up the module waiting for the selection result
            Object lock = SelectImageV2Module.lock;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        LoginManager2.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Order of handling: the dialog's web view listener, then dismissing the dialog, then the main
     * ReadingWebView listener, then web history, then the lite schema's preventBack, and only then
     * closing. Example: in lite mode with preventBack true and no history, helper.onBackPressed
     * runs and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        WebViewDialog webViewDialog = this.webViewDialog;
        // Starts true and is cleared on each path that does not consume the press; the dialog
        // branch always returns, so the lite check further down starts from true again.
        boolean consumed = true;
        if (webViewDialog != null) {
            WebView dialogWebView = webViewDialog.webView;
            ReadingWebView readingWebView;
            if (dialogWebView instanceof ReadingWebView) {
                readingWebView = (ReadingWebView) dialogWebView;
            } else {
                readingWebView = null;
            }
            if (readingWebView != null) {
                ReadingWebView.BackPressListener goBackListener = readingWebView.backPressListener;
                if (goBackListener == null || !goBackListener.onBackPressed()) {
                    consumed = false;
                }
            } else {
                consumed = false;
            }
            if (consumed) {
                return;
            }

            // The dialog's page did not take the press, so the dialog closes and the field is
            // cleared; the main page does not see this press.
            WebViewDialog webViewDialog2 = this.webViewDialog;
            if (webViewDialog2 != null) {
                webViewDialog2.dismiss();
            }

            this.webViewDialog = null;
            return;
        }
        WebView webView2 = this.webView;
        if (webView2 instanceof ReadingWebView) {
            ReadingWebView.BackPressListener goBackListener = ((ReadingWebView) webView2).backPressListener;
            if (goBackListener != null && goBackListener.onBackPressed()) {
                return;
            }
        }
        // Native history navigation is used only after the ReadingWebView listener declines the
        // press.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            if (this.useAlveNixLite) {
                LuckyCatLiteHelper alveNixLiteHelper = this.alveNixLiteHelper;
                if (alveNixLiteHelper != null) {
                    SchemaConfig schemaConfig = alveNixLiteHelper.getInfo().schemaConfig;
                    if (schemaConfig == null || !schemaConfig.getPreventBack()) {
                        consumed = false;
                    }
                } else {
                    consumed = false;
                }
                if (consumed) {
                    LuckyCatLiteHelper alveNixLiteHelper2 = this.alveNixLiteHelper;
                    if (alveNixLiteHelper2 != null) {
                        alveNixLiteHelper2.onBackPressed(this.webView);
                        return;
                    }
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    /**
     * Setup order matters: views and status bar come first, then loading mode, then web view
     * wiring and clients, then the URL load, and initLoadingView runs last so that the loading
     * view state is set after the load has started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String schemaUrl;
        // The lite service is initialised on demand because its page manager and helper are used
        // below.
        if (!ServiceLocator.getService(IAlveNixLiteService.class).isInit()) {
            ServiceLocator.getService(IAlveNixLiteService.class).init(BaseApplication.getInstance());
        }
        Uri data = getIntent().getData();
        if (data != null) {
            schemaUrl = data.toString();
        } else {
            // With no intent data the helper gets an empty schema and lite mode stays off.
            schemaUrl = "";
        }
        this.alveNixLiteHelper = new LuckyCatLiteHelper();
        Uri data2 = getIntent().getData();
        // Case-insensitive match of the webview_type query parameter; a missing URI or parameter
        // gives false.
        this.useAlveNixLite = StringsKt.equals("alvenix_lite", data2 == null ? null : data2.getQueryParameter("webview_type"), true);

        LuckyCatLiteHelper alveNixLiteHelper2 = this.alveNixLiteHelper;
        if (alveNixLiteHelper2 != null) {
            // The schema is set even outside lite mode, although the helper's config is read only
            // when useAlveNixLite is true.
            alveNixLiteHelper2.setSchema(schemaUrl);
        }
        LogUtils2.info("WebViewActivity", "useAlveNixLite= %b, intentDataStr= %s", this.useAlveNixLite, schemaUrl);
        if (this.useAlveNixLite) {
            // Only lite mode gets a WebViewCallback, so pageLoadReporter stays null on this
            // branch.
            this.webViewCallback = ServiceLocator.getService(IAlveNixLiteService.class).getPageManager().createWebViewCallback();
            int color = ContextCompat.getColor(this, R.color.color_F6F6F6);
            int statusBarColor;
            // Falls back to the default color when the schema color cannot be parsed
            try {
                LuckyCatLiteHelper alveNixLiteHelper3 = this.alveNixLiteHelper;
                boolean hideStatusBar = false;
                if (alveNixLiteHelper3 != null) {
                    SchemaConfig schemaConfig = alveNixLiteHelper3.getInfo().schemaConfig;
                    if (schemaConfig != null) {
                        hideStatusBar = schemaConfig.getHideStatusBar();
                    }
                }
                if (hideStatusBar) {
                    // A schema that hides the status bar gets color 0, fully transparent.
                    statusBarColor = 0;
                } else {
                    LuckyCatLiteHelper alveNixLiteHelper4 = this.alveNixLiteHelper;
                    String statusBarBgColor;
                    if (alveNixLiteHelper4 == null) {
                        statusBarBgColor = null;
                    } else {
                        SchemaConfig schemaConfig = alveNixLiteHelper4.getInfo().schemaConfig;
                        if (schemaConfig != null) {
                            statusBarBgColor = schemaConfig.getStatusBarBgColor();
                        } else {
                            statusBarBgColor = null;
                        }
                    }
                    // Color.parseColor throws on a null or unrecognised string, which the catch
                    // below turns into the default color.
                    statusBarColor = Color.parseColor(statusBarBgColor);
                }
            } catch (Throwable th) {
                statusBarColor = color;
            }

            LuckyCatLiteHelper alveNixLiteHelper5 = this.alveNixLiteHelper;
            boolean whiteStatusBarText;
            if (alveNixLiteHelper5 == null) {
                whiteStatusBarText = false;
            } else {
                SchemaConfig schemaConfig = alveNixLiteHelper5.getInfo().schemaConfig;
                String statusBarTextColor;
                if (schemaConfig != null) {
                    statusBarTextColor = schemaConfig.getStatusBarTextColor();
                } else {
                    statusBarTextColor = null;
                }
                // Only a status bar text color of "white", in any letter case, counts as white;
                // setStatusBarDarkMode then receives false.
                if (statusBarTextColor != null && StringsKt.equals(statusBarTextColor, "white", true)) {
                    whiteStatusBarText = true;
                } else {
                    whiteStatusBarText = false;
                }
            }

            StatusBarUtils.setTransparentStatusBar(this);
            StatusBarUtils.setStatusBarDarkMode(this, !whiteStatusBarText);
            StatusBarUtils.setStatusBarColor(this, statusBarColor);
        } else {
            this.pageLoadReporter = new PageLoadReporter();
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_F6F6F6));
            StatusBarUtils.setTransparentStatusBar(this);
            StatusBarUtils.setStatusBarDarkMode(this, true);
        }
        boolean statusBarHidden;
        // The hideStatusBar extra "1" wins; otherwise only a lite schema can hide the bar. When
        // the bar is not hidden, the wrapper gets top padding equal to the status bar height so
        // content starts below it.
        if (!Intrinsics.areEqual("1", getIntent().getStringExtra("hideStatusBar"))) {
            if (this.useAlveNixLite) {
                LuckyCatLiteHelper alveNixLiteHelper6 = this.alveNixLiteHelper;
                boolean schemaHidesStatusBar = false;
                if (alveNixLiteHelper6 != null) {
                    SchemaConfig schemaConfig = alveNixLiteHelper6.getInfo().schemaConfig;
                    if (schemaConfig != null) {
                        schemaHidesStatusBar = schemaConfig.getHideStatusBar();
                    }
                }
                if (schemaHidesStatusBar) {
                    statusBarHidden = true;
                } else {
                    ((FrameLayout) _$_findCachedViewById(R.id.webview_wrapper)).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
                    statusBarHidden = false;
                }
            } else {
                ((FrameLayout) _$_findCachedViewById(R.id.webview_wrapper)).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
                statusBarHidden = false;
            }
        } else {
            statusBarHidden = true;
        }
        // The resizer is created when assistKeyBoard is "1" or the status bar is hidden; the
        // instance is not stored here.
        if (Intrinsics.areEqual("1", getIntent().getStringExtra("assistKeyBoard")) || statusBarHidden) {
            new SoftKeyboardResizer(this);
        }
        // The hideNavigationBar extra "1" hides the title bar and its placeholder; without it,
        // only a lite schema with hideNavBar set can hide them.
        if (!Intrinsics.areEqual("1", getIntent().getStringExtra("hideNavigationBar"))) {
            if (this.useAlveNixLite) {
                LuckyCatLiteHelper alveNixLiteHelper7 = this.alveNixLiteHelper;
                boolean hideNavBar = false;
                if (alveNixLiteHelper7 != null) {
                    SchemaConfig schemaConfig = alveNixLiteHelper7.getInfo().schemaConfig;
                    if (schemaConfig != null) {
                        hideNavBar = schemaConfig.getHideNavBar();
                    }
                }
                if (hideNavBar) {
                    ((TitleBar) _$_findCachedViewById(R.id.webview_titlebar)).setVisibility(View.GONE);
                    _$_findCachedViewById(R.id.webview_titlebar_placeholder).setVisibility(View.GONE);
                }
            }
        } else {
            ((TitleBar) _$_findCachedViewById(R.id.webview_titlebar)).setVisibility(View.GONE);
            _$_findCachedViewById(R.id.webview_titlebar_placeholder).setVisibility(View.GONE);
        }
        // 0: no native loading view, 1: native loading view, 2: loading view hidden later by the page
        int mode = 1;
        // loadingButHideByFront takes precedence over hideLoading. In lite mode, hideLoading is
        // ignored when the schema asks to show loading, which keeps mode 1.
        if (Intrinsics.areEqual("1", getIntent().getStringExtra("loadingButHideByFront"))) {
            mode = 2;
        } else if (Intrinsics.areEqual("1", getIntent().getStringExtra("hideLoading"))) {
            if (this.useAlveNixLite) {
                LuckyCatLiteHelper alveNixLiteHelper8 = this.alveNixLiteHelper;
                boolean showLoading = false;
                if (alveNixLiteHelper8 != null) {
                    SchemaConfig schemaConfig = alveNixLiteHelper8.getInfo().schemaConfig;
                    if (schemaConfig != null) {
                        showLoading = schemaConfig.getShowLoading();
                    }
                }
                if (!showLoading) {
                    mode = 0;
                }
            } else {
                mode = 0;
            }
        }
        this.loadingMode = mode;
        // Both flags need the exact string "1"; any other value or a missing extra counts as off.
        this.needUserLang = Intrinsics.areEqual("1", getIntent().getStringExtra("needUserLang"));
        this.startPageTime = getIntent().getLongExtra("start_page_time", 0L);
        // The ReadingWebViewPlaceHolder supplies the web view; the load handler and pia helper
        // built on it are passed to the ReadingWebView and to ErrorWebViewClient below.
        TTWebView webView2 = ((ReadingWebViewPlaceHolder) _$_findCachedViewById(R.id.webview_placeholder)).getWebView();
        this.webView = webView2;
        this.secLinkStrategy = new UrlLoadHandlerImpl(webView2, "common");
        this.piaLifeCircleHelper = new FizzoWebViewClient(this.webView);
        // Registered here and unregistered in onDestroy.
        JsBridgeRegistry.instance.register(this.webView);
        // Both keys and values are weak references, so this static map does not keep the web view
        // or the activity reachable; onDestroy also unregisters the entry.
        WebPageReadyModule.polarisPageListeners.put(new WeakReference<>(this.webView), new WeakReference<>(this));
        // attach must come before prepare; detach in onDestroy undoes the attach.
        if (this.useAlveNixLite) {
            alveNixLiteHelper2 = this.alveNixLiteHelper;
            if (alveNixLiteHelper2 != null) {
                alveNixLiteHelper2.attach(this, this.webView);
            }

            alveNixLiteHelper2 = this.alveNixLiteHelper;
            if (alveNixLiteHelper2 != null) {
                alveNixLiteHelper2.prepare();
            }
        }
        JsBridgeManager.INSTANCE.delegateJavaScriptInterface(this.webView, getLifecycle());
        WebView webView6 = this.webView;
        // Listeners, the ad adapters and offer wall setup apply only when the placeholder gave a
        // ReadingWebView.
        if (webView6 instanceof ReadingWebView) {
            ((ReadingWebView) webView6).setOnCloseEventListener(new FinishListener(this));
            ((ReadingWebView) this.webView).setHideNativeLoadingListener(new ShowWebViewListener(this));
            ((ReadingWebView) this.webView).setOnKeyboardChangeListener(this.keyboardChangeListener);
            ReadingWebView readingWebView = (ReadingWebView) this.webView;
            readingWebView.setSecLinkStrategy(this.secLinkStrategy);
            ((ReadingWebView) this.webView).setPiaLifeCircleHelper(this.piaLifeCircleHelper);
            WebView webView7 = this.webView;
            // An adapter setup failure is logged and does not stop the page from loading.
            try {
                JsEventSender jsEventSender = new JsEventSender(webView7);
                this.treasureBoxAdapter = new HubAdTreasureBoxAdapter(this, jsEventSender);
                this.treasureBoxAdapter.observeSentMsgFromJsb();
                JsEventForwarder jsEventForwarder = new JsEventForwarder(webView7);
                this.goldCoinAdapter = new HubRewardAdGoldCoinAdapter(this, jsEventForwarder);
                this.goldCoinAdapter.observeSentMsgFromJsb();
            } catch (Throwable th) {
                LogUtils2.error("WebViewActivity", "PolarisTaskFragment.initHubAdAdapter: 243 ", th);
            }

            LogUtils2.debug("UgAd-offerwall", "WebViewActivity.initOfferWall: enter ");
            try {
                // The score_task server AB value, with a default model as fallback, decides
                // whether OfferWallManager.initOfferWall runs; any failure is logged and setup
                // continues.
                Object scoreTaskModel = SsConfigManager.getServerAbValue("score_task", new ScoreTaskAbModel(null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, false, null, null, null, 262143));
                if (AppUtilsKt.isBlankString((ScoreTaskAbModel) scoreTaskModel)) {
                    OfferWallManager.initOfferWall();
                } else {
                    LogUtils2.warn("UgAd-offerwall", "WebViewActivity.initWebView: enableOfferWall IS FALSE ");
                }
            } catch (Throwable th2) {
                LogUtils2.error("UgAd-offerwall", "WebViewActivity.initOfferWall:  ", th2);
            }
            AdFailedCardDelegator.INSTANCE.tryRestoreOfferWallTaskDone();
        }
        WebView webView8 = this.webView;
        WebViewCallback webViewCallback = this.webViewCallback;
        PageLoadReporter pageLoadReporter = this.pageLoadReporter;
        UrlLoadHandler urlLoadHandler = this.secLinkStrategy;
        // The client is set before loadUrl so that the first load already goes through the error
        // handling, the URL handler and the pia helper.
        webView8.setWebViewClient(PushUtils.wrapWebViewClient(new ErrorWebViewClient(this, webViewCallback, pageLoadReporter, urlLoadHandler, this.piaLifeCircleHelper)));
        this.webView.setWebChromeClient(new WebViewChromeClient(this));
        ((TitleBar) _$_findCachedViewById(R.id.webview_titlebar)).getTitleView().setText(getIntent().getStringExtra("title"));
        ((TitleBar) _$_findCachedViewById(R.id.webview_titlebar)).getLeftView().setOnClickListener(new BackClickListener(this));
        ((TextView) _$_findCachedViewById(R.id.webview_status).findViewById(com.appsflyer.R.id.text)).setText(R.string.common_errors_network);
        // Tapping the error view triggers ErrorRetryClickListener.
        _$_findCachedViewById(R.id.webview_status).setOnClickListener(new ErrorRetryClickListener(this));
        String urlTo;
        // Lite mode loads the helper's resolved URL and the other mode loads the url extra; when
        // the URL is null nothing is loaded, but initLoadingView still runs.
        if (this.useAlveNixLite) {
            urlTo = this.alveNixLiteHelper == null ? null : this.alveNixLiteHelper.getInfo().url;
        } else {
            urlTo = getIntent().getStringExtra("url");
        }
        if (urlTo != null) {
            // The handler's result replaces the URL only when it is non-null.
            String handledUrl = this.secLinkStrategy.handleLoadUrl(urlTo);
            if (handledUrl != null) {
                urlTo = handledUrl;
            }
            // The app's own web pages come from its server: the one of the app.server setting.
            if (urlTo.startsWith("https://api.books.example/")) {
                urlTo = ServerConfig.resolve(urlTo);
            }
            // Extra query parameters go on the rewritten URL. With start_page_time missing,
            // pageTime is 0 and that parameter is left out.
            Uri.Builder buildUpon = Uri.parse(urlTo).buildUpon();
            if (this.needUserLang) {
                buildUpon.appendQueryParameter("user_language", LocaleManager2.INSTANCE.getInstance().getUserLanguage());
            }
            long pageTime = this.startPageTime;
            if (pageTime > 0L) {
                buildUpon.appendQueryParameter("start_page_time", String.valueOf(pageTime));
            }
            String finalUrl = buildUpon.toString();
            // Both sinks are told about the final URL before loading starts; only the one that
            // exists for the current mode is called.
            WebViewCallback webViewCallback2 = this.webViewCallback;
            if (webViewCallback2 != null) {
                webViewCallback2.onUrlBlocked(finalUrl, RetryTrigger.NORMAL);
            }
            PageLoadReporter pageLoadReporter2 = this.pageLoadReporter;
            if (pageLoadReporter2 != null) {
                pageLoadReporter2.reportLoad(finalUrl, LoadReason.NORMAL);
            }

            Map<String, String> map = null;
            // Test environment headers are added only on debug or local channels and only for URLs
            // containing one of the three listed host strings; rpcBoe is checked before rpcPpe.
            if (ChannelChecker.isDebugOrLocalChannel(this)) {
                if (StringsKt.contains(finalUrl, "novel-app.example", false)
                        || StringsKt.contains(finalUrl, "staging-env.example", false)
                        || StringsKt.contains(finalUrl, "mirror-site.example", false)) {
                    // x-tt-env is added for the boe setting only when its value is non-empty; the
                    // ppe branch always adds it.
                    if (DebugSettings.getConfig().rpcBoe) {
                        map = new LinkedHashMap<>();
                        map.put("x-use-boe", "1");
                        String boeEnv = DebugSettings.getConfig().boeValue;
                        if (!TextUtils.isEmpty(boeEnv)) {
                            map.put("x-tt-env", boeEnv);
                        }
                    } else if (DebugSettings.getConfig().rpcPpe) {
                        map = new LinkedHashMap<>();
                        map.put("x-use-ppe", "1");
                        map.put("x-tt-env", DebugSettings.getConfig().ppeValue);
                    }
                }
            }
            LogUtils2.info("WebViewActivity", "loadurl headerMap:" + map);
            // With no headers the one-argument loadUrl is used.
            if (map == null) {
                this.webView.loadUrl(finalUrl);
            } else {
                this.webView.loadUrl(finalUrl, map);
            }
            LogUtils2.info("WebViewActivity", "needUserLang:" + this.needUserLang + ",loadUrl:" + finalUrl);
        }

        initLoadingView();

        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onCreate", false);
    }

    /**
     * Runs super.onDestroy first, then unregisters the web view, resets page readiness, releases
     * the ReadingWebView and detaches the lite helper. If the loading view is still visible, the
     * close is reported as a load end with a fixed error code.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Undoes the register and listener-map entry made in onCreate.
            JsBridgeRegistry.instance.unregister(this.webView);
            WebPageReadyModule.INSTANCE.unregisterPageListener(this.webView);
            PageId currentPageId = this.pageId;
            if (currentPageId != null) {
                PageReadyMgr.setPageReady(currentPageId, false);
            }
            this.pageId = null;

            WebView webView2 = this.webView;
            ReadingWebView readingWebView;
            if (webView2 instanceof ReadingWebView) {
                readingWebView = (ReadingWebView) webView2;
            } else {
                readingWebView = null;
            }
            if (readingWebView != null) {
                readingWebView.clearResources();
            }
            if (this.useAlveNixLite) {
                LuckyCatLiteHelper helper = this.alveNixLiteHelper;
                if (helper != null) {
                    webView2 = this.webView;
                    helper.detach(this, webView2);
                }
            }
            // A visible loading view means the page never finished loading before the close.
            FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.webview_loading);
            if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE) {
                WebViewCallback webViewCallback = this.webViewCallback;
                if (webViewCallback != null) {
                    webViewCallback.onClose();
                }
                PageLoadReporter pageLoadReporter = this.pageLoadReporter;
                if (pageLoadReporter != null) {
                    JSONObject jsonObject = pageLoadReporter.toJson(pageLoadReporter.currentRecord);
                    jsonObject.put("error_code", 90101);
                    jsonObject.put("error_msg", "page closed by user");
                    LogUtils2.info("CommonPageHookEvent", "onPageLoadEnd, params= %s", jsonObject);
                    AppLogNewUtils.onEventV3("common_webview_page_load_end", jsonObject);
                }
            }

            // Clears the static listener so the offer wall manager no longer holds it after this
            // activity is gone.
            OfferWallManager.listener = null;
        } catch (Throwable th) {
            // Failures, including JSONException from put, are rethrown unwrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * In lite mode, a schema with preventScroll set swallows the back key-up by returning true;
     * every other key, and every key outside lite mode, goes to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.useAlveNixLite) {
            LuckyCatLiteHelper helper = this.alveNixLiteHelper;
            boolean preventScroll = false;
            if (helper != null) {
                SchemaConfig schemaConfig = helper.getInfo().schemaConfig;
                if (schemaConfig != null && schemaConfig.getPreventScroll()) {
                    preventScroll = true;
                }
            }
            if (preventScroll && keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * In lite mode the helper is paused with the web view after super.onPause; onResume makes the
     * matching resume call.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.useAlveNixLite) {
            LuckyCatLiteHelper helper = this.alveNixLiteHelper;
            if (helper != null) {
                helper.pause(this.webView);
            }
        }
    }

    /**
     * Grant results are passed to PermissionManager after the base class handles them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().notifyPermissionsChange(this, permissions, grantResults);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onResume", true);
        super.onResume();
        if (this.useAlveNixLite) {
            LuckyCatLiteHelper helper = this.alveNixLiteHelper;
            if (helper != null) {
                helper.resume(this.webView);
            }
        }
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onResume", false);
    }

    /**
     * Forces a pre-draw dispatch on the decor view when EnterTransitionCrashOptimizer has a
     * context; any throwable from it is ignored.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public boolean canSwipeBack2() {
        return false;
    }

    /**
     * Looks up the cache first and falls back to findViewById; a null result is not cached, so
     * each call for an absent id searches the views again.
     */
    public View _$_findCachedViewById(int i) {
        View relatedView = this.viewCache.get(Integer.valueOf(i));
        if (relatedView == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                relatedView = null;
            } else {
                this.viewCache.put(Integer.valueOf(i), findViewById);
                relatedView = findViewById;
            }
        }
        return relatedView;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so callers need no throws clause; the
        // RuntimeException return type lets them write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
