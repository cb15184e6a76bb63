/*
 * Web view client for a WebViewDialog. When a page finishes, it hides the loading view unless
 * loadingMode is 2, stops the status animation and makes the web view visible. When a main-frame
 * request fails, or any request fails while the device is offline, it hides the web view and
 * loading view. It then shows the status layout with a looping network animation and logs the
 * failing URL.
 */
package app.webview.dialog;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.image.LogUtils2;
import app.util2.AppUtils;
import app.webview4.ReadingWebViewClient;

import app.network.NetworkUtils;
import lib.sdk.security.seclink.strategy.UrlLoadHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.ttwebview.TTWebView;
import com.fenrivel.novel.widget.webview.WebViewDialog;

import ebooks.reader.mytopia.R;

public final class ErrorPageWebViewClient extends ReadingWebViewClient {

  public final WebViewDialog dialog;
  public final TTWebView webView;

  public ErrorPageWebViewClient(WebViewDialog dialog, TTWebView webView,
      UrlLoadHandler urlLoadHandler) {
    super(urlLoadHandler, null, 2);
    this.dialog = dialog;
    this.webView = webView;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    int state = dialog.loadingMode;
    // With loadingMode 2, this method leaves the loading view untouched.
    if(state != 2) {
      dialog.hideLoading();
    }

    WebViewDialog.stopStatusAnimation(dialog);
    WebView viewDialog = dialog.webView;
    if(viewDialog != null) {
      // The web view is made visible again here after an error page had hidden it.
      viewDialog.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    boolean isMainFrame;
    // A null request counts as not main frame, so then only an offline device triggers the error
    // page.
    if(request != null && request.isForMainFrame()) {
      isMainFrame = true;
    } else {
      isMainFrame = false;
    }

    // Example: an image failing while online is ignored; the same failure offline shows the error
    // page; a failed main document always does.
    if(isMainFrame || !NetworkUtils.isNetworkAvailable(webView.getContext())) {
      WebViewDialog viewDialog = dialog;
      WebView dialogWebView = viewDialog.webView;
      if(dialogWebView != null) {
        dialogWebView.setVisibility(View.GONE);
      }

      viewDialog.hideLoading();
      LinearLayout statusLayout = viewDialog.statusLayout;
      LottieAnimationView lottieView;
      // A null statusLayout skips the lookup, and each animation call below is guarded.
      if(statusLayout != null) {
        lottieView = (LottieAnimationView) statusLayout.findViewById(R.id.reader_lottie);
      } else {
        lottieView = null;
      }

      if(lottieView != null) {
        lottieView.setImageAssetsFolder("lottie_img/book_network/");
      }

      if(lottieView != null) {
        lottieView.setAnimation("book_network.json");
      }

      if(lottieView != null) {
        // -1 is Lottie's infinite repeat, so the animation loops until it is stopped.
        lottieView.setRepeatCount(-1);
      }

      if(lottieView != null) {
        lottieView.playAnimation();
      }

      // Read again from the dialog field before showing it.
      LinearLayout visibleLayout = viewDialog.statusLayout;
      if(visibleLayout != null) {
        visibleLayout.setVisibility(View.VISIBLE);
      }

      // Stays null without a request, and the log then shows the text null.
      Uri url = null;
      if(request != null) {
        url = request.getUrl();
      }

      LogUtils2.infoLogAlt("WebViewDialog", AppUtils.builderOf("onReceivedError:").append(url).toString());
    }

  }
}
