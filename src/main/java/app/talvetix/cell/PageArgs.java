/*
 * Analytics parameters for a page. The constructor records the source page and scene both as
 * fields and as from_scene and scene entries. pick and putParam add entries and return this for
 * chaining, and isSearch lets CellCache choose its search module.
 */
package app.talvetix.cell;

import analytics.event.Params;

import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.jvm.internal.Intrinsics;

public final class PageArgs extends Params {
    public final PageType fromPage;

    public String source;

    public int retryCount;

    public final String scene;

    public TabScene tabScene;

    public final String getSource() {
        // A null source reads as an empty string.
        return source == null ? "" : source;
    }

    public PageArgs(PageType fromPage, String scene) {
        super();
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        this.fromPage = fromPage;
        this.scene = scene;
        // Stores the PageType value itself, not its name.
        put("from_scene", fromPage);
        String str = scene;
        // The XOR keeps str only when it is non-empty, so an empty scene adds no scene entry while
        // home adds scene = home.
        if (!((str == null || str.length() == 0) ^ true)) {
            str = null;
        }
        if (str != null) {
            put("scene", str);
        }
    }

    /** put under the names the search page and its cells call it by. */
    public final PageArgs pick(String key, Object value) {
        put(key, value);
        return this;
    }

    public final PageArgs putParam(String key, Object value) {
        put(key, value);
        return this;
    }

    public final boolean isSearch() {
        return this.fromPage == PageType.SEARCH;
    }

    public final PageArgs withTabScene(TabScene tabScene) {
        Intrinsics.checkNotNullParameter(tabScene, "tabScene");
        // Kept only in the field and never added as an entry.
        this.tabScene = tabScene;
        return this;
    }

    // Default-argument constructor: bit 0 of mask selects PageType.UNKNOWN; the scene is always null.
    public PageArgs(PageType fromPage, String scene, int mask) {
        this((mask & 1) != 0 ? PageType.UNKNOWN : fromPage, null);
    }
}
