/*
 * Builds a TabSceneStore's first in-memory tab list from its preferences. It reads the stored JSON
 * string under the same key that saveTabs writes, parses it into a TabListHolder, and copies its
 * tabs into a new CopyOnWriteArrayList.
 */
package app.talvetix.tabscene;

import app.image.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabsLazyInitializer extends Lambda implements Function0 {
    public final TabSceneStore tabSceneStore;

    @Override
    public Object invoke() {
        String str = this.tabSceneStore.prefs.getString("key_mall_tab_scene_model_list", null);
        TabSceneStore.TabListHolder holder = (TabSceneStore.TabListHolder)JsonUtils.fromJsonSafe(str, TabSceneStore.TabListHolder.class);
        List<TabItem> tabs;
        List list;
        // A null holder or a holder with no list gives an empty list, and loadTabs then answers
        // with the default tab.
        if (holder != null && (tabs = holder.a) != null) {
            list = CollectionsKt.toMutableList(tabs);
        } else {
            list = new ArrayList<>();
        }
        CopyOnWriteArrayList<TabItem> copyOnWriteArrayList = new CopyOnWriteArrayList<TabItem>();
        copyOnWriteArrayList.addAll(list);
        return copyOnWriteArrayList;
    }

    public TabsLazyInitializer(TabSceneStore tabSceneStore) {
        super(0);
        this.tabSceneStore = tabSceneStore;
    }
}
