package alvenix.page.callback;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import app.retry.RetryTrigger;

/**
 * WebView 回调接口
 * 定义WebView事件的回调方法
 */
public interface WebViewCallback {
    /**
     * 页面开始加载时调用
     *
     * @param url 页面URL
     */
    void onPageStart(String url);

    /**
     * 页面加载完成时调用
     */
    void onLoadFinished();

    /**
     * 发生错误时调用
     *
     * @param code 错误码
     * @param url 请求的URL
     */
    void onErrorCode(int code, String url);

    /**
     * HTTP错误时调用
     * @param code 错误码
     * @param url 请求的URL
     */
    void onHttpError(int code, String url);

    /**
     * 接收到错误时调用
     * @param url 请求的URL
     * @param code 错误码
     * @param description 错误描述
     * @param mainFrame 是否是主框架
     */
    void onReceivedError(String url, int code, String description, boolean mainFrame);

    /**
     * 页面标题改变时调用
     *
     * @param title 页面标题
     */
    void onTitleChanged(String title);

    /**
     * 加载进度改变时调用
     *
     * @param newProgress 进度
     */
    void onProgressChanged(int newProgress);
    
    /**
     * 页面URL导航时调用
     * @param url 即将导航到的URL
     * @param mode 导航模式
     */
    void onNavigate(String url, int mode);
    
    /**
     * 页面被回收时调用
     */
    void onRecycle();
    
    /**
     * 页面可见性改变时调用
     * @param isVisible 是否可见
     */
    void onVisibilityChanged(boolean isVisible);
    
    /**
     * WebView 渲染进程挂掉时调用
     * @param view 出错的 WebView
     * @param detail 渲染进程崩溃的详情
     */
    void onRenderProcessGone(WebView view, RenderProcessGoneDetail detail);
    
    /**
     * URL 被拦截时调用
     * @param url 被拦截的 URL
     * @param reason 拦截原因
     */
    void onUrlBlocked(String url, RetryTrigger reason);
    
    /**
     * 关闭页面时调用
     */
    void onClose();

    /**
     * 重新加载时调用
     */
    void onReload();

    /** The user asked to try the page again from its error view: the page reloads. */
    default void onRetry() {
        onReload();
    }

    /** The page's error view was shown for code and description; nothing to do by default. */
    default void onErrorPageShow(int code, String description) {
    }

    /** The native loading view was shown over the page. */
    default void onLoadingShow() {
    }

    /** The native loading view was taken away. */
    default void onLoadingDismiss() {
    }

    /** The page reported whether it is ready. */
    default void onPageReady(boolean ready) {
    }
}
