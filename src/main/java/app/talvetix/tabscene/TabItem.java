package app.talvetix.tabscene;

import com.fenrivel.novel.rpc.model.TabScene;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tab model persisted as JSON under the SerializedName keys. Renaming a key loses that field when
 * reading previously saved lists.
 */
public final class TabItem {
    @SerializedName(
            value = "tab_scene"
    )
    private final TabScene tabScene;

    @SerializedName(
            value = "tab_name"
    )
    private final String tabName;

    @SerializedName(
            value = "tab_english_name"
    )
    private final String tabEnglishName;

    public TabItem(TabScene tabScene, String tabName, String tabEnglishName) {
        Intrinsics.checkNotNullParameter(tabScene, "tabScene");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(tabEnglishName, "tabEnglishName");
        this.tabScene = tabScene;
        this.tabName = tabName;
        this.tabEnglishName = tabEnglishName;
    }

    // mask bit 2 defaults tabName, bit 4 defaults tabEnglishName, both to ""
    public TabItem(TabScene tabScene, String tabName, String tabEnglishName, int mask) {
        this(tabScene, (mask & 2) != 0 ? "" : tabName, (mask & 4) != 0 ? "" : tabEnglishName);
    }

    /** A tab with a shown name and no English name. */
    public TabItem(TabScene tabScene, String tabName) {
        this(tabScene, tabName, null, 4);
    }

    /** A tab known only by its scene, with empty names: enough to find the tab, which equality checks by scene. */
    public TabItem(TabScene tabScene) {
        this(tabScene, null, null, 6);
    }

    /** The tab's shown name, under the name the tab strip reads it by. */
    public final String getTitle() {
        return this.tabName;
    }

    public final String getTabName() {
        return this.tabName;
    }

    public final TabScene getTabScene() {
        return this.tabScene;
    }

    /**
     * Equality and hash use only tabScene. Items with the same scene but different names are
     * equal, so contains and remove treat them as one tab.
     */
    @Override
    public boolean equals(Object object) {
        TabItem tabItem;
        if (object instanceof TabItem) {
            tabItem = (TabItem)object;
        } else {
            tabItem = null;
        }
        // Anything that is not a TabItem is compared through null.
        object = (tabItem != null) ? tabItem.tabScene : null;
        return (object == this.tabScene);
    }

    @Override
    public int hashCode() {
        return this.tabScene.hashCode();
    }
}
