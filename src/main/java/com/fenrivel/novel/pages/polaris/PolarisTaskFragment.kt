/*
 * Hosts a web task page in a main tab and keeps the page, its loading and error views, and the JS
 * side in step. onCreate builds the final task schema from the lite service's schema manager,
 * hands it to accountCallHelper, creates taskPresenter and picks loadingType. initData then takes
 * the WebView from the binding, installs the client and bridge, loads the helper's url, and sets
 * up the ad adapters and the offer wall. The static currentWebViewRef is set in initData and
 * cleared in onDestroy. sendJsEvent reaches the page only through it, which is how the red packet
 * callback reports back to JS.
 */
package com.fenrivel.novel.pages.polaris

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.image.LogUtils2
import app.report2.PageRecorder
import app.account.AccountDelegate
import app.account.AccountManager2
import app.bridge.module.WebPageReadyModule
import app.jsbridge.register.JsBridgeRegistry
import alvenix.page.PageId
import alvenix.page.PageReadyMgr
import alvenix.page.callback.PageStateCallback
import alvenix.page.callback.WebViewCallback
import alvenix.page.dialog.DialogListener
import app.retry.RetryTrigger
import app.navigation.AppNavigator
import app.webview2.PolarisWebViewClient
import app.webview2.RetryClickListener
import app.webview2.WebViewEventDispatcher
import app.webview2.WebViewEventSender
import app.reward.offerwall.OfferWallManager
import app.widget.scheme.ServiceLocator
import app.settings.ssconfig.SsConfigManager
import app.novel.main.utils.config.ScoreTaskABModel
import app.novel.main.utils.isOfferWallEnabled
import app.novel.main.utils.unsafeLazy
import app.sdk.alvenix.lite.page.helper.AccountCallHelper
import app.sdk.ui.utils.ScreenUtils
import app.sdk.webview.client.WebViewClientCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.novel.advert.adfailedcard.api.AdFailedCardDelegator
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import com.fenrivel.novel.hybrid.webview.ReadingWebView
import com.fenrivel.novel.pages.main.AbsMainFragment
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter
import e.books.reading.apps.databinding.FragmentPolarisTaskBinding
import ebooks.reader.mytopia.R
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * 任务中心
 */
class PolarisTaskFragment: AbsMainFragment<FragmentPolarisTaskBinding>(), PageStateCallback {
    /**
     * Taken from the binding's placeholder in initData and null before that. Every use goes
     * through a safe call except the adapter setup, which runs inside runCatching.
     */
    @JvmField
    var webView: WebView? = null

    /**
     * Runs at construction. onCreate repeats the same check, so the second init happens only if
     * isInit is still false by then.
     */
    init {
        if (!ServiceLocator.get(IAlveNixLiteService::class.java).isInit) {
            ServiceLocator.get(IAlveNixLiteService::class.java).init(BaseApplication.getInstance())
        }
    }

    /**
     * Holds the schema state loaded in onCreate. getState() is read later for preventBack,
     * showLoading and the url to open.
     */
    private val accountCallHelper = AccountCallHelper()
    /**
     * PolarisWebViewClient is given the value this field holds when initData runs, so a later
     * reassignment does not reach that client.
     */
    @JvmField
    var taskPresenter: WebViewCallback? = null
    /**
     * Stops repeated open callbacks from adjusting the page twice. The close callback clears it.
     */
    private var keyboardOpen = false
    /**
     * 0 shows the WebView; 1 is chosen in onCreate when schemaConfig.showLoading is true and shows
     * frameContainer instead.
     */
    private var loadingType = 0
    private var treasureBoxAdapter: HubAdTreasureBoxAdapter? = null
    private var goldCoinAdapter: HubRewardAdGoldCoinAdapter? = null

    /**
     * Returns true and routes the back press to the helper only when preventBack is true. A null
     * schemaConfig gives false.
     */
    override fun isPreloadEnabled(): Boolean {
        if (accountCallHelper.getState().schemaConfig?.preventBack == true) {
            webView?.let { accountCallHelper.handleBackPress(it) }
            return true
        }
        return false
    }

    override fun initData() {
        super.initData()
        webView = binding?.webViewPlaceHolder?.getWebView()
        webView?.let {
            currentWebViewRef = WeakReference(it)
        }
        // The client gets this fragment, so it can call the companion's error and loading helpers
        // on it.
        webView?.setWebViewClient(WebViewClientCompat.wrap(PolarisWebViewClient(this, taskPresenter)))
        webView?.let { setupWebView(it) }
        // Only a ReadingWebView reports keyboard changes, so other WebViews get no keyboard
        // adjustment.
        if (this.webView is ReadingWebView) {
            (this.webView as ReadingWebView).setOnKeyboardChangeListener(keyboardListener)
        }
        binding?.spacerView?.findViewById<TextView>(R.id.text)?.setText(R.string.common_errors_network)
        // A click on the error view is delegated to RetryClickListener with this fragment.
        binding?.spacerView?.setOnClickListener(RetryClickListener(this))
        updateContentVisibility()
    }

    override fun onShow() {
        super.onShow()
        if (isActuallyVisible()) {
            // For example, with pageTag "leave_app_coin", a logged-out user and no earlier dialog,
            // the first visible onShow opens the page and sets the flag, so later shows skip it.
            if (!leaveDialogShown && ((pageTag == "leave_app_coin") && !AccountManager2.getInstance().isLoggedIn)) {
                AppNavigator.openLeaveAppCoin(activity, null, true, pageTag, true)
                leaveDialogShown = true
            }
            webView?.let { accountCallHelper.resumeView(it) }
            ServiceLocator.get(IContinueRead::class.java).dismissContinueRead(4)
        }
        // Runs whether or not the fragment is actually visible.
        ServiceLocator.get(IAlveNixLiteService::class.java).schemaManager.onShow(activity)
    }

    override fun onHide() {
        super.onHide()
        // Pauses only when the fragment is no longer actually visible.
        if (!isActuallyVisible()) {
            webView?.let { accountCallHelper.pauseView(it) }
        }
        AccountDelegate.refreshUserInfo()
        ServiceLocator.get(IAlveNixLiteService::class.java).schemaManager.onHide(activity)
    }

    /**
     * The pageId argument is ignored; readiness is always recorded for TASK_TAB.
     */
    override fun onPageReadyChanged(pageId: PageId?, visible: Boolean) {
        LogUtils2.i(TAG, "fun:onPageReady")
        taskPresenter?.onVisibilityChanged(visible)
        PageReadyMgr.setPageReady(PageId.TASK_TAB, visible)
    }

    fun getLoginReceiver(): AbsBroadcastReceiver {
        return loginReceiver.value
    }

    /**
     * Also used by updateContentVisibility and showNetworkError, so each of those paths asks the
     * presenter to retry.
     */
    fun hideErrorView() {
        binding?.frameContainer?.visibility = View.GONE
        taskPresenter?.onRetry()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_polaris_task
    }

    override fun getTabName(): String {
        return "reward_tab"
    }

    override fun isMineTab(): Boolean {
        return true
    }

    /**
     * With loadingType 0 the WebView is shown and a retry is requested. Otherwise the WebView is
     * hidden, frameContainer is shown and the presenter is closed.
     */
    fun updateContentVisibility() {
        if (loadingType == 0) {
            webView?.visibility = View.VISIBLE
            hideErrorView()
        } else {
            webView?.visibility = View.GONE
            binding?.frameContainer?.visibility = View.VISIBLE
            taskPresenter?.onClose()
        }
    }

    private val keyboardListener = object : ReadingWebView.KeyboardChangeListener {
        override fun onKeyboardOpened(keyboardHeight: Int) {
            if (!keyboardOpen) {
                // The reported height goes through ScreenUtils.toPx before it reaches the helper.
                val px = ScreenUtils.toPx(BaseApplication.getAppContext(), keyboardHeight)
                webView?.let {
                    accountCallHelper.adjustForKeyboard(it, px)
                    keyboardOpen = true
                }
            }
        }

        override fun onKeyboardClosed() {
            keyboardOpen = false
            webView?.let { accountCallHelper.restoreFromKeyboard(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!ServiceLocator.get(IAlveNixLiteService::class.java).isInit) {
            ServiceLocator.get(IAlveNixLiteService::class.java).init(BaseApplication.getInstance())
        }

        val taskPageSchema: String = ServiceLocator.get(IAlveNixLiteService::class.java).schemaManager.getTaskPageSchema()
        // When the schema has no non-empty url parameter, nothing is loaded and only a log line is
        // written. The presenter and receiver setup below still runs.
        val url = Uri.parse(taskPageSchema).getQueryParameter("url")
        if (url.isNullOrEmpty()) {
            LogUtils2.i(TAG, "taskPageSchema url is empty")
        } else {
            val builder = Uri.parse(url).buildUpon()
            if (!pageTag.isNullOrEmpty() && !url.contains("enter_from")) {
                builder.appendQueryParameter("enter_from", pageTag)
            }
            if (!url.contains("is_in_task_tab")) {
                builder.appendQueryParameter("is_in_task_tab", "1")
            }
            ((this.arguments?.getSerializable("enter_from") as? PageRecorder)
                ?.extraInfo
                ?.get("url_query_params_map") as? Map<String, String>)
                ?.forEach {
                    // Each extra pair from the PageRecorder argument's extraInfo map is added only
                    // when its key text is absent from the url, by the same substring test.
                    if (!url.contains(it.key)) {
                        builder.appendQueryParameter(it.key, it.value)
                    }
                }
            // Rebuild the schema with the original scheme, authority and path, putting the
            // rewritten url first and then every other original parameter except blank ones.
            // getQueryParameter returns each value decoded and appendQueryParameter encodes it
            // again, so "a%20b" is re-emitted as "a%20b" rather than "a%2520b".
            val finalSchema = Uri.Builder()
                .scheme(Uri.parse(taskPageSchema).scheme)
                .authority(Uri.parse(taskPageSchema).authority)
                .path(Uri.parse(taskPageSchema).path)
                .appendQueryParameter("url", builder.toString()).apply {
                    Uri.parse(taskPageSchema).queryParameterNames?.forEach {
                        if (it != "url") {
                            Uri.parse(taskPageSchema).getQueryParameter(it)
                                ?.takeUnless(String::isBlank)
                                ?.let { value -> appendQueryParameter(it, value) }
                        }
                    }
                }
                .build().toString()
            LogUtils2.i(TAG, "finalSchema= %s", finalSchema)
            // The presenter is created and loadingType read only after the schema has been handed
            // to the helper.
            accountCallHelper.loadSchema(finalSchema)
        }

        taskPresenter = ServiceLocator.get(IAlveNixLiteService::class.java).presenterFactory.createPresenter()
        loadingType = if (accountCallHelper.getState().schemaConfig?.showLoading == true) 1 else 0
        LogUtils2.i(TAG, "loadingType= %d", loadingType)
        // Registered only while logged out. LoginReceiver unregisters everything on the first
        // login broadcast.
        if (!AccountManager2.getInstance().isLoggedIn) {
            getLoginReceiver().registerActions("action_mine_login_account")
        }
        WeakReference(redPacketCallback)
        AdFailedCardDelegator.INSTANCE.tryRestoreOfferWallTaskDone()
    }

    /**
     * Undoes setupWebView's registrations, marks TASK_TAB not ready and drops the static
     * reference, so later sendJsEvent calls send nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.let {
            JsBridgeRegistry.instance.unregister(it)
            WebPageReadyModule.INSTANCE.unregisterPageListener(it)
            if (activity != null) {
                accountCallHelper.detach(activity!!, it)
            }
        }
        PageReadyMgr.setPageReady(PageId.TASK_TAB, false)
        currentWebViewRef = null
        // Only when the loading or error container is still on screen does the presenter get a
        // reload request.
        if (binding?.frameContainer?.visibility == View.VISIBLE) {
            taskPresenter?.onReload()
        }
        // Calling getLoginReceiver here creates the receiver if it was never used before.
        getLoginReceiver().unregisterAll()

        OfferWallManager.loadingDialog = null
    }

    /**
     * Created on first access; the lazy initializer is not synchronized, so it relies on access
     * from a single thread.
     */
    private val loginReceiver: Lazy<AbsBroadcastReceiver> = unsafeLazy {
        LoginReceiver(this@PolarisTaskFragment)
    }
    private val redPacketCallback = RedPacketDialogCallback()
    private var leaveDialogShown = false

    /**
     * Registers the bridge and page-ready listener before any url is loaded. Attach happens only
     * when an activity exists, while init always runs.
     */
    private fun setupWebView(taskWebView: WebView) {
        JsBridgeRegistry.instance.register(taskWebView)
        JsBridgeManager.delegateJavaScriptInterface(taskWebView, lifecycle)
        // Both key and value are weak references, so this map keeps neither the WebView nor the
        // fragment alive.
        WebPageReadyModule.pageListeners[WeakReference(taskWebView)] = WeakReference(this)
        activity?.let {
            accountCallHelper.attach(it, taskWebView)
        }
        accountCallHelper.init()
        // When the helper state has a url, the presenter is told with RetryTrigger.TAB_CLICK
        // before loadUrl starts.
        accountCallHelper.getState().url?.let {
            taskPresenter?.onUrlBlocked(it, RetryTrigger.TAB_CLICK)
            taskWebView.loadUrl(it)
        }
        initHubAdAdapter()
        initOfferWall()
    }

    private fun initHubAdAdapter() {
         // A null webView or a missing activity throws inside this block and is only logged. If
         // the second adapter fails, the first stays set and observing.
         runCatching {
            treasureBoxAdapter = HubAdTreasureBoxAdapter(
                requireActivity(),
                WebViewEventSender(webView!!))
            treasureBoxAdapter?.observeSentMsgFromJsb()
            goldCoinAdapter = HubRewardAdGoldCoinAdapter(
                requireActivity(),
                WebViewEventDispatcher(webView!!)
            )
            goldCoinAdapter?.observeSentMsgFromJsb()
        }.onFailure {
            LogUtils2.e(TAG, "PolarisTaskFragment.initHubAdAdapter: 243 ", it)
        }
    }

    /**
     * Returns early without an activity or when the score_task AB config turns the offer wall off.
     * Any throwable is logged rather than rethrown.
     */
    private fun initOfferWall() {
        LogUtils2.d("UgAd-offerwall", "PolarisTaskFragment.initOfferWall: 436 ")
            try {
                if (getActivity() == null) {
                    LogUtils2.d("UgAd-offerwall", "PolarisTaskFragment.initOfferWall: 455 ")
                    return
                }
                val config = SsConfigManager.getServerAbValue("score_task", ScoreTaskABModel())
                if (!config.isOfferWallEnabled()) {
                    LogUtils2.infoLog(
                        "UgAd-offerwall",
                        "PolarisTaskFragment.initWebView: enableOfferWall IS FALSE ")
                    return
                }
                OfferWallManager.init()
            } catch (e: Throwable) {
                LogUtils2.e("UgAd-offerwall", "PolarisTaskFragment.initOfferWall: 436 ", e)
            }
    }

    companion object {
        private const val TAG = "PolarisTaskFragment"

        /**
         * Shared across instances and set in initData, so it refers to the WebView of the most
         * recently initialised fragment.
         */
        var currentWebViewRef: WeakReference<WebView?>? = null

        @JvmStatic
        fun hideLoadingAnimation(fragment: PolarisTaskFragment) {
            // Pauses the looping animation started by showNetworkError before hiding its
            // container.
            val lottie = fragment.binding?.spacerView?.findViewById<LottieAnimationView>(R.id.reader_lottie)
            lottie?.pauseAnimation()

            val customErrorView = fragment.binding?.spacerView
            customErrorView?.visibility = View.GONE
        }
        @JvmStatic
        fun showNetworkError(fragment: PolarisTaskFragment, errorCode: Int, errorMsg: String?) {
            fragment.webView?.visibility = View.GONE

            fragment.hideErrorView()

            val lottieView = fragment.binding?.spacerView?.findViewById<LottieAnimationView>(R.id.reader_lottie)
            if (lottieView != null) {
                lottieView.setImageAssetsFolder("lottie_img/book_network/")
                lottieView.setAnimation("book_network.json")
                lottieView.setRepeatCount(LottieDrawable.INFINITE)
                lottieView.playAnimation()
                fragment.binding?.spacerView?.visibility = View.VISIBLE
            }

            fragment.taskPresenter?.onHttpError(errorCode, errorMsg)
        }

        fun sendJsEvent(eventName: String, jsonObj: JSONObject) {
            currentWebViewRef?.get()?.let {
                // The event name is registered as private before every send.
                JsBridgeManager.registerJsEvent(eventName, "private")
                JsbridgeEventHelper.sendEvent(eventName, jsonObj, it)
            }
        }
    }

    private class LoginReceiver(private val weakFragment: PolarisTaskFragment): AbsBroadcastReceiver() {

        override fun handleAction(context: Context, intent: Intent, action: String) {
            if ("action_mine_login_account" == action) {
                val fragment = weakFragment
                fragment.getLoginReceiver().unregisterAll()
                // When a red packet is not available, the failure goes to the page as
                // onDialogShowFailed with message "no need show". Otherwise this receiver does
                // nothing more.
                if (!ServiceLocator.get(IAlveNixLiteService::class.java).isRedPacketAvailable) {
                    fragment.redPacketCallback.onFail(-1, "no need show")
                    return
                }
            }
        }
    }

    /**
     * onShow has no effect. onFail and onDismiss each send a JS event named for red_packet_dialog
     * through the static WebView reference.
     */
    private class RedPacketDialogCallback : DialogListener {
        override fun onShow() {

        }

        override fun onFail(errCode: Int, msg: String) {
            LogUtils2.i(TAG, "redPacketDialogCallback onFail, msg=" + msg)
            val jsonObject = JSONObject()
            jsonObject.put("name", "red_packet_dialog")
            jsonObject.put("message", msg)
            sendJsEvent("onDialogShowFailed", jsonObject)
        }

        override fun onDismiss() {
            LogUtils2.i(TAG, "redPacketDialogCallback onDismiss")
            val jsonObject = JSONObject()
            jsonObject.put("name", "red_packet_dialog")
            sendJsEvent("onDialogDismiss", jsonObject)
        }
    }
}
