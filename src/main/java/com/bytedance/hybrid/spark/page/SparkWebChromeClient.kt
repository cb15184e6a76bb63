/*
 * Adapts WebView chrome events for a Spark container. Custom views are handed to the
 * PopupViewCallback service, load progress is passed to the view factory, and title and URL
 * changes go to the TitleListener.
 */
package com.bytedance.hybrid.spark.page

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import dorveza.log.HybridLogger
import dorveza.log.LogLevel
import app.hybrid.webkit.extension.CustomExtensionHolder
import app.spark.lifecycle.PopupViewCallback
import app.spark.lifecycle.SparkViewFactory
import hybrid.kit.spark.runtime.service.TitleListener
import kotlin.jvm.internal.Ref.ObjectRef

class SparkWebChromeClient(
        view: SparkView,
        private val urlListener: TitleListener?,
        private val context: SparkContext,
        private val viewFactoryRef: ObjectRef<SparkViewFactory?>,
        extraRef: ObjectRef<*>) : CustomExtensionHolder() {
    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        if (view !== null) {
            // Only a non-null custom view is passed to the popup callback, and only if that
            // service is registered.
            context.getService(PopupViewCallback::class.java)?.onContentView(view)
        }
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        val callback = context.getService(PopupViewCallback::class.java)
        // When the custom view goes away, the popup callback is told to show its content again.
        callback?.onShow()
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        HybridLogger.printLog(
            "DorveZa-SparkView",
            "webview newProgress = $newProgress containerId:${context.containerId}",
            LogLevel.INFO
        )
        val vfc = viewFactoryRef.element
        // Maps progress from 0..100 to 10..100, so the bar never starts empty. For example, 0
        // gives 10, 50 gives 55 and 100 gives 100.
        vfc?.setProgress((newProgress * 0.9f).toInt() + 10)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        val url = view?.url
        // A title is reported only if it is non-empty and not part of the current url. For
        // example, the title "page" with the url "a/b/page" is reported as an empty string.
        if (!title.isNullOrEmpty() && (view == null || url == null || !url.contains(title))) {
            urlListener?.onTitleChanged(title)
        } else {
            urlListener?.onTitleChanged("")
        }
        val currentUrl = view?.url
        if (currentUrl != null) {
            // The url is forwarded whenever the WebView has one, whether or not the title was
            // accepted.
            urlListener?.onUrlChanged(currentUrl)
        }
    }
}
