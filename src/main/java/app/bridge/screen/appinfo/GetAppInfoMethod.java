/*
 * Implements the "x.getAppInfo" bridge method. invoke gathers app, device, network, screen and
 * safe-area data into an AppInfoResult through the host context depend, then passes it to an
 * anonymous ResultCallback. That callback checks the required fields and flattens them into a
 * LinkedHashMap for onSuccess, or reports failure code -5. If no host context depend exists, the
 * host failure path is taken with code 0. invoke casts this to BridgeHost, so a concrete subclass
 * that is not a BridgeHost fails with ClassCastException.
 */
package app.bridge.screen.appinfo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.network.NetworkUtils;
import app.bridge.kit.core.BridgeMethod;
import app.bridge.kit.core.BridgeParams;
import app.bridge.kit.core.BridgeType;
import app.bridge.kit.core.depend.host.log.LogDependHolder;
import app.bridge.kit.core.method.BaseBridgeMethod;
import app.bridge.kit.core.model.params.AppInfoParams;
import app.bridge.kit.core.model.provider.ParamsContainer;
import app.bridge.screen.ScreenUtils;
import app.bridge.kit.core.screen.impl.BridgeHost;
import app.bridge.kit.core.screen.model.AppInfoResult;

import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class GetAppInfoMethod extends BaseBridgeMethod {
        /**
         * Returned by getAccess.
         */
        public final BridgeMethod.BridgeAccessType accessType = BridgeMethod.BridgeAccessType.PROTECT;

        @Override
        public void invoke(BridgeParams params, BridgeMethod.FadeTarget callback, BridgeType type) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            Intrinsics.checkParameterIsNotNull(type, "type");
            AppInfoParams appInfoParams = new AppInfoParams();
            // Converts the collected result into the bridge response. onResult sends either a
            // success map or failure -5, and onFailure passes the host's code and message through.
            GetAppInfoMethod.ResultCallback resultCallback = new GetAppInfoMethod.ResultCallback() {
                @Override
                public void onResult(AppInfoResult result, String msg) {
                    Map resultData;
                    // Every early exit from this labeled block leaves resultData null. That covers
                    // each failed null check and an invalid orientation, and a null resultData
                    // means rejection below.
                    validation: {
                        Intrinsics.checkParameterIsNotNull(result, "result");
                        Intrinsics.checkParameterIsNotNull(msg, "msg");
                        Intrinsics.checkParameterIsNotNull(result, "data");
                        Map data = (Map)(new LinkedHashMap());
                        String text = result.appId;
                        // All required fields must be present, otherwise the result is rejected.
                        if (text != null && result.installId != null && result.appName != null && result.appVersion != null && result.channel != null) {
                            Boolean flag = result.isTeenMode;
                            if (flag != null) {
                                // The unboxed value is discarded; only the null check above
                                // decides the outcome.
                                flag.booleanValue();
                                if (result.osVersion != null && result.devicePlatform != null && result.deviceModel != null && result.netType != null && result.carrier != null) {
                                    flag = result.is32Bit;
                                    if (flag != null) {
                                        flag.booleanValue();
                                        if (result.deviceId != null && result.networkType != null && result.screenOrientation != null && result.updateVersionCode != null && result.screenWidth != null && result.screenHeight != null && result.safeArea != null) {
                                            try {
                                                text = result.screenOrientation;
                                                if (text == null) {
                                                    Intrinsics.throwNpe();
                                                    throw (RuntimeException)null;
                                                }

                                                // The orientation string must exactly match the name
                                                // of a ScreenOrientation constant, including case.
                                                // valueOf throws otherwise, which rejects the whole
                                                // result.
                                                AppInfoResult.ScreenOrientation.valueOf(text);
                                            } catch (Exception e) {
                                                resultData = null;
                                                break validation;
                                            }

                                            // Insertion order in the LinkedHashMap is the output
                                            // order. Some keys are renamed here, for example
                                            // deviceId becomes "deviceID", appId becomes "appID"
                                            // and installId becomes "installID".
                                            if (result.screenOrientation != null) {
                                                data.put("screenOrientation", result.screenOrientation);
                                            }

                                            if (result.deviceId != null) {
                                                data.put("deviceID", result.deviceId);
                                            }

                                            if (result.networkType != null) {
                                                data.put("networkType", result.networkType);
                                            }

                                            if (result.updateVersionCode != null) {
                                                data.put("updateVersionCode", result.updateVersionCode);
                                            }

                                            if (result.screenWidth != null) {
                                                data.put("screenWidth", result.screenWidth);
                                            }

                                            if (result.screenHeight != null) {
                                                data.put("screenHeight", result.screenHeight);
                                            }

                                            if (result.safeArea != null) {
                                                AppInfoResult.SafeArea safeAreaResult = result.safeArea;
                                                // The margins are nested as their own map under
                                                // "safeArea" rather than flattened into the top
                                                // level.
                                                Map safeAreaData = (Map)(new LinkedHashMap());
                                                safeAreaData.put("marginTop", safeAreaResult.marginTop);
                                                safeAreaData.put("marginBottom", safeAreaResult.marginBottom);
                                                safeAreaData.put("marginLeft", safeAreaResult.marginLeft);
                                                safeAreaData.put("marginRight", safeAreaResult.marginRight);
                                                data.put("safeArea", safeAreaData);
                                            }

                                            if (result.appId != null) {
                                                data.put("appID", result.appId);
                                            }

                                            if (result.installId != null) {
                                                data.put("installID", result.installId);
                                            }

                                            if (result.appName != null) {
                                                data.put("appName", result.appName);
                                            }

                                            if (result.appVersion != null) {
                                                data.put("appVersion", result.appVersion);
                                            }

                                            if (result.channel != null) {
                                                data.put("channel", result.channel);
                                            }

                                            // Optional fields are added only when present, so
                                            // their keys are absent from the response rather than
                                            // null.
                                            if (result.language != null) {
                                                data.put("language", result.language);
                                            }

                                            if (result.fullLanguage != null) {
                                                data.put("fullLanguage", result.fullLanguage);
                                            }

                                            if (result.isTeenMode != null) {
                                                data.put("isTeenMode", result.isTeenMode);
                                            }

                                            if (result.osVersion != null) {
                                                data.put("osVersion", result.osVersion);
                                            }

                                            if (result.statusBarHeight != null) {
                                                data.put("statusBarHeight", result.statusBarHeight);
                                            }

                                            if (result.devicePlatform != null) {
                                                data.put("devicePlatform", result.devicePlatform);
                                            }

                                            if (result.deviceModel != null) {
                                                data.put("deviceModel", result.deviceModel);
                                            }

                                            if (result.netType != null) {
                                                data.put("netType", result.netType);
                                            }

                                            if (result.carrier != null) {
                                                data.put("carrier", result.carrier);
                                            }

                                            if (result.appTheme != null) {
                                                data.put("appTheme", result.appTheme);
                                            }

                                            if (result.is32Bit != null) {
                                                data.put("is32Bit", result.is32Bit);
                                            }

                                            resultData = data;
                                            break validation;
                                        }
                                    }
                                }
                            }
                        }

                        resultData = null;
                    }

                    Map map = resultData;
                    if (map == null) {
                        // A rejected result produces code -5 with no message and no data.
                        BaseBridgeMethod.onFailureDefault((BaseBridgeMethod)GetAppInfoMethod.this, callback, -5, (String)null, (Map)null, 12, (Object)null);
                    } else {
                        GetAppInfoMethod.this.onSuccess(callback, map, msg);
                    }

                }

                @Override
                public void onFailure(int code, String msg) {
                    Intrinsics.checkParameterIsNotNull(msg, "msg");
                    BaseBridgeMethod.onFailureDefault((BaseBridgeMethod)GetAppInfoMethod.this, callback, code, msg, (Map)null, 8, (Object)null);
                }
            };
            // Collection starts here. The host context depend is checked for null before anything
            // is built.
            BridgeHost self = (BridgeHost)this;
            Intrinsics.checkParameterIsNotNull(appInfoParams, "params");
            Intrinsics.checkParameterIsNotNull(resultCallback, "callback");
            Intrinsics.checkParameterIsNotNull(type, "type");
            IHostContextDepend depend = self.getHostContextDepend();
            if (depend != null) {
                AppInfoResult realResult = new AppInfoResult();
                // The depend is fetched a second time. If this call returns null, only installId
                // and is32Bit get filled below, and the callback then rejects the result with -5.
                IHostContextDepend hostContextDepend = self.getHostContextDepend();
                if (hostContextDepend != null) {
                    Context context = hostContextDepend.getApplicationContext();
                    ParamsContainer paramsContainer = self.paramsContainer;
                    // The target context comes from the params container when one is set. It
                    // drives the screen size and safe-area values, and the application context is
                    // used when it is absent.
                    Context targetContext = paramsContainer != null ? paramsContainer.get(Context.class) : null;
                    realResult.appId = String.valueOf(hostContextDepend.getAppId());
                    realResult.appName = hostContextDepend.getAppName();
                    realResult.appId = String.valueOf(hostContextDepend.getAppId());
                    realResult.appName = hostContextDepend.getAppName();
                    realResult.appVersion = hostContextDepend.getVersionName();
                    realResult.channel = hostContextDepend.getChannel();
                    realResult.language = hostContextDepend.getLanguage();
                    realResult.fullLanguage = hostContextDepend.getFullLanguage();
                    realResult.deviceId = hostContextDepend.getDeviceId();
                    String value;
                    resolveNetworkType: {
                        // The mapping is based on enum ordinals, so reordering
                        // NetworkUtils.PlaybackSession changes the strings produced. For example,
                        // ordinal 6 gives "4g", while ordinal 0, ordinals above 11, or a null
                        // state give "unknown".
                        NetworkUtils.PlaybackSession networkState = NetworkUtils.getNetworkType(context);
                        if (networkState != null) {
                            switch (networkState.ordinal()) {
                                case 1:
                                    value = "none";
                                    break resolveNetworkType;
                                case 2:
                                    value = "mobile";
                                    break resolveNetworkType;
                                case 3:
                                    value = "2g";
                                    break resolveNetworkType;
                                case 4:
                                case 10:
                                case 11:
                                    value = "3g";
                                    break resolveNetworkType;
                                case 5:
                                case 8:
                                case 9:
                                    value = "wifi";
                                    break resolveNetworkType;
                                case 6:
                                    value = "4g";
                                    break resolveNetworkType;
                                case 7:
                                    value = "5g";
                                    break resolveNetworkType;
                                default:
                                    break;
                            }
                        }

                        // This line is reached only when no case above has broken out of the
                        // block.
                        value = "unknown";
                    }

                    realResult.networkType = value;
                    Resources resources = context.getResources();
                    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                    // Configuration orientation 1 is portrait. Any other value, including
                    // undefined, is reported as "landscape".
                    if (resources.getConfiguration().orientation == 1) {
                        value = "portrait";
                    } else {
                        value = "landscape";
                    }

                    realResult.screenOrientation = value;
                    realResult.updateVersionCode = hostContextDepend.getUpdateVersion();
                    Context resContext = targetContext != null ? targetContext : context;
                    Resources resContextResources = resContext.getResources();
                    Intrinsics.checkExpressionValueIsNotNull(resContextResources, "resContext.resources");
                    boolean isLandscape = resContextResources.getConfiguration().orientation == 2;
                    // Both sizes come from ScreenUtils' static cache, so the first context that
                    // resolved the cache sets them for every later call.
                    int screenWidth = self.pxToDp(ScreenUtils.getScreenWidth(resContext), resContext);
                    int screenHeight = self.pxToDp(ScreenUtils.getScreenHeight(resContext), resContext);
                    // Width follows the current orientation whatever axis order the cache holds.
                    // For example, cached sizes of 411 and 915 dp give 915 in landscape and 411
                    // otherwise.
                    realResult.screenWidth = isLandscape ? Math.max(screenWidth, screenHeight) : Math.min(screenWidth, screenHeight);
                    realResult.screenHeight = self.getScreenHeightDp(targetContext, context);
                    Object safeArea = null;
                    // The safe area is computed only when the target context is an Activity.
                    // Otherwise it stays null, and since safeArea is required, the callback
                    // rejects the result with -5.
                    if (!(targetContext instanceof Activity)) {
                        targetContext = null;
                    }

                    Activity activity = (Activity)targetContext;
                    if (activity != null) {
                        Activity act = activity;
                        Resources actResources = act.getResources();
                        Intrinsics.checkExpressionValueIsNotNull(actResources, "act.resources");
                        isLandscape = actResources.getConfiguration().orientation == 2;
                        // Despite its name, this holds getStatusBarHeight converted to dp with the
                        // application context. It becomes one of the margins below.
                        int navigationBarHeight = self.pxToDp(self.getStatusBarHeight(context), context);
                        Rect visibleDisplayRect = new Rect();
                        Window window = act.getWindow();
                        Intrinsics.checkExpressionValueIsNotNull(window, "act.window");
                        // Fills the rectangle, in pixels, with the part of the window not covered
                        // by system windows.
                        window.getDecorView().getWindowVisibleDisplayFrame(visibleDisplayRect);
                        Window actWindow = act.getWindow();
                        Intrinsics.checkExpressionValueIsNotNull(actWindow, "act.window");
                        View decorView = actWindow.getDecorView();
                        Intrinsics.checkExpressionValueIsNotNull(decorView, "act.window.decorView");
                        // Despite its name, this is the decor view's height in dp, which is 0
                        // before the view has been laid out.
                        int statusBarHeight = self.pxToDp(decorView.getHeight(), (Context)act);
                        int visibleDisplayRectTop = self.pxToDp(visibleDisplayRect.top, context);
                        int visibleDisplayRectBottom = self.pxToDp(visibleDisplayRect.bottom, context);
                        // When both the decor height and the visible top are 0, the bar height is
                        // added back to the bottom. For example, a bottom of 780 and a bar of 24
                        // give 804; otherwise the bottom stays 780.
                        int fullscreenDisplayRectBottom = statusBarHeight == 0 && visibleDisplayRectTop == 0 ? visibleDisplayRectBottom + navigationBarHeight : visibleDisplayRectBottom;
                        int finalScreenHeight = self.getScreenHeightDp((Context)act, context);
                        // The remaining gap below the visible frame, clamped so it never goes
                        // negative. For example, a height of 844 and a bottom of 804 give 40.
                        int safeAreaHeight = Math.max(finalScreenHeight - fullscreenDisplayRectBottom, 0);
                        AppInfoResult.SafeArea area;
                        // In landscape the bar height and gap take the last two constructor slots;
                        // in portrait they take the first two, with zeros in the rest.
                        if (isLandscape) {
                            area = new AppInfoResult.SafeArea(0, 0, navigationBarHeight, safeAreaHeight);
                        } else {
                            area = new AppInfoResult.SafeArea(navigationBarHeight, safeAreaHeight, 0, 0);
                        }

                        safeArea = area;
                    }

                    realResult.safeArea = (AppInfoResult.SafeArea)safeArea;
                    realResult.isTeenMode = hostContextDepend.isTeenMode();
                    realResult.appTheme = hostContextDepend.getSkinName();
                    realResult.osVersion = Build.VERSION.RELEASE;
                    realResult.devicePlatform = "android";
                    realResult.deviceModel = Build.MODEL;
                    // Unlike networkType, this holds the raw enum constant name for the
                    // application context.
                    realResult.netType = NetworkUtils.getNetworkType(hostContextDepend.getApplicationContext()).name();
                    realResult.statusBarHeight = self.pxToDp(self.getStatusBarHeight(hostContextDepend.getApplicationContext()), hostContextDepend.getApplicationContext());
                    String carrier = hostContextDepend.getCurrentTelcomCarrier();
                    // A missing carrier becomes an empty string, so the required-field check still
                    // passes.
                    realResult.carrier = carrier != null ? carrier : "";
                }

                // Prefer the injected log depend, then the shared default holder.
                LogDependHolder logDependHolder = self.provideInstance(LogDependHolder.class);
                // The injected holder is used only when it exists and carries a log depend.
                // Otherwise the shared LogDependHolder.nested is tried.
                IHostLogDepend debugHost;
                if (logDependHolder == null || (debugHost = logDependHolder.hostLogDepend) == null) {
                    LogDependHolder defaultHolder = LogDependHolder.nested;
                    if (defaultHolder != null) {
                        debugHost = defaultHolder.hostLogDepend;
                    } else {
                        debugHost = null;
                    }
                }

                if (debugHost != null) {
                    HashMap<String, String> logCommonParams = new HashMap<>();
                    // The log depend fills the map with its common parameters, and only the "iid"
                    // entry is used, as the install id.
                    debugHost.putCommonParams(logCommonParams, true);
                    if (logCommonParams.containsKey("iid")) {
                        realResult.installId = logCommonParams.get("iid");
                    }
                }

                String installId = realResult.installId;
                String finalInstallId;
                if (installId != null) {
                    finalInstallId = installId;
                } else {
                    // A missing install id becomes an empty string, so the required-field check
                    // does not reject the result.
                    finalInstallId = "";
                }

                realResult.installId = finalInstallId;
                String[] supported64BitAbis = Build.SUPPORTED_64_BIT_ABIS;
                Intrinsics.checkExpressionValueIsNotNull(supported64BitAbis, "Build.SUPPORTED_64_BIT_ABIS");
                // No 64-bit ABI means the device only runs 32-bit code.
                realResult.is32Bit = supported64BitAbis.length == 0;
                // Success is reported with an empty message. The callback still applies its
                // validation before anything reaches the bridge caller.
                resultCallback.onResult(realResult, "");
            } else {
                // The failure is reported to the host with code 0 and a fixed message, bypassing
                // the callback's validation.
                resultCallback.onFailure(0, "hostContextDepend depend is null");
            }

        }

        @Override
        public BridgeMethod.BridgeAccessType getAccess() {
            // Reports the PROTECT access level set on the field.
            return this.accessType;
        }

        @Override
        public Class<AppInfoParams> provideParamModel() {
            return AppInfoParams.class;
        }

        @Override
        public Class<AppInfoResult> provideResultModel() {
            return AppInfoResult.class;
        }

        @Override
        public String getName() {
            // The name under which the bridge dispatches calls to this method.
            return "x.getAppInfo";
        }

        /**
         * Within invoke, exactly one of these methods is called: onResult once collection
         * completes, or onFailure when the host context depend is missing.
         */
        public interface ResultCallback {
            void onResult(AppInfoResult result, String msg);

            void onFailure(int code, String msg);
        }
    }
