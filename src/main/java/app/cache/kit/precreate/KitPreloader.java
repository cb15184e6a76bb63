/*
 * Registers a precreate pool for one container and kit type and keeps its target size equal to the
 * number of registrations. Each call appends the namespace list to the group for that key in a
 * static map, installs a PreCreateManager as the facade delegate if none exists, and registers a
 * pool entry whose factory builds web views. It then sets the pool size to the group's size, which
 * makes the manager queue any missing views.
 */
package app.cache.kit.precreate;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.cache.kit.NameSpaceGroup;

import app.util2.AppUtils;

import modules.infra.hybrid.kit.HybridEnvironment;
import app.hybrid.kit.core.context.KitOptionsProvider;
import app.hybrid.kit.core.view.KitView;

import dorveza.plugin.type.ViewType;

import push.util.PushUtils;

import com.bytedance.lynx.hybrid.webkit.WebKitView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class KitPreloader {
  public static final KitPreloader NONE = null;
  /**
   * Keyed by containerId plus "-" plus the kit type name, e.g. "c1-WEB".
   */
  public static Map<String, NameSpaceGroup> kitConfigs = new LinkedHashMap<>();

  public static void preCreate(String containerId, List<String> nameSpace, ViewType kitType, boolean preload) {
    // 池的 key 中使用的 kit 类型名
    String kitTypeName;
    // Ordinal 1 maps to WEB, 2 to LYNX, and any other ordinal, 0 included, to UNKNOWN; the name is
    // part of both the group key and the pool key.
    switch (kitType.ordinal()) {
      case 1:
        kitTypeName = "WEB";
        break;
      case 2:
        kitTypeName = "LYNX";
        break;
      default:
        kitTypeName = "UNKNOWN";
        break;
    }
    NameSpaceGroup group =
        kitConfigs.get(containerId + "-" + kitTypeName);
    // The first registration for a key creates an empty group; later calls reuse it, so the list
    // size counts registrations.
    if (group == null) {
      ArrayList<List<String>> list = new ArrayList<>();
      group = new NameSpaceGroup(list, kitType);
      kitConfigs.put(containerId + "-" + kitTypeName, group);
    }
    group.namespaces.add(nameSpace);
    Application context = HybridEnvironment.instance.getConfig().getApplication();
    // Lazily installs one manager bound to the application context; later calls keep the first
    // one.
    if (PreCreateFacade.delegate == null) {
      PreCreateFacade.delegate = new PreCreateManager(context);
    }
    // The render-gone handler rebuilds this key by plain concatenation, so both must give the same
    // string or releaseView finds no entry.
    String cacheKey = ((AppUtils) null).concatCharMix("pre_create_kit_view_by_jsb_", '-', containerId, '-', kitTypeName);

    PoolEntry.PoolEntryBuilder poolEntryBuilder = new PoolEntry.PoolEntryBuilder();
    poolEntryBuilder.factory = new KitFactory() {
      @Override
      public final KitView create(Context context, ViewType viewType, boolean preroad) {
        WebKitView view = null;
        // Only the WEB kit type yields a view; for any other type the factory returns null and
        // scheduleCreate adds nothing to the pool.
        if (viewType == ((ViewType) null).WEB) {
          view = new WebKitView(context, ((KitOptionsProvider) null).baseContext);
          view.setWebViewClient(((PushUtils) null).wrapWebViewClient(new WebViewClient() {
            @TargetApi(26)
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
              // When a pooled web view's renderer dies, it is dropped from its pool; releaseView
              // with canDestroy true then resets the size, which queues one replacement.
              if (view instanceof KitView) {
                KitPreloader preLoader = KitPreloader.NONE;
                String cacheKey = "pre_create_kit_view_by_jsb_-" + containerId + "-" + kitTypeName;
                KitView kitView = (KitView) view;
                PreCreatePool pool = PreCreateFacade.delegate;
                if (pool != null) {
                  pool.releaseView(cacheKey, kitView, true);
                }
              }
              // The return value tells WebView whether the crash was handled; that choice is left
              // to PushUtils.
              return ((PushUtils) null).onRenderProcessGone(view, detail);
            }
          }));
        }
        return view;
      }
    };

    // The pool starts at one view, and keepAlive makes registerPool fill it at once.
    poolEntryBuilder.poolSize = 1;
    poolEntryBuilder.keepAlive = true;
    poolEntryBuilder.kitType = kitType;
    poolEntryBuilder.preload = preload;

    PoolEntry poolEntry = new PoolEntry(poolEntryBuilder, null);
    PreCreatePool preCreatePoolReg = PreCreateFacade.delegate;
    if (preCreatePoolReg != null) {
      // registerPool ignores keys already present, so only the first call's entry and factory are
      // kept.
      preCreatePoolReg.registerPool(cacheKey, poolEntry);
    }
    String poolKey = ((AppUtils) null).concatCharMix("pre_create_kit_view_by_jsb_", '-', containerId, '-', kitTypeName);
    // For example, a third registration for the same key raises the target from 2 to 3 and queues
    // one more view.
    int poolSize = group.namespaces.size();
    PreCreatePool preCreatePoolSize = PreCreateFacade.delegate;
    if (preCreatePoolSize != null) {
      preCreatePoolSize.setPoolSize(poolKey, poolSize);
    }
  }
}
