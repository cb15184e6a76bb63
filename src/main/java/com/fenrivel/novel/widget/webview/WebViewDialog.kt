/*
 * Shows a web page as an overlay inside the current activity, taking the page address from the
 * "url" query parameter of the incoming URL. Init parses those parameters and picks a loading mode
 * from them. It then inflates the layout and wires the web view's close, keyboard and error
 * listeners and the JS bridge. Finally it loads the resolved URL through urlLoadHandler and sets
 * the initial visibility. dismiss fades the mask and slides the content down, then removes this
 * view and clears the host activity's reference. onDetachedFromWindow unregisters the bridge that
 * init registered.
 */
package com.fenrivel.novel.widget.webview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.anim.CubicBezierInterpolator
import push.util.PushUtils as HybridUtils
import app.image.LogUtils2
import app.jsbridge.register.JsBridgeRegistry
import lib.sdk.security.seclink.strategy.UrlLoadHandler
import lib.sdk.security.seclink.strategy.impl.UrlLoadHandlerImpl
import app.util2.AppUtils
import app.webview.dialog.DelayedDismissScheduler
import app.webview.dialog.DismissAction
import app.webview.dialog.ErrorPageWebViewClient
import app.webview.dialog.ErrorRetryListener
import app.webview.dialog.KeyboardEventListener
import app.webview.dialog.ReadingPageDismissListener
import app.webview.dialog.ReloadClickListener
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.novel.hybrid.webview.ReadingWebView
import com.fenrivel.novel.hybrid.webview.ReadingWebViewPlaceHolder
import com.fenrivel.novel.pages.webview.WebViewActivity
import ebooks.reader.mytopia.R

@SuppressLint("ViewConstructor")
class WebViewDialog @JvmOverloads constructor(context: Context, private val incomingUrl: String, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, null, defStyleAttr) {

    /**
     * These control points match the CSS "ease" curve; the curve drives the dismiss animation.
     */
    @JvmField internal val interpolator: CubicBezierInterpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
    @JvmField internal var maskView: View? = null

    @JvmField internal var contentLayout: LinearLayout? = null
    /**
     * AppUtils must find an activity from this context. The resulting screen height also seeds
     * contentHeight.
     */
    private var dialogHeight: Int = AppUtils.getScreenHeight(AppUtils.getActivity(context))
    internal var webViewPlaceholder: ReadingWebViewPlaceHolder? = null

    @JvmField var webView: WebView? = null

    @JvmField internal val animationDuration: Long = 300

    @JvmField internal var isAnimating: Boolean = false
    private var isClosing: Boolean = false

    /**
     * The distance the content slides down on dismiss.
     */
    @JvmField internal var contentHeight: Int = dialogHeight

    @JvmField internal var statusLayout: LinearLayout? = null
    private var loadingLayout: FrameLayout? = null
    private var urlLoadHandler: UrlLoadHandler? = null

    private val urlParams = mutableMapOf<String, String>()
    /**
     * This is the same map object as urlParams, so entries are visible through both.
     */
    @JvmField internal val params: MutableMap<String, String> = urlParams

    private val keyboardListener: KeyboardEventListener = KeyboardEventListener(this)

    /**
     * Mode 0 shows the web view at once. Modes 1 and 2 keep it hidden behind the loading layout,
     * and updateVisibility treats them alike.
     */
    @JvmField internal var loadingMode: Int = DEFAULT_STATE

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Pauses the status Lottie animation and hides the whole status layout.
         */
        @JvmStatic fun stopStatusAnimation(dialog: WebViewDialog) {
            dialog.apply {
                val animView = statusLayout?.findViewById<LottieAnimationView>(R.id.reader_lottie)
                animView?.pauseAnimation()
                statusLayout?.visibility = View.GONE
            }
        }
    }
    init {
        urlParams.putAll(HybridUtils.getQueryParams(incomingUrl))

        // A URL with loadingButHideByFront=1 gets mode 2 whatever hideLoading says. Otherwise
        // hideLoading=1 gives mode 0, and any other or missing value gives mode 1.
        loadingMode = when {
            urlParams["loadingButHideByFront"] == "1" -> 2
            urlParams["hideLoading"] != "1" -> 1
            else -> 0
        }


        // The inflated layout is attached to this view, so the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.layout_webview_dialog, this, true)

        maskView = findViewById(R.id.view_mask)
        contentLayout = findViewById(R.id.ll_dialog)
        webViewPlaceholder = findViewById(R.id.webview_placeholder)
        statusLayout = findViewById(R.id.webview_status)
        loadingLayout = findViewById(R.id.webview_loading)

        maskView?.let { AppUtils.setThrottledClickListener(it, DismissAction(this)) }

        // When the placeholder has no web view, webView and urlLoadHandler stay null and no URL is
        // loaded.
        webView = webViewPlaceholder?.webView?.apply {
            urlLoadHandler = UrlLoadHandlerImpl(this, "common")

            JsBridgeRegistry.instance.register(this)
            // This cast throws unless the dialog was created with an AbsActivity context. The
            // bridge is tied to that activity's lifecycle.
            JsBridgeManager.delegateJavaScriptInterface(this, (this@WebViewDialog.context as AbsActivity).lifecycle)

            (this as? ReadingWebView)?.apply {
                setOnCloseEventListener(ReadingPageDismissListener(this@WebViewDialog))
                setOnCloseDialogEventListener(DelayedDismissScheduler(this@WebViewDialog))
                setHideNativeLoadingListener(ErrorRetryListener(this@WebViewDialog))
                setOnKeyboardChangeListener(keyboardListener)
                setSecLinkStrategy(urlLoadHandler)
            }

            // The error-page client gets this dialog, the web view and the same urlLoadHandler,
            // and HybridUtils wraps it before it is installed.
            webViewClient = HybridUtils.wrapWebViewClient(ErrorPageWebViewClient(this@WebViewDialog, this, urlLoadHandler))

        }

        statusLayout?.findViewById<TextView>(R.id.text)?.setText(R.string.common_errors_network)

        statusLayout?.setOnClickListener(ReloadClickListener(this))

        // Only the "url" parameter is loaded, and only after urlLoadHandler resolves it.
        // loadResult is Unit after a load, and null when the handler, the resolved URL or the web
        // view is missing.
        urlParams["url"]?.let { url ->
            val loadResult = urlLoadHandler?.resolveUrl(url)?.let { webView?.loadUrl(it) }
            LogUtils2.infoLogAlt("WebViewDialog", "loadUrl:$loadResult")
        }

        updateVisibility()
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun dismiss() {
        // Prevents overlapping dismissals. isAnimating is cleared only in onAnimationEnd.
        if (isAnimating) return

        val ll_height = contentHeight

        var mask_alpha_animator: ObjectAnimator? = null
        // The mask fades from 0.4 to 0 while the content slides down by contentHeight, both over
        // 300 ms with the shared interpolator.
        mask_alpha_animator = ObjectAnimator.ofFloat(maskView, "alpha", 0.4f, 0.0f)

        var ll_translationY_animator: ObjectAnimator? = null
        ll_translationY_animator =
            ObjectAnimator.ofFloat(contentLayout, "translationY", 0f, ll_height.toFloat())

        AppUtils.hideKeyboard(context)
        isAnimating = true
        AnimatorSet().let {
            it.setDuration(animationDuration)
            it.interpolator = interpolator
            it.play(mask_alpha_animator).with(ll_translationY_animator)

            it.start()
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Detaches the dialog from its parent. It also clears the host's webViewDialog
                // field when the context is a WebViewActivity.
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    (parent as? ViewGroup)?.removeView(this@WebViewDialog)
                    (context as? WebViewActivity)?.webViewDialog = null
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }



    fun dismissDialog() = dismiss()

    fun hideLoading(){
        loadingLayout?.visibility = View.GONE
    }

    fun updateVisibility() {
        // Called at the end of init. Only mode 0 shows the web view and hides the loading layout.
        if (loadingMode == 0) {
            webView?.visibility = View.VISIBLE
            hideLoading()
        } else {
            webView?.visibility = View.GONE
            loadingLayout?.visibility = View.VISIBLE
        }
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the bridge registration made in init before the web view's resources are cleared.
        webView?.let { JsBridgeRegistry.instance.unregister(it) }
        (webView as? ReadingWebView)?.clearResources()
    }



}
