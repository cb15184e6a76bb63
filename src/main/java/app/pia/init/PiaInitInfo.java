/*
 * Holds what the host supplies to set up PIA: the list of bridge method names and three functions
 * for the user id, the global props map and resources served by the host. The functions are stored
 * rather than their results, so AbTestReporter, GlobalPropsProvider and PiaResourceLoader get
 * fresh values on each call.
 */
package app.pia.init;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * PIA SDK初始化及运行，需要从宿主侧获取的数据配置
 *
 * 其中需要关注宿主的变化的数据有：
 * userIdAction
 * globalPropsAction
 */
public final class PiaInitInfo {

    public final List<String> jsbMethods;
    public final Function0<String> userIdAction;
    public final Function0<Map<String, Object>> globalPropsAction;
    public final Function2<WebView, String, WebResourceResponse> otherResourceAction;

    public PiaInitInfo(
            List<String> jsbMethods,
            Function0<String> userIdAction,
            Function0<? extends Map<String, ? extends Object>> globalPropsAction,
            Function2<? super WebView, ? super String, ? extends WebResourceResponse> otherResourceAction) {
        // All four arguments must be non-null; the names given to checkNotNullParameter, and so
        // shown in its exception, differ from the field names for the three functions.
        Intrinsics.checkNotNullParameter(jsbMethods, "jsbMethods");
        Intrinsics.checkNotNullParameter(userIdAction, "getUserIdAction");
        Intrinsics.checkNotNullParameter(globalPropsAction, "getGlobalPropsAction");
        Intrinsics.checkNotNullParameter(otherResourceAction, "getOtherResourceAction");
        this.jsbMethods = jsbMethods;
        this.userIdAction = userIdAction;
        // Unchecked casts only narrow the wildcard generic types for storage; the fields are only
        // invoked, and their results read, through these types.
        this.globalPropsAction = (Function0<Map<String, Object>>) globalPropsAction;
        this.otherResourceAction = (Function2<WebView, String, WebResourceResponse>) otherResourceAction;
    }
}
