/*
 * Holds the mall tab list for the process, backed by a SharedPreferences file and cached in
 * memory. The single instance comes from a synchronized lazy value. The tab list is parsed from
 * stored JSON by TabsLazyInitializer on first access. loadTabs returns the cached list or a
 * one-tab default, and saveTabs replaces the cache and writes the list back as JSON.
 */
package app.talvetix.tabscene;

import android.content.SharedPreferences;

import app.image.JsonUtils;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.WebAdsConfig;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.TabScene;

import ebooks.reader.mytopia.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TabSceneStore {
    public static final Lazy<TabSceneStore> lazyInstance;

    static {
        // SYNCHRONIZED mode makes concurrent first calls to getInstance build only one store.
        lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, TabSceneStoreCreator.INSTANCE);
    }

    public final SharedPreferences prefs = AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "sp_mall_tab_scene");

    /**
     * The list is parsed on the first getTabs call, not at construction, so building the store
     * reads no JSON.
     */
    public final Lazy tabsLazy = AppUtilsKt.lazyUnsafe(new TabsLazyInitializer(this));

    public TabSceneStore() {
    }

    public TabSceneStore(DefaultConstructorMarker marker) {
    }

    public static final TabSceneStore getInstance() {
        return lazyInstance.getValue();
    }

    public final TabItem createDefaultTab() {
        TabScene tabScene = TabScene.Novel;
        String str = BaseApplication.getAppContext().getString(R.string.common_novels);
        Intrinsics.checkNotNullExpressionValue(str, "BaseApplication.getConte\u2026g(R.string.common_novels)");
        // Mask 4 empties the English name, so the default is a Novel tab with only the localized
        // name.
        return new TabItem(tabScene, str, null, 4);
    }

    public final CopyOnWriteArrayList<TabItem> getTabs() {
        return (CopyOnWriteArrayList<TabItem>)this.tabsLazy.getValue();
    }

    public final synchronized List<TabItem> loadTabs() {
        // When tabs are cached, web ads are enabled only if one tab has the ShortPlay scene, and
        // the live cached list is returned, not a copy.
        if (getTabs().size() > 0) {
            WebAdsConfig webAdsConfig = WebAdsConfig.instance;
            Iterator<TabItem> iterator = getTabs().iterator();
            boolean found = true;
            TabItem tabItem;
            // look for a ShortPlay tab
            do {
                // Running out of tabs without a match leaves tabItem null, which the check below
                // turns into found = false.
                if (!iterator.hasNext()) {
                    tabItem = null;
                    break;
                }
                tabItem = iterator.next();
            } while (tabItem.getTabScene() != TabScene.ShortPlay);
            if (tabItem == null)
                found = false;
            WebAdsConfig.setWebAdsEnabled(found);
            return (List<TabItem>)getTabs();
        }
        // An empty cache returns a fresh one-tab default list; it neither stores that list nor
        // sets the web ads flag.
        CopyOnWriteArrayList<TabItem> copyOnWriteArrayList = new CopyOnWriteArrayList<>();
        copyOnWriteArrayList.add(createDefaultTab());
        return (List<TabItem>)copyOnWriteArrayList;
    }

    public final synchronized void saveTabs(List<TabItem> tabs) {
        // Copying first keeps the items if the caller passed the cached list itself, which clear()
        // would otherwise empty before addAll.
        tabs = new CopyOnWriteArrayList<>(tabs);
        getTabs().clear();
        getTabs().addAll(tabs);
        // apply() writes to disk asynchronously, so the file may lag behind the cache just
        // updated.
        this.prefs.edit().putString("key_mall_tab_scene_model_list",
                JsonUtils.toJsonString(new TabListHolder(tabs))).apply();
    }

    /**
     * Wrapper that gives the stored JSON an object root; TabsLazyInitializer parses the same shape
     * back.
     */
    public static final class TabListHolder {
        // the field name is the key in the stored JSON
        public final List<TabItem> a;

        public TabListHolder(List<TabItem> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.a = list;
        }
    }
}
