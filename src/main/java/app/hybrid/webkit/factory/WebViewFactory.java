/*
 * Contract for building a web view from an Android context and a hybrid context.
 */
package app.hybrid.webkit.factory;

import android.content.Context;

import com.bytedance.lynx.hybrid.webkit.WebKitView;

import app.hybrid.context.BaseContext;

public interface WebViewFactory {

    WebKitView create(Context context, BaseContext baseContext);
}
