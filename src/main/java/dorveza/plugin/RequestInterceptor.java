package dorveza.plugin;

import com.bytedance.sdk.bridge.model.IBridgeContext;

/**
 * This is an abstract class rather than an interface, so an interceptor cannot also extend another
 * class.
 */
public abstract class RequestInterceptor {
    /**
     * 拦截请求并返回新的上下文（可以是原对象，也可以是转换后的对象）。
     * @param request 流转过程中的请求上下文
     * @return 经过本拦截器处理后的请求上下文
     */
    public abstract IBridgeContext intercept(IBridgeContext request);
}
