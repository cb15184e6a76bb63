/*
 * Singleton Resolver that builds a PiaResourceLoader from the otherResourceAction of
 * PiaRegistry.globalInitPiaInitInfo on each create call, so the global PiaInitInfo must be set
 * before create runs.
 */
package app.pia.init;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.runtime.core.function.Resolver;
import app.runtime.core.function.ResolverHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 根据PiaInitInfo获取到的otherResourceAction创建资源拦截加载器
 */
public final class PiaResourceLoaderFactory<T> implements Resolver {
    public static final PiaResourceLoaderFactory<Object> instance = new PiaResourceLoaderFactory<Object>();

    @Override
    public Object create() {
        PiaInitInfo piaInitInfo = PiaRegistry.globalInitPiaInitInfo;
        // Until PiaRegistry has stored its PiaInitInfo, create throws an
        // UninitializedPropertyAccessException naming globalInitPiaInitInfo; the throw null after
        // it is never reached.
        if (piaInitInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("globalInitPiaInitInfo");
            throw null;
        }
        Function2<WebView, String, WebResourceResponse> resourceAction =
                piaInitInfo.otherResourceAction;
        return new PiaResourceLoader(resourceAction);
    }

    @Override
    public Object resolve(Object o) {
        return ResolverHelper.resolve(this, o);
    }
}
