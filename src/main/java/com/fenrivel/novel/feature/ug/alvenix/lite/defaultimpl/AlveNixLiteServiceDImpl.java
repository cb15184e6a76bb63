/*
 * Stands in for the AlveNix lite module when it is absent: most calls only null-check their
 * arguments, status queries return false, and data getters return null or empty values. Five
 * provider getters each hand out one object that a factory singleton builds on first use and a
 * static Lazy keeps, so every instance of this class shares them. Many later methods are the
 * interface's other names for earlier ones and forward to them, so both names behave alike.
 */
package com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import app.module.CampaignTabController;
import app.module.ConfigHost;
import app.module.GoldCoinTabHelper;
import app.module.DialogHost;
import app.module.ListHost;
import app.module.ModuleHost;
import app.module.ModuleListener;
import app.module.TextTransformer;
import app.module.ViewHost;
import app.lib.router.intercept.RequestInterceptor;
import app.settings.ssconfig.AppUtilsKt;
import appwidget.AppWidgetHelper;
import alvenix.page.bridge.api.JsBridgeMethod;
import alvenix.page.bridge.impl.ActivityBridge;
import alvenix.page.bridge.impl.PageBridgeImpl;
import alvenix.page.bridge.impl.PageBridgeStub;
import alvenix.page.bridge.impl.PageLifecycleAdapter;
import alvenix.page.bridge.impl.StringFormatter;
import alvenix.page.bridge.impl.TaskStatusProvider;
import alvenix.page.bridge.impl.ViewFactory;
import alvenix.page.dialog.DialogListener;
import alvenix.page.handler.PageHandler;

import com.fenrivel.novel.desktopwidget.IDesktopWidgetService;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.feature.ug.alvenix.service.DefaultPageService;

import java.util.Objects;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default IAlveNixLiteService: lifecycle and listener calls do nothing, and every status query
 * reports false. Only the provider getters, enableDebugMode and showDesktopWidget have effects.
 */
public final class AlveNixLiteServiceDImpl implements IAlveNixLiteService {

    public static final com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl.AlveNixLiteServiceDImpl.Companion companion = new com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl.AlveNixLiteServiceDImpl.Companion((DefaultConstructorMarker)null);
    public static final Lazy<PageBridgeStub> cacheLazy = AppUtilsKt.lazyUnsafe(CacheProviderFactory.INSTANCE);
    /**
     * Each Lazy runs its factory's invoke on the first getValue and returns that same object
     * afterwards; because the fields are static, all instances of this class share the objects.
     */
    public static final Lazy<ActivityBridge> bridgeLazy = AppUtilsKt.lazyUnsafe(BridgeProviderFactory.INSTANCE);
    public static final Lazy<DefaultPageService> pageServiceLazy = AppUtilsKt.lazyUnsafe(PageServiceFactory.INSTANCE);
    public static final Lazy<TaskStatusProvider> fragmentLazy = AppUtilsKt.lazyUnsafe(FragmentProviderFactory.INSTANCE);
    public static final Lazy<PageLifecycleAdapter> panelLazy = AppUtilsKt.lazyUnsafe(PanelProviderFactory.INSTANCE);
    public static final Lazy<StringFormatter> tabLazy = AppUtilsKt.lazyUnsafe(TabProviderFactory.INSTANCE);

    @Override
    public synchronized void init(final Application application) {
        // Only checks that application is non-null; nothing is recorded, so isInit still returns
        // false after this call.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public boolean isInit() {
        return false;
    }

    @Override
    public ModuleListener createBridge() {
        // Builds a new PageBridgeImpl on every call, unlike the provider getters, which reuse one
        // object; getModuleListener gets a fresh one the same way.
        return new PageBridgeImpl();
    }

    @Override
    public ViewHost createEventHandler() {
        // Also a fresh ViewFactory per call; getViewHost forwards here.
        return new ViewFactory();
    }

    @Override
    public JsBridgeMethod createBridgeHandler() {
        // A new EmptyBridgeHandler each call, so two handlers from here are never the same object.
        return new EmptyBridgeHandler();
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void addListener(PageHandler listener) {
        // A null listener throws here even though it is never stored, so removeListener has
        // nothing to undo.
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public void removeListener(PageHandler listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    // Without the module nothing uses the UG info.
    @Override
    public boolean isUgInfoConsumed() {
        return false;
    }

    @Override
    public void onUgInfoReceived(int version) {
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void onTabSelected(int index) {
    }

    @Override
    public JSONObject getExtraData() {
        // Null, not an empty object; getExtraJson returns the same null, so callers must check
        // before reading.
        return null;
    }

    /**
     * Does nothing and checks no argument, so showDialog accepts a null activity or listener.
     */
    @Override
    public void loadTask(Activity activity, boolean isManual, DialogListener listener) {
    }

    @Override
    public void handleData(Activity activity, JSONObject data, DialogListener listener) {
        // Only data is checked; activity and listener may be null. showSheet forwards its params
        // here, so a null params throws.
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public Pair<RequestInterceptor, Class<?>> getRouteInfo() {
        // No pair at all, rather than a pair holding nulls.
        return null;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode) {
        // openPage passes its source and type here as requestCode and resultCode; both are ignored
        // and only activity is checked.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void enableDebugMode() {
        AppWidgetHelper helper = AppWidgetHelper.INSTANCE;
        // Sets the widget helper's pendingInit flag and nothing else; the flag is never cleared
        // here, so repeated calls leave it true.
        AppWidgetHelper.getInstance().pendingInit = true;
    }

    @Override
    public void showDesktopWidget() {
        // Throws NullPointerException if the companion is null, before the widget service is
        // touched; otherwise asks the holder's service to show the single-book widget.
        Objects.requireNonNull(IDesktopWidgetService.Companion);
        IDesktopWidgetService.ServiceHolder.service.tryShowSingleBookWidget();
    }

    @Override
    public void onActivityAttached(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    @Override
    public void unbindLifecycle(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    @Override
    public void showGuide(Activity activity, Function0<Unit> onClose, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        // Only the activity is checked; none of the three callbacks is ever invoked.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public TextTransformer getTabProvider() {
        return tabLazy.getValue();
    }

    @Override
    public ListHost getPanelProvider() {
        return panelLazy.getValue();
    }

    /**
     * Served from bridgeLazy, so the widget host and the dialog host are one shared
     * ActivityBridge.
     */
    @Override
    public DialogHost getWidgetProvider() {
        return bridgeLazy.getValue();
    }

    @Override
    public ConfigHost getFragmentProvider() {
        // The fragment provider, also returned by getConfigHost, is the shared TaskStatusProvider.
        return fragmentLazy.getValue();
    }

    @Override
    public ModuleHost getPageService() {
        // The same DefaultPageService on every call; getModuleHost returns it too.
        return pageServiceLazy.getValue();
    }

    @Override
    public void observeLifecycle(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    // The interface's names for the calls above.
    @Override
    public void checkLogin(Activity activity, Function0<Unit> onSuccess, Function0<Unit> onFailure, Function0<Unit> onCancel) {
        // onSuccess is passed as onClose, onFailure as onConfirm and onCancel as onCancel, but
        // showGuide calls none of them.
        showGuide(activity, onSuccess, onFailure, onCancel);
    }

    @Override
    public ConfigHost getConfigHost() {
        return getFragmentProvider();
    }

    @Override
    public DialogHost getDialogHost() {
        return getWidgetProvider();
    }

    @Override
    public JSONObject getExtraJson() {
        return getExtraData();
    }

    @Override
    public JsBridgeMethod getJsBridgeMethod() {
        return createBridgeHandler();
    }

    @Override
    public ListHost getListHost() {
        return getPanelProvider();
    }

    @Override
    public ModuleHost getModuleHost() {
        return getPageService();
    }

    @Override
    public ModuleListener getModuleListener() {
        return createBridge();
    }

    @Override
    public Pair<app.sdk.network.rpc.RequestInterceptor, Class<?>> getModelPair() {
        // As getRouteInfo: no interceptor.
        return null;
    }

    @Override
    public TextTransformer getTextTransformer() {
        return getTabProvider();
    }

    @Override
    public ViewHost getViewHost() {
        return createEventHandler();
    }

    @Override
    public boolean isActive() {
        // isActive, isDebug, isEnabled, isLoggedIn and isModuleReady each end in a false constant.
        return isVisible();
    }

    @Override
    public boolean isDebug() {
        return isLoaded();
    }

    @Override
    public boolean isEnabled() {
        return isSupported();
    }

    @Override
    public boolean isLoggedIn() {
        return isRunning();
    }

    @Override
    public boolean isModuleReady() {
        return isReady();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume(Activity activity) {
        // Ignores the activity, which may be null, and runs the empty onResume.
        onResume();
    }

    @Override
    public void openPage(Activity activity, int source, int type) {
        onActivityResult(activity, source, type);
    }

    @Override
    public void registerLifecycle(LifecycleOwner lifecycleOwner) {
        bindLifecycle(lifecycleOwner);
    }

    @Override
    public void unregisterLifecycle(LifecycleOwner lifecycleOwner) {
        unbindLifecycle(lifecycleOwner);
    }

    @Override
    public void registerPageHandler(PageHandler pageHandler) {
        addListener(pageHandler);
    }

    @Override
    public void unregisterPageHandler(PageHandler pageHandler) {
        removeListener(pageHandler);
    }

    @Override
    public void release() {
    }

    @Override
    public void setMode(int mode) {
        // The mode is passed on as a tab index and dropped.
        onTabSelected(mode);
    }

    @Override
    public void showDialog(Activity activity, boolean force, DialogListener dialogListener) {
        loadTask(activity, force, dialogListener);
    }

    @Override
    public void showSheet(Activity activity, JSONObject params, DialogListener dialogListener) {
        handleData(activity, params, dialogListener);
    }

    /** Whether the main activity shows the module's own view in place of the campaign tab. */
    public boolean customTabShown;

    @Override
    public void onPelneFenConfirmed() {
    }

    /** Without the module there is no earn-rewards page. */
    @Override
    public String getSchemeUrl() {
        return "";
    }

    @Override
    public CampaignTabController getCampaignTabController() {
        // Each call makes a new controller, but all of them write the same customTabShown field,
        // so the last write through any of them wins; the field starts false.
        return shown -> customTabShown = shown;
    }

    /** Without the module there is no gold-coin tab: its sync messages are dropped. */
    @Override
    public GoldCoinTabHelper getGoldCoinTabHelper() {
        // A new empty helper on each call.
        return msg -> {
        };
    }

    /**
     * Carries no state or methods; its constructor ignores the marker, which is why the field
     * above can pass null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
