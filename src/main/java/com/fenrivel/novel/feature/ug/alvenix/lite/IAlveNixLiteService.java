package com.fenrivel.novel.feature.ug.alvenix.lite;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import alvenix.page.bridge.api.JsBridgeMethod;
import alvenix.page.dialog.DialogListener;
import app.module.CampaignTabController;
import app.module.ConfigHost;
import app.module.GoldCoinTabHelper;
import app.module.DialogHost;
import app.module.ListHost;
import app.module.ModuleHost;
import app.module.ModuleListener;
import app.module.TextTransformer;
import app.module.ViewHost;
import alvenix.page.handler.PageHandler;
import app.widget.scheme.SchemeTarget;
import app.sdk.network.rpc.RequestInterceptor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Contract for the lite module. It extends SchemeTarget, so implementations also serve as a scheme
 * target.
 */
public interface IAlveNixLiteService extends SchemeTarget {
    /** Loads the lite module ahead of the reader's use; an implementation with nothing to load keeps this. */
    default void preload() {
    }

    /**
     * The login outcome comes back through the three callbacks for success, failure and cancel
     * rather than as a return value.
     */
    void checkLogin(Activity activity, Function0<Unit> onSuccess, Function0<Unit> onFailure, Function0<Unit> onCancel);

    /** checkLogin as the series player binds its coin task to it: enabled on success, dismissed on failure, hidden on cancel. */
    default void bindSeriesPolaris(Activity activity, Function0<Unit> onEnable, Function0<Unit> onDismiss, Function0<Unit> onHide) {
        checkLogin(activity, onEnable, onDismiss, onHide);
    }

    ConfigHost getConfigHost();

    DialogHost getDialogHost();

    JSONObject getExtraJson();

    JsBridgeMethod getJsBridgeMethod();

    ListHost getListHost();

    ModuleHost getModuleHost();

    ModuleListener getModuleListener();

    /**
     * Pairs a request interceptor with a Class object, which is returned together as one value.
     */
    Pair<RequestInterceptor, Class<?>> getModelPair();

    TextTransformer getTextTransformer();

    ViewHost getViewHost();

    /**
     * Takes the Application rather than an Activity. isInit reports the initialization state
     * separately from isEnabled and isActive.
     */
    void init(Application application);

    boolean isActive();

    boolean isDebug();

    boolean isEnabled();

    boolean isInit();

    boolean isLoggedIn();

    boolean isModuleReady();

    /**
     * observeLifecycle, registerLifecycle and unregisterLifecycle each take a LifecycleOwner.
     * Register and unregister form a matching pair.
     */
    void observeLifecycle(LifecycleOwner lifecycleOwner);

    void onDestroy();

    void onPause();

    void onResume(Activity activity);

    void onStart();

    void openPage(Activity activity, int source, int type);

    void registerLifecycle(LifecycleOwner lifecycleOwner);

    /**
     * A handler registered here has a matching unregisterPageHandler.
     */
    void registerPageHandler(PageHandler pageHandler);

    void release();

    void setMode(int mode);

    /**
     * The force flag and the listener are passed alongside the Activity that hosts the dialog.
     */
    void showDialog(Activity activity, boolean force, DialogListener dialogListener);

    void showSheet(Activity activity, JSONObject params, DialogListener dialogListener);

    void unregisterLifecycle(LifecycleOwner lifecycleOwner);

    void unregisterPageHandler(PageHandler pageHandler);

    // The names callers use for the hosts above.
    default ConfigHost getTimeManager() {
        return getConfigHost();
    }

    default DialogHost getDialogHelper() {
        return getDialogHost();
    }

    default DialogHost getDialogNavigator() {
        return getDialogHost();
    }

    default DialogHost dialogService() {
        return getDialogHost();
    }

    /** The task service: the bridge's task list refresh, done tasks and task requests. */
    default ConfigHost getTaskManager() {
        return getConfigHost();
    }

    default ConfigHost taskService() {
        return getConfigHost();
    }

    /** The task config and its interval, as the book-end layout reads them. */
    default ConfigHost getTaskState() {
        return getConfigHost();
    }

    /** The invite-code guide: a dialog built from the page's content, or the client's own one. */
    default void showDialogWithContent(Activity activity, JSONObject content, DialogListener dialogListener) {
        showSheet(activity, content, dialogListener);
    }

    default void showInviteResultDialog(Activity activity, boolean force, DialogListener dialogListener) {
        showDialog(activity, force, dialogListener);
    }

    default ModuleListener getPageManager() {
        return getModuleListener();
    }

    default JSONObject getCommonData() {
        return getExtraJson();
    }

    default void addTaskListener(PageHandler pageHandler) {
        registerPageHandler(pageHandler);
    }

    default void addAlveNixListener(PageHandler pageHandler) {
        registerPageHandler(pageHandler);
    }

    default void removeTaskListener(PageHandler pageHandler) {
        unregisterPageHandler(pageHandler);
    }

    default ViewHost getEntranceHost() {
        return getViewHost();
    }

    /** The view host under the name the reader's chapter-end helper makes the coin line by. */
    default ViewHost getChapterEndCoinHelper() {
        return getViewHost();
    }

    // The operations above under the names the default implementation gives them.
    ModuleListener createBridge();

    ViewHost createEventHandler();

    JsBridgeMethod createBridgeHandler();

    boolean isSupported();

    void onResume();

    void addListener(PageHandler listener);

    void removeListener(PageHandler listener);

    boolean isVisible();

    boolean isReady();

    boolean isLoaded();

    boolean isRunning();

    void onTabSelected(int index);

    JSONObject getExtraData();

    void loadTask(Activity activity, boolean isManual, DialogListener listener);

    void handleData(Activity activity, JSONObject data, DialogListener listener);

    Pair<app.lib.router.intercept.RequestInterceptor, Class<?>> getRouteInfo();

    void onActivityResult(Activity activity, int requestCode, int resultCode);

    void enableDebugMode();

    void showDesktopWidget();

    void onActivityAttached(Activity activity);

    void bindLifecycle(LifecycleOwner lifecycleOwner);

    void unbindLifecycle(LifecycleOwner lifecycleOwner);

    void showGuide(Activity activity, Function0<Unit> onClose, Function0<Unit> onConfirm, Function0<Unit> onCancel);

    TextTransformer getTabProvider();

    ListHost getPanelProvider();

    DialogHost getWidgetProvider();

    ConfigHost getFragmentProvider();

    ModuleHost getPageService();

    /** Told once the age gate (PelneFen) is passed at first launch. */
    void onPelneFenConfirmed();

    /** The address of the module's earn-rewards page, opened from the mine tab. */
    String getSchemeUrl();

    CampaignTabController getCampaignTabController();

    GoldCoinTabHelper getGoldCoinTabHelper();

    /** The task page's schema and its show/hide, as the task tab reads them. */
    default TaskPageSchemaManager getSchemaManager() {
        return new TaskPageSchemaManager(this);
    }

    /** Hands out the task page's presenter (the module listener's web view callback). */
    default ModuleListener getPresenterFactory() {
        return getModuleListener();
    }

    /** A red packet can be offered only while the module is enabled and initialised. */
    default boolean isRedPacketAvailable() {
        return isEnabled() && isInit();
    }

    // The hosts under the names the main activity, the mall, the reader and the gold-coin pages use.
    default ListHost getCoinManager() {
        return getListHost();
    }

    default ListHost getPageTracker() {
        return getListHost();
    }

    default ListHost getScrollHelper() {
        return getListHost();
    }

    default void bindMainActivity(Activity activity) {
        getListHost().onBind(activity);
    }

    default ModuleHost getTaskTabHelper() {
        return getModuleHost();
    }

    default boolean isTaskTabEnabled() {
        return getModuleHost().isEnabled();
    }

    default boolean isTaskTabVisible() {
        return getModuleHost().isEnabled();
    }

    default void onMainTabChanged(Activity activity, int previousTab, int currentTab) {
        setMode(currentTab);
    }

    /** The store page became visible: the module resumes with it. */
    default void onMallVisible() {
        onResume();
    }

    default ConfigHost getTaskService() {
        return getConfigHost();
    }

    default ConfigHost getRedDotChecker() {
        return getConfigHost();
    }

    default TextTransformer getCoinConfig() {
        return getTextTransformer();
    }

    default TextTransformer getCurrencyFormatter() {
        return getTextTransformer();
    }

    default ViewHost getViewHelper() {
        return getViewHost();
    }

    default boolean isEnablePolaris() {
        return isEnabled();
    }

    default boolean isPolarisEnable() {
        return isEnabled();
    }

    /** Whether the module's task dialog is up; the slide guide waits while it is. */
    default boolean isTaskDialogShowing() {
        return isActive();
    }

    // The names the mine page and the mall use.
    default ModuleListener getEventHelper() {
        return getModuleListener();
    }

    default ModuleHost getEntranceHelper() {
        return getModuleHost();
    }

    default ConfigHost getWalletProvider() {
        return getConfigHost();
    }

    default void attachFragment(LifecycleOwner lifecycleOwner) {
        registerLifecycle(lifecycleOwner);
    }

    /** Shows the module's popup (the sign-in one of a coin cold start) on the current activity. */
    default void showPopup() {
        showDialog(app.activity.ActivityRecordManager.getInstance().getCurrentActivity(), false, null);
    }

    /** Whether the module has already used the UG (attribution) info that brought the user in. */
    boolean isUgInfoConsumed();

    /** UG info of the given version (1 or 2) has come in for the module. */
    void onUgInfoReceived(int version);

    // The names the mall uses: the module's entrance on its page, and the module's pop, dialog and
    // guide tasks registered for the page's lifecycle.
    default ListHost getEntranceManager() {
        return getListHost();
    }

    default void registerPopTasks(LifecycleOwner page) {
        registerLifecycle(page);
    }

    default void registerDialogTasks(LifecycleOwner page) {
        registerLifecycle(page);
    }

    default void registerGuideTasks(LifecycleOwner page) {
        registerLifecycle(page);
    }

    /** The mall's popup once its pop tasks are shown: the module is bound to the page first. */
    default void preloadAlveNix(androidx.fragment.app.Fragment page) {
        registerLifecycle(page);
    }

    /** Then the module's popup shows on the page's activity. */
    default void showAlveNix(androidx.fragment.app.Fragment page) {
        showDialog(page.getActivity(), false, null);
    }

    /** The module's helper for its hybrid (Spark) pages. */
    interface SparkHelper {
        /** The lifecycle callback the module adds to a hybrid activity it opens, or null for none. */
        Object getActivityCallback();
    }

    /** Without the module there is no callback to add. */
    default SparkHelper getSparkHelper() {
        return () -> null;
    }

    /** Told when a reader page opens; without the module nothing follows. */
    default void onEnterReader() {
    }

    /** Asked on back in a reader: true when the module took over (and calls finish itself later). */
    interface BackInterceptor {
        boolean intercept(Activity activity, Function0<Unit> finish);
    }

    /** Without the module nothing takes over the back press. */
    default BackInterceptor getBackInterceptor() {
        return (activity, finish) -> false;
    }
}
