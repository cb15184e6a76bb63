/*
 * Keeps WebViews for reuse and tracks the ones handed out. obtain takes the oldest pooled view
 * when recycling is allowed and pools are not disabled, and rebinds its context to the caller's.
 * Otherwise it builds a new view through the factory, and every view it returns is recorded as a
 * weak reference in activeViews. destroyView drops that record, resets the view and destroys it.
 * The lists are guarded by a lock on WebViewPool.class, which all pool instances share. A non-null
 * listener must be a TTWebViewProvider, and views must be TTWebView, because the logging and setup
 * code casts them.
 */
package app.webview.pool;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.LogUtils2;
import app.webview4.TTWebViewProvider;

import com.bytedance.ttwebview.TTWebView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class WebViewPool<WV extends WebView> {

    public int maxSize = 2;
    public WeakReference<Context> appContextRef;
    public WebViewFactory<WV> factory;
    public WebViewListener<WV> listener;
    public boolean recyclable = true;
    /**
     * Static, so disabling affects every pool: obtain then always builds a new view.
     */
    public static boolean disabled, preloaded;

    public List<WV> pooledViews;
    /**
     * Held as weak references, so a handed-out view dropped elsewhere can still be collected;
     * removeActive prunes the cleared entries.
     */
    public List<WeakReference<WV>> activeViews;
    public Map<String, WV> viewsByName;

    public WebViewPool(@NonNull Class<? extends WV> viewClass) {
        // Reflective factory that needs a public constructor taking one Context. It returns null
        // if that constructor is missing or inaccessible or if it throws, so obtain can return
        // null.
        this.factory = new WebViewFactory<WV>() {
            @Override
            public WV create(@NonNull Context context) {
                //noinspection ConstantConditions,TryWithIdenticalCatches
                WV v = null;
                try {
                    v = viewClass.getConstructor(Context.class).newInstance(context);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                return v;
            }
        };
        pooledViews = new ArrayList<>();
        activeViews = new ArrayList<>();
        viewsByName = new ConcurrentHashMap<>();
    }

    public final WV createView(@NonNull Context context) {
        // The wrapper lets rebindContext swap the base context later, when the view is reused.
        PoolContextWrapper wrapper = new PoolContextWrapper(context);
        WV webView = factory.create(wrapper);
        // Here the listener is only used for logging, but any listener that is not a
        // TTWebViewProvider fails the cast with ClassCastException.
        if (listener != null) {
            TTWebViewProvider provider = (TTWebViewProvider) listener;
            LogUtils2.i("WebViewInit", "onWebViewCreated:" + (TTWebView) webView);
        }
        return webView;
    }

    public void destroyView(WV webView) {
        // Tracking is dropped first, then resetView works on the still-live view before destroy()
        // releases it.
        removeActive(webView);
        resetView(webView);
        webView.destroy();
        if (listener != null) {
            Objects.requireNonNull((TTWebViewProvider) listener);
            LogUtils2.i("WebViewInit", "onWebViewDestroyed:" + (TTWebView) webView);
        }
    }

    public WV obtain(@Nullable Context context) {
        // A null context falls back to the application context, so appContextRef must be set and
        // its referent still alive.
        if (context == null) {
            context = appContextRef.get();
        }
        WV webView = null;
        boolean available = false;
        if (recyclable && !disabled) {
            // Reading and removing index 0 under the lock stops two callers from getting the same
            // view; a pool [A, B] hands out A and leaves [B].
            synchronized (WebViewPool.class) {
                if (pooledViews.size() > 0) {
                    webView = pooledViews.get(0);
                    pooledViews.remove(0);
                    available = true;
                }
            }
        }
        Context childContext = context;
        if (!available) {
            webView = createView(new PoolContextWrapper(childContext));
        } else {
            // A reused view keeps its wrapper and only changes the wrapper's base, so it now works
            // in the caller's context.
            rebindContext(webView, childContext);
        }
        synchronized (WebViewPool.class) {
            activeViews.add(new WeakReference<>(webView));
        }
        if (listener != null) {
            TTWebViewProvider provider = (TTWebViewProvider) listener;
            TTWebView ttWebView = (TTWebView) webView;
            if (ttWebView != null) {
                // Fills the parent in both dimensions and turns off over-scroll effects.
                ttWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ttWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            }
            LogUtils2.i("WebViewInit", "onUseWebView:" + ttWebView);
        }
        return webView;
    }

    /**
     * Removes entries whose view was collected as well as every entry equal to webView; a null
     * argument is ignored.
     */
    public final void removeActive(@Nullable WV webView) {
        if (webView == null) return;
        try {
            synchronized (WebViewPool.class) {
                WebView current;
                Iterator<WeakReference<WV>> iterator = activeViews.iterator();
                while (iterator.hasNext()) {
                    current = iterator.next().get();
                    if (current == null) {
                        iterator.remove();
                    } else if (current.equals(webView)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void resetView(WebView webView) {
        // A view whose URL is about:blank turns recycling off for this pool and writes
        // recyclable=false to the private WebViewPoolPreferences file, which apply() saves in the
        // background; appContextRef must still hold a context here.
        if (recyclable && webView != null) {
            String url = webView.getUrl();
            if ("about:blank".equals(url)) {
                recyclable = false;
                SharedPreferences preferences = appContextRef.get().getSharedPreferences("WebViewPoolPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("recyclable", false);
                editor.apply();
            }
        }
        // These cleanup steps run whether or not recycling is on and need a non-null view; they
        // stop loading and clear child views and back history before destroyView destroys the
        // view.
        webView.stopLoading();
        webView.removeAllViews();
        webView.clearHistory();
        webView.loadUrl("");
    }

    public final void rebindContext(WebView webView, Context context) {
        if (webView == null) return;
        Context parentContext = webView.getContext();
        // Only views whose context is a PoolContextWrapper are rebound; any other view keeps its
        // original context.
        if (parentContext instanceof PoolContextWrapper) {
            ((PoolContextWrapper) parentContext).setBaseContext(context);
        }
    }
}
