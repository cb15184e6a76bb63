/*
 * Handles file uploads and fullscreen video for WebViewActivity's web view. A file chooser request
 * first checks storage or media permissions. If they are missing, it asks for them and declines
 * this request. If they are granted, it parks the page's callback on the activity and opens a
 * system picker for images and videos. Fullscreen views are added to the window's decor view in
 * landscape while the web view is hidden; hiding them restores portrait and the web view.
 */
package app.webview3

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import app.image.LogUtils2
import app.permission.PermissionCallback
import app.permission.PermissionManager
import com.fenrivel.novel.advert.splashad.api.SplashAdDelegator
import com.fenrivel.novel.pages.webview.WebViewActivity

class WebViewChromeClient(val activity: WebViewActivity) : WebChromeClient() {
    private var fullscreenView: View? = null

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri?>?>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return useRealShowFileChooser(filePathCallback)
    }

    private fun useRealShowFileChooser(filePathCallback: ValueCallback<Array<Uri?>?>?): Boolean {
        // API 33 and later need the image and video read permissions, and older versions need
        // write-storage permission. A denied check returns false, and the permission callback only
        // logs the outcome, so the page must ask again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            if ( !PermissionManager.getInstance().hasPermissions(activity, permissions)) {
                LogUtils2.errorLogAlt("WebViewActivity", "no permission")
                PermissionManager.getInstance().requestPermissions(activity, permissions, WebViewPermissionCallback())
                return false
            }
        } else {
            val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
            if ( !PermissionManager.getInstance().hasPermissions(activity, permissions)) {
                LogUtils2.errorLogAlt("WebViewActivity", "no permission")
                PermissionManager.getInstance().requestPermissions(activity, permissions, WebViewPermissionCallback())
                return false
            }
        }
        // The activity holds the callback so it can deliver the picked URIs for request code 1.
        activity.filePathCallback = filePathCallback
        try {
            val i = Intent()
            i.action = "android.intent.action.GET_CONTENT"
            i.type = "*/*"
            i.putExtra(
                "android.intent.extra.MIME_TYPES",
                arrayOf("image/*", "video/*")
            )
            i.addCategory("android.intent.category.OPENABLE")
            activity.startActivityForResult(i, 1)
            SplashAdDelegator.INSTANCE.setPreventAdOnNextForeground(true)
        } catch (e: Exception) {
            LogUtils2.errorLogAlt(
                "WebViewActivity",
                "start activity failed, error msg: ${e.message}"
            )
            // Clearing the stored callback and answering null ends the page's pending request, so
            // it does not wait forever.
            activity.filePathCallback = null
            filePathCallback?.onReceiveValue(null)
        }
        return true
    }

    override fun onShowCustomView(
        view: View?,
        callback: CustomViewCallback?
    ) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        activity.webView.visibility = View.GONE
        // Only one fullscreen view is kept, so an earlier one is detached before the new one is
        // added.
        if (this.fullscreenView != null) {
            (activity.window.decorView as FrameLayout).removeView(fullscreenView)
        }
        this.fullscreenView = view
        (activity.window.decorView as FrameLayout).addView(fullscreenView, FrameLayout.LayoutParams(-1, -1))
        fullscreenView?.visibility = View.VISIBLE
    }

    override fun onHideCustomView() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The view is hidden but stays attached until the next onShowCustomView removes it.
        fullscreenView?.visibility = View.GONE
        activity.webView.visibility = View.VISIBLE
    }

    class WebViewPermissionCallback : PermissionCallback() {
        override fun onPermissionDenied(permission: String) {
            LogUtils2.infoLogAlt("WebViewActivity", "permission deny")
        }

        override fun onPermissionGranted() {
            LogUtils2.infoLogAlt("WebViewActivity", "permission accept")
        }
    }
}
